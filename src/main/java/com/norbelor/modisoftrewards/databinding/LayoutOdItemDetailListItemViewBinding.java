/*
 * Holds typed references to an order item row: item image, name, price and quantity labels, plus a
 * notes view and an add-on view, under a LinearLayout root. The notes view type comes from the
 * cart detail package and the add-on view type from the order detail package. The inflate methods
 * build the row from its layout resource and hand the root to bind. bind looks up all six children
 * in a fixed order and constructs the holder only when every one is present. Callers fill the row
 * by reading the public fields.
 */
package com.norbelor.modisoftrewards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norbelor.modisoftrewards.R;
import com.norbelor.modisoftrewards.activities.accounts_flow.my_orders.order_detail.order_detail_list_items.od_item_detail_list_item_view.ODItemAddOnView;
import com.norbelor.modisoftrewards.activities.check_out_flow.cart_detail.cart_detail_list_items.cd_item_detail_list_item_view.CDItemNotesView;
import com.norbelor.modisoftrewards.controls.custom_image_view.CustomImageView;

public final class LayoutOdItemDetailListItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as CDItemNotesView from the cart detail package, so this row reuses that notes view and
   * the layout must declare that class under cd_item_notes_view.
   */
  @NonNull
  public final CDItemNotesView cdItemNotesView;

  @NonNull
  public final CustomImageView customImageView;

  @NonNull
  public final TextView itemNameTextView;

  @NonNull
  public final TextView itemPriceTextView;

  @NonNull
  public final TextView itemQtyTextView;

  /**
   * Typed as ODItemAddOnView, so the layout must declare that class under od_item_add_on_view.
   */
  @NonNull
  public final ODItemAddOnView odItemAddOnView;

  private LayoutOdItemDetailListItemViewBinding(@NonNull LinearLayout rootView,
      @NonNull CDItemNotesView cdItemNotesView, @NonNull CustomImageView customImageView,
      @NonNull TextView itemNameTextView, @NonNull TextView itemPriceTextView,
      @NonNull TextView itemQtyTextView, @NonNull ODItemAddOnView odItemAddOnView) {
    this.rootView = rootView;
    this.cdItemNotesView = cdItemNotesView;
    this.customImageView = customImageView;
    this.itemNameTextView = itemNameTextView;
    this.itemPriceTextView = itemPriceTextView;
    this.itemQtyTextView = itemQtyTextView;
    this.odItemAddOnView = odItemAddOnView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOdItemDetailListItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the row detached with default layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOdItemDetailListItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params at this point; the root is added by the explicit
    // addView call, which needs a non-null parent when attachToParent is true.
    final View root = inflater.inflate(R.layout.layout_od_item_detail_list_item_view, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOdItemDetailListItemViewBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Any null lookup breaks out of this labeled block to the shared error path after it.
    missingId: {
      // Lookups run in the order written here, so if both cd_item_notes_view and
      // od_item_add_on_view are absent, the message names cd_item_notes_view.
      id = R.id.cd_item_notes_view;
      CDItemNotesView cdItemNotesView = ViewBindings.findChildViewById(rootView, id);
      if (cdItemNotesView == null) {
        break missingId;
      }

      id = R.id.custom_image_view;
      CustomImageView customImageView = ViewBindings.findChildViewById(rootView, id);
      if (customImageView == null) {
        break missingId;
      }

      id = R.id.item_name_text_view;
      TextView itemNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (itemNameTextView == null) {
        break missingId;
      }

      id = R.id.item_price_text_view;
      TextView itemPriceTextView = ViewBindings.findChildViewById(rootView, id);
      if (itemPriceTextView == null) {
        break missingId;
      }

      id = R.id.item_qty_text_view;
      TextView itemQtyTextView = ViewBindings.findChildViewById(rootView, id);
      if (itemQtyTextView == null) {
        break missingId;
      }

      id = R.id.od_item_add_on_view;
      // Each typed lookup casts its result, so a view of another class under one of these IDs
      // throws ClassCastException rather than the missing-ID error.
      ODItemAddOnView odItemAddOnView = ViewBindings.findChildViewById(rootView, id);
      if (odItemAddOnView == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; other root types throw.
      return new LayoutOdItemDetailListItemViewBinding((LinearLayout) rootView, cdItemNotesView,
          customImageView, itemNameTextView, itemPriceTextView, itemQtyTextView, odItemAddOnView);
    }
    // id is the last ID assigned before the break, which is the one whose view was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
