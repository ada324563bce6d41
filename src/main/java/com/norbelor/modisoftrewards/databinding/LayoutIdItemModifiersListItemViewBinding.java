/*
 * Binds the modifier-row layout to typed fields. Both inflate overloads build the view tree and
 * pass it to bind, which looks up six children by ID and gives them, with the LinearLayout root,
 * to the private constructor. A binding exists only when every child was found; otherwise bind
 * throws a NullPointerException naming the first absent ID.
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

import com.google.android.material.card.MaterialCardView;
import com.norbelor.modisoftrewards.R;
import com.norbelor.modisoftrewards.activities.menu_flow.common_views.change_qty_view.ChangeQtyView;
import com.norbelor.modisoftrewards.controls.custom_image_view.CustomImageView;

public final class LayoutIdItemModifiersListItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ChangeQtyView changeQtyView;

  @NonNull
  public final MaterialCardView itemCustomImageBackView;

  @NonNull
  public final CustomImageView itemCustomImageView;

  @NonNull
  public final TextView itemNameTextView;

  @NonNull
  public final TextView itemPriceTextView;

  @NonNull
  public final View rightBorderView;

  private LayoutIdItemModifiersListItemViewBinding(@NonNull LinearLayout rootView,
      @NonNull ChangeQtyView changeQtyView, @NonNull MaterialCardView itemCustomImageBackView,
      @NonNull CustomImageView itemCustomImageView, @NonNull TextView itemNameTextView,
      @NonNull TextView itemPriceTextView, @NonNull View rightBorderView) {
    this.rootView = rootView;
    this.changeQtyView = changeQtyView;
    this.itemCustomImageBackView = itemCustomImageBackView;
    this.itemCustomImageView = itemCustomImageView;
    this.itemNameTextView = itemNameTextView;
    this.itemPriceTextView = itemPriceTextView;
    this.rightBorderView = rightBorderView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutIdItemModifiersListItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false yields a detached root, which the caller must add to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutIdItemModifiersListItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching stays false so the inflater returns
    // the layout's own root rather than the parent, which bind's cast needs.
    View root = inflater.inflate(R.layout.layout_id_item_modifiers_list_item_view, parent, false);
    if (attachToParent) {
      // An attachToParent of true requires a non-null parent, as addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutIdItemModifiersListItemViewBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so when a break leaves this block it names the view that was
    // not found. For example, if change_qty_view exists but item_custom_image_back_view does not,
    // id holds the latter and the four later lookups are skipped.
    missingId: {
      id = R.id.change_qty_view;
      ChangeQtyView changeQtyView = ViewBindings.findChildViewById(rootView, id);
      if (changeQtyView == null) {
        break missingId;
      }

      id = R.id.item_custom_image_back_view;
      MaterialCardView itemCustomImageBackView = ViewBindings.findChildViewById(rootView, id);
      if (itemCustomImageBackView == null) {
        break missingId;
      }

      id = R.id.item_custom_image_view;
      CustomImageView itemCustomImageView = ViewBindings.findChildViewById(rootView, id);
      if (itemCustomImageView == null) {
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

      id = R.id.right_border_view;
      View rightBorderView = ViewBindings.findChildViewById(rootView, id);
      if (rightBorderView == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the cast assumes the layout root is a
      // LinearLayout.
      return new LayoutIdItemModifiersListItemViewBinding((LinearLayout) rootView, changeQtyView,
          itemCustomImageBackView, itemCustomImageView, itemNameTextView, itemPriceTextView,
          rightBorderView);
    }
    // The String may share the label's name because labels have their own namespace.
    // getResourceName gives a readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
