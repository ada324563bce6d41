/*
 * Binds a LinearLayout that wraps the RecyclerView listing sub-subcategories. Both inflate
 * overloads inflate the layout and call bind. bind returns a binding holding the root and the
 * RecyclerView, or throws naming sub_sub_categories_recycler_view if that view is absent.
 */
package com.norbelor.modisoftrewards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norbelor.modisoftrewards.R;

public final class LayoutSubSubCategoriesListViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView subSubCategoriesRecyclerView;

  private LayoutSubSubCategoriesListViewBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView subSubCategoriesRecyclerView) {
    this.rootView = rootView;
    this.subSubCategoriesRecyclerView = subSubCategoriesRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSubSubCategoriesListViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached; pass a parent through the other overload to get its layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSubSubCategoriesListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is fixed at false so that bind receives this layout's root rather than the parent.
    View root = inflater.inflate(R.layout.layout_sub_sub_categories_list_view, parent, false);
    // The parent must be non-null if attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSubSubCategoriesListViewBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // The only possible break comes from the single RecyclerView lookup.
    missingId: {
      id = R.id.sub_sub_categories_recycler_view;
      RecyclerView subSubCategoriesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (subSubCategoriesRecyclerView == null) {
        break missingId;
      }

      // The root element must be a LinearLayout, or this cast throws ClassCastException.
      return new LayoutSubSubCategoriesListViewBinding((LinearLayout) rootView,
          subSubCategoriesRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
