/*
 * Wraps the layout_category_detail_list_item_view layout, whose LinearLayout root holds a see-all
 * button, a recycler view, a name label and a SubSubCategoriesListView. inflate always inflates
 * detached, optionally adds the root to the parent, and then hands it to bind. bind resolves the
 * four children in declaration order. That order decides which ID gets reported when several are
 * missing, since only the first absent one is named.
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

public final class LayoutCategoryDetailListItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button seeAllButton;

  @NonNull
  public final RecyclerView subCategoryItemsRecyclerView;

  @NonNull
  public final TextView subCategoryNameTextView;

  /**
   * An app-specific view class; the layout must declare this class or a subclass of it under this
   * ID, or the typed assignment in bind fails.
   */
  @NonNull
  public final SubSubCategoriesListView subSubCategoriesListView;

  private LayoutCategoryDetailListItemViewBinding(@NonNull LinearLayout rootView,
      @NonNull Button seeAllButton, @NonNull RecyclerView subCategoryItemsRecyclerView,
      @NonNull TextView subCategoryNameTextView,
      @NonNull SubSubCategoriesListView subSubCategoriesListView) {
    this.rootView = rootView;
    this.seeAllButton = seeAllButton;
    this.subCategoryItemsRecyclerView = subCategoryItemsRecyclerView;
    this.subCategoryNameTextView = subCategoryNameTextView;
    this.subSubCategoriesListView = subSubCategoriesListView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCategoryDetailListItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCategoryDetailListItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_category_detail_list_item_view, parent, false);
    // attachToParent true with a null parent throws NullPointerException here, since addView is
    // called on the parent directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCategoryDetailListItemViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step overwrites id before its lookup, so breaking out leaves id set to the view that
    // failed, e.g. sub_category_name_text_view if the first two views were found but the label was
    // not.
    missingId: {
      id = R.id.see_all_button;
      Button seeAllButton = ViewBindings.findChildViewById(rootView, id);
      if (seeAllButton == null) {
        break missingId;
      }

      id = R.id.sub_category_items_recycler_view;
      RecyclerView subCategoryItemsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (subCategoryItemsRecyclerView == null) {
        break missingId;
      }

      id = R.id.sub_category_name_text_view;
      TextView subCategoryNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (subCategoryNameTextView == null) {
        break missingId;
      }

      id = R.id.sub_sub_categories_list_view;
      SubSubCategoriesListView subSubCategoriesListView = ViewBindings.findChildViewById(rootView, id);
      if (subSubCategoriesListView == null) {
        break missingId;
      }

      return new LayoutCategoryDetailListItemViewBinding((LinearLayout) rootView, seeAllButton,
          subCategoryItemsRecyclerView, subCategoryNameTextView, subSubCategoriesListView);
    }
    // Converts the numeric ID into its resource name for a readable error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
