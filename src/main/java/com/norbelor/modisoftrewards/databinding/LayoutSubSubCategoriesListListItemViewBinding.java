/*
 * Binds one row of the sub-subcategory list, a LinearLayout holding a MaterialCardView and a
 * TextView. inflate creates the row and passes it to bind. bind returns a binding only after both
 * children are found, and otherwise throws naming the missing ID.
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

public final class LayoutSubSubCategoriesListListItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialCardView backView;

  @NonNull
  public final TextView orderTypeNameTextView;

  /**
   * Only bind calls this, after confirming both children exist.
   */
  private LayoutSubSubCategoriesListListItemViewBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialCardView backView, @NonNull TextView orderTypeNameTextView) {
    this.rootView = rootView;
    this.backView = backView;
    this.orderTypeNameTextView = orderTypeNameTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSubSubCategoriesListListItemViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Detached inflation; the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSubSubCategoriesListListItemViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. attach is false so that the returned view is the
    // row root, which is the view bind searches.
    View root = inflater.inflate(R.layout.layout_sub_sub_categories_list_list_item_view, parent, false);
    // A true attachToParent with a null parent fails on addView, so a parent is required in that
    // case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSubSubCategoriesListListItemViewBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // If back_view is missing the block exits at once, and order_type_name_text_view is neither
    // checked nor reported.
    missingId: {
      id = R.id.back_view;
      MaterialCardView backView = ViewBindings.findChildViewById(rootView, id);
      if (backView == null) {
        break missingId;
      }

      id = R.id.order_type_name_text_view;
      TextView orderTypeNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (orderTypeNameTextView == null) {
        break missingId;
      }

      // Throws ClassCastException if the row's root element is not a LinearLayout.
      return new LayoutSubSubCategoriesListListItemViewBinding((LinearLayout) rootView, backView,
          orderTypeNameTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
