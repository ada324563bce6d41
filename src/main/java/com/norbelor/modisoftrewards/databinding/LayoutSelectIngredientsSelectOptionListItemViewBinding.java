/*
 * Binds one selectable option row in ingredient selection. The row has a selection image, name,
 * price, detail text, a nested LinearLayout and the project's ChangeQtyView quantity control.
 * Callers inflate through the static methods or call bind on an existing row. All paths meet in
 * bind, which looks up the six children in a fixed order. An instance exists only when every child
 * is found. Otherwise bind throws a NullPointerException naming the first missing ID. Views found
 * with an unexpected class, or a root that is not a LinearLayout, end in ClassCastException.
 */
package com.norbelor.modisoftrewards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norbelor.modisoftrewards.R;
import com.norbelor.modisoftrewards.activities.menu_flow.common_views.change_qty_view.ChangeQtyView;

public final class LayoutSelectIngredientsSelectOptionListItemViewBinding implements ViewBinding {
  /**
   * Root of the row, returned by getRoot; bind casts the given view to LinearLayout to fill it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as ChangeQtyView, so the layout has to declare that class, or a subclass, for
   * change_qty_view.
   */
  @NonNull
  public final ChangeQtyView changeQtyView;

  /**
   * A LinearLayout nested inside the root LinearLayout; callers get it typed so they can work with
   * it as a group.
   */
  @NonNull
  public final LinearLayout itemDetailView;

  @NonNull
  public final TextView nameTextView;

  @NonNull
  public final TextView priceTextView;

  /**
   * Image that shows the selection state; callers set its content, since the binding only holds
   * the reference.
   */
  @NonNull
  public final ImageView selectImageView;

  @NonNull
  public final TextView selectionDetailTextView;

  private LayoutSelectIngredientsSelectOptionListItemViewBinding(@NonNull LinearLayout rootView,
      @NonNull ChangeQtyView changeQtyView, @NonNull LinearLayout itemDetailView,
      @NonNull TextView nameTextView, @NonNull TextView priceTextView,
      @NonNull ImageView selectImageView, @NonNull TextView selectionDetailTextView) {
    this.rootView = rootView;
    this.changeQtyView = changeQtyView;
    this.itemDetailView = itemDetailView;
    this.nameTextView = nameTextView;
    this.priceTextView = priceTextView;
    this.selectImageView = selectImageView;
    this.selectionDetailTextView = selectionDetailTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSelectIngredientsSelectOptionListItemViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent and no attaching: the row has no container layout params until the caller, such as
    // a list adapter, adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSelectIngredientsSelectOptionListItemViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so attaching happens only in the branch below. That
    // branch needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_select_ingredients_select_option_list_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSelectIngredientsSelectOptionListItemViewBinding bind(@NonNull View rootView) {
    int id;
    // Six lookups share one id variable, updated just before each search, so a break always
    // reports the child being searched. If price_text_view is absent, change_qty_view,
    // item_detail_view and name_text_view have already passed, and the last two are never
    // searched.
    missingId: {
      id = R.id.change_qty_view;
      ChangeQtyView changeQtyView = ViewBindings.findChildViewById(rootView, id);
      if (changeQtyView == null) {
        break missingId;
      }

      id = R.id.item_detail_view;
      // findChildViewById searches the root's children and their subtrees, so these views may sit
      // at any depth below the root.
      LinearLayout itemDetailView = ViewBindings.findChildViewById(rootView, id);
      if (itemDetailView == null) {
        break missingId;
      }

      id = R.id.name_text_view;
      TextView nameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
        break missingId;
      }

      id = R.id.price_text_view;
      TextView priceTextView = ViewBindings.findChildViewById(rootView, id);
      if (priceTextView == null) {
        break missingId;
      }

      id = R.id.select_image_view;
      ImageView selectImageView = ViewBindings.findChildViewById(rootView, id);
      if (selectImageView == null) {
        break missingId;
      }

      id = R.id.selection_detail_text_view;
      TextView selectionDetailTextView = ViewBindings.findChildViewById(rootView, id);
      if (selectionDetailTextView == null) {
        break missingId;
      }

      // Reached only when all six references are non-null, which lets the public fields be
      // @NonNull.
      return new LayoutSelectIngredientsSelectOptionListItemViewBinding((LinearLayout) rootView,
          changeQtyView, itemDetailView, nameTextView, priceTextView, selectImageView,
          selectionDetailTextView);
    }
    // getResourceName turns the failed int ID into a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
