/*
 * Inflates layout_cd_item_detail_list_item_view, or binds an existing instance of it, and keeps
 * typed references to its LinearLayout root and eight child views. Four of these children are the
 * app's own view classes: CDItemAddOnView, CDItemNotesView, ChangeQtyView and CustomImageView. The
 * others are TextViews and a Button. bind checks the eight children one after another and builds
 * the binding only when all are present. Both inflate overloads delegate to bind, so every
 * instance has passed that check.
 */
package com.norbelor.modisoftrewards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norbelor.modisoftrewards.R;
import com.norbelor.modisoftrewards.activities.check_out_flow.cart_detail.cart_detail_list_items.cd_item_detail_list_item_view.CDItemAddOnView;
import com.norbelor.modisoftrewards.activities.check_out_flow.cart_detail.cart_detail_list_items.cd_item_detail_list_item_view.CDItemNotesView;
import com.norbelor.modisoftrewards.activities.menu_flow.common_views.change_qty_view.ChangeQtyView;
import com.norbelor.modisoftrewards.controls.custom_image_view.CustomImageView;

public final class LayoutCdItemDetailListItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CDItemAddOnView cdItemAddOnView;

  @NonNull
  public final CDItemNotesView cdItemNotesView;

  @NonNull
  public final ChangeQtyView changeQtyView;

  @NonNull
  public final CustomImageView customImageView;

  @NonNull
  public final TextView itemNameTextView;

  @NonNull
  public final TextView itemPriceTextView;

  @NonNull
  public final TextView outOfStockTextView;

  @NonNull
  public final Button removeButton;

  private LayoutCdItemDetailListItemViewBinding(@NonNull LinearLayout rootView,
      @NonNull CDItemAddOnView cdItemAddOnView, @NonNull CDItemNotesView cdItemNotesView,
      @NonNull ChangeQtyView changeQtyView, @NonNull CustomImageView customImageView,
      @NonNull TextView itemNameTextView, @NonNull TextView itemPriceTextView,
      @NonNull TextView outOfStockTextView, @NonNull Button removeButton) {
    this.rootView = rootView;
    this.cdItemAddOnView = cdItemAddOnView;
    this.cdItemNotesView = cdItemNotesView;
    this.changeQtyView = changeQtyView;
    this.customImageView = customImageView;
    this.itemNameTextView = itemNameTextView;
    this.itemPriceTextView = itemPriceTextView;
    this.outOfStockTextView = outOfStockTextView;
    this.removeButton = removeButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCdItemDetailListItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // This uses a null parent and does not attach, which suits callers that add the root
    // themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCdItemDetailListItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false applies the parent's layout parameters without adding
    // the view. Adding is done only by the explicit branch below.
    View root = inflater.inflate(R.layout.layout_cd_item_detail_list_item_view, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true; otherwise this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCdItemDetailListItemViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.cd_item_add_on_view;
      // The found view is cast to CDItemAddOnView at this assignment. A plain view or another
      // class with this id ends in ClassCastException rather than in the missing-view message.
      CDItemAddOnView cdItemAddOnView = ViewBindings.findChildViewById(rootView, id);
      if (cdItemAddOnView == null) {
        break missingId;
      }

      id = R.id.cd_item_notes_view;
      CDItemNotesView cdItemNotesView = ViewBindings.findChildViewById(rootView, id);
      if (cdItemNotesView == null) {
        break missingId;
      }

      id = R.id.change_qty_view;
      // As with the other custom children, the layout must declare this id on a ChangeQtyView or a
      // subclass of it for the cast to succeed.
      ChangeQtyView changeQtyView = ViewBindings.findChildViewById(rootView, id);
      if (changeQtyView == null) {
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

      id = R.id.out_of_stock_text_view;
      TextView outOfStockTextView = ViewBindings.findChildViewById(rootView, id);
      if (outOfStockTextView == null) {
        break missingId;
      }

      id = R.id.remove_button;
      Button removeButton = ViewBindings.findChildViewById(rootView, id);
      if (removeButton == null) {
        break missingId;
      }

      // This is reached only after all eight lookups return non-null. The root cast requires the
      // layout's top view to be a LinearLayout.
      return new LayoutCdItemDetailListItemViewBinding((LinearLayout) rootView, cdItemAddOnView,
          cdItemNotesView, changeQtyView, customImageView, itemNameTextView, itemPriceTextView,
          outOfStockTextView, removeButton);
    }
    // id is the one assigned just before the failing lookup. For example, if custom_image_view is
    // the first child missing, three lookups have passed, id holds custom_image_view, and the
    // message names it. Missing views further down the list go unreported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
