/*
 * Wraps the store detail category list item layout, a LinearLayout holding an image view and a
 * name text view. The inflate overloads create the layout and pass it to bind. bind looks up the
 * image first and then the name. It throws a NullPointerException naming the first child it cannot
 * find, and otherwise builds the binding through the private constructor.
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
import com.norbelor.modisoftrewards.controls.custom_image_view.CustomImageView;

public final class LayoutStoreDetailCategoriesListItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomImageView customImageView;

  @NonNull
  public final TextView nameTextView;

  /**
   * Private, so instances exist only after bind has found both children.
   */
  private LayoutStoreDetailCategoriesListItemViewBinding(@NonNull LinearLayout rootView,
      @NonNull CustomImageView customImageView, @NonNull TextView nameTextView) {
    this.rootView = rootView;
    this.customImageView = customImageView;
    this.nameTextView = nameTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStoreDetailCategoriesListItemViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching; the caller places the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStoreDetailCategoriesListItemViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; a true attachToParent is handled by the addView below and needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.layout_store_detail_categories_list_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStoreDetailCategoriesListItemViewBinding bind(@NonNull View rootView) {
    // The first missing child breaks out with its id for the error message.
    int id;
    // If custom_image_view is absent, the break happens with id equal to R.id.custom_image_view
    // and name_text_view is never searched; if only name_text_view is absent, id equals
    // R.id.name_text_view.
    missingId: {
      id = R.id.custom_image_view;
      CustomImageView customImageView = ViewBindings.findChildViewById(rootView, id);
      if (customImageView == null) {
        break missingId;
      }

      id = R.id.name_text_view;
      TextView nameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new LayoutStoreDetailCategoriesListItemViewBinding((LinearLayout) rootView,
          customImageView, nameTextView);
    }
    // Turns the id left by the failed lookup into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
