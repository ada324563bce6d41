/*
 * Wraps the layout_apply_deal_list_item_content_view resource in a holder whose root is a
 * LinearLayout and whose two fields are a ChangeQtyView and an item name TextView. Both inflate
 * variants end in bind, which requires both children and throws a NullPointerException naming the
 * first one missing before any holder is built.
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
import com.norbelor.modisoftrewards.activities.menu_flow.common_views.change_qty_view.ChangeQtyView;

public final class LayoutApplyDealListItemContentViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ChangeQtyView changeQtyView;

  @NonNull
  public final TextView itemNameTextView;

  private LayoutApplyDealListItemContentViewBinding(@NonNull LinearLayout rootView,
      @NonNull ChangeQtyView changeQtyView, @NonNull TextView itemNameTextView) {
    this.rootView = rootView;
    this.changeQtyView = changeQtyView;
    this.itemNameTextView = itemNameTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent the root comes back detached and must be added to a hierarchy by the caller.
   */
  @NonNull
  public static LayoutApplyDealListItemContentViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutApplyDealListItemContentViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind receives the inflated root, not the parent; a true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_apply_deal_list_item_content_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutApplyDealListItemContentViewBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      // change_qty_view is checked before item_name_text_view, so a tree lacking both reports
      // change_qty_view.
      id = R.id.change_qty_view;
      ChangeQtyView changeQtyView = ViewBindings.findChildViewById(rootView, id);
      if (changeQtyView == null) {
        break missingId;
      }

      id = R.id.item_name_text_view;
      TextView itemNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (itemNameTextView == null) {
        break missingId;
      }

      // The root must be a LinearLayout; a different View type passes the lookups and then fails
      // this cast with ClassCastException.
      return new LayoutApplyDealListItemContentViewBinding((LinearLayout) rootView, changeQtyView,
          itemNameTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
