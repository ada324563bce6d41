/*
 * Wraps one group-category list item whose root is a LinearLayout holding a MaterialCardView back
 * view, a CustomImageView and a name TextView. inflate builds the item from its layout resource
 * and passes the root to bind. bind finds each child by ID and returns a holder only when all
 * three exist, otherwise it throws naming the first missing ID. Callers then set the image and
 * name through the public fields without searching the tree again.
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
import com.norbelor.modisoftrewards.controls.custom_image_view.CustomImageView;

public final class LayoutGroupCategoriesListItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialCardView backView;

  @NonNull
  public final CustomImageView groupCategoryCustomImageView;

  @NonNull
  public final TextView groupCategoryNameTextView;

  private LayoutGroupCategoriesListItemViewBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialCardView backView,
      @NonNull CustomImageView groupCategoryCustomImageView,
      @NonNull TextView groupCategoryNameTextView) {
    this.rootView = rootView;
    this.backView = backView;
    this.groupCategoryCustomImageView = groupCategoryCustomImageView;
    this.groupCategoryNameTextView = groupCategoryNameTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGroupCategoriesListItemViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent means the item gets no parent layout params and stays detached; a list container
    // that adds it later supplies its own params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGroupCategoriesListItemViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the item root itself, while a non-null parent still
    // shapes its layout params; addView below does the attaching when asked.
    View root = inflater.inflate(R.layout.layout_group_categories_list_item_view, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGroupCategoriesListItemViewBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it holding the ID of the first missing
    // child, checked in the order back view, image, name.
    missingId: {
      id = R.id.back_view;
      MaterialCardView backView = ViewBindings.findChildViewById(rootView, id);
      if (backView == null) {
        break missingId;
      }

      id = R.id.group_category_custom_image_view;
      CustomImageView groupCategoryCustomImageView = ViewBindings.findChildViewById(rootView, id);
      if (groupCategoryCustomImageView == null) {
        break missingId;
      }

      id = R.id.group_category_name_text_view;
      TextView groupCategoryNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (groupCategoryNameTextView == null) {
        break missingId;
      }

      // The cast requires the item root to be a LinearLayout and throws ClassCastException
      // otherwise.
      return new LayoutGroupCategoriesListItemViewBinding((LinearLayout) rootView, backView,
          groupCategoryCustomImageView, groupCategoryNameTextView);
    }
    // The resource name, not the raw integer, goes into the message, so a failure reads as the
    // missing view's full ID name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
