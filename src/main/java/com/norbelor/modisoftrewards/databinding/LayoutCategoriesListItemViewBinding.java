/*
 * Binds the two views of the layout_categories_list_item_view layout, a border view and a category
 * name label, to typed fields. Both inflate overloads funnel into bind, which searches the root
 * for each ID in turn and fails fast on the first absent one. A missing view never yields a
 * half-filled binding, because the constructor runs only after both lookups succeed.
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

public final class LayoutCategoriesListItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed only as View, so any widget class under this ID satisfies the lookup.
   */
  @NonNull
  public final View bottomBorderView;

  @NonNull
  public final TextView categoryNameTextView;

  private LayoutCategoriesListItemViewBinding(@NonNull LinearLayout rootView,
      @NonNull View bottomBorderView, @NonNull TextView categoryNameTextView) {
    this.rootView = rootView;
    this.bottomBorderView = bottomBorderView;
    this.categoryNameTextView = categoryNameTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCategoriesListItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCategoriesListItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout parameters, but attachment is deferred so that root stays
    // the item's own LinearLayout.
    View root = inflater.inflate(R.layout.layout_categories_list_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCategoriesListItemViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.bottom_border_view;
      View bottomBorderView = ViewBindings.findChildViewById(rootView, id);
      if (bottomBorderView == null) {
        break missingId;
      }

      id = R.id.category_name_text_view;
      TextView categoryNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (categoryNameTextView == null) {
        break missingId;
      }

      // Requires a LinearLayout root; a different root type fails this cast with
      // ClassCastException.
      return new LayoutCategoriesListItemViewBinding((LinearLayout) rootView, bottomBorderView,
          categoryNameTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
