/*
 * Binds the sub-category detail layout, a LinearLayout root with a category name label, a filters
 * button, a RecyclerView of items and a SubSubCategoriesListView. inflate builds the layout and
 * always hands it to bind. bind resolves the four children in order and returns a binding only
 * when all are present. Otherwise it throws, naming the first missing ID, so no field is ever null
 * on a constructed instance.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norbelor.modisoftrewards.R;
import com.norbelor.modisoftrewards.activities.menu_flow.common_views.sub_sub_categories_list_view.SubSubCategoriesListView;

public final class LayoutSubCategoryDetailViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView categoryNameTextView;

  @NonNull
  public final Button filtersButton;

  @NonNull
  public final RecyclerView subCategoryDetailItemsRecyclerView;

  @NonNull
  public final SubSubCategoriesListView subSubCategoriesListView;

  /**
   * Reached only from bind once every lookup has succeeded.
   */
  private LayoutSubCategoryDetailViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView categoryNameTextView, @NonNull Button filtersButton,
      @NonNull RecyclerView subCategoryDetailItemsRecyclerView,
      @NonNull SubSubCategoriesListView subSubCategoriesListView) {
    this.rootView = rootView;
    this.categoryNameTextView = categoryNameTextView;
    this.filtersButton = filtersButton;
    this.subCategoryDetailItemsRecyclerView = subCategoryDetailItemsRecyclerView;
    this.subSubCategoriesListView = subSubCategoriesListView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSubCategoryDetailViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSubCategoryDetailViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that the returned view is this layout's root, which bind requires,
    // even when a parent is given.
    View root = inflater.inflate(R.layout.layout_sub_category_detail_view, parent, false);
    // Needs a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSubCategoryDetailViewBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // On a break, id keeps the ID of the lookup that failed. If category_name_text_view and
    // filters_button resolve but the RecyclerView does not, id ends as
    // R.id.sub_category_detail_items_recycler_view and the list view is never looked up.
    missingId: {
      id = R.id.category_name_text_view;
      TextView categoryNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (categoryNameTextView == null) {
        break missingId;
      }

      id = R.id.filters_button;
      Button filtersButton = ViewBindings.findChildViewById(rootView, id);
      if (filtersButton == null) {
        break missingId;
      }

      id = R.id.sub_category_detail_items_recycler_view;
      RecyclerView subCategoryDetailItemsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (subCategoryDetailItemsRecyclerView == null) {
        break missingId;
      }

      id = R.id.sub_sub_categories_list_view;
      SubSubCategoriesListView subSubCategoriesListView = ViewBindings.findChildViewById(rootView, id);
      if (subSubCategoriesListView == null) {
        break missingId;
      }

      // Casting assumes a LinearLayout root element; a different root throws ClassCastException
      // here.
      return new LayoutSubCategoryDetailViewBinding((LinearLayout) rootView, categoryNameTextView,
          filtersButton, subCategoryDetailItemsRecyclerView, subSubCategoriesListView);
    }
    // Resolves the leftover id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
