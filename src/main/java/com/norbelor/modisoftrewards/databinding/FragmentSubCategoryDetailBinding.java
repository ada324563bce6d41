/*
 * Binds the sub-category detail fragment layout, a LinearLayout root holding a custom navigation
 * bar and a sub-category detail view, to two typed fields. inflate builds the tree and bind
 * resolves both ids, throwing on the first one absent.
 */
package com.norbelor.modisoftrewards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norbelor.modisoftrewards.R;
import com.norbelor.modisoftrewards.activities.dashboard.common_bar_view.custom_nav_bar_view.CustomNavBarView;
import com.norbelor.modisoftrewards.activities.menu_flow.sub_category_detail.SubCategoryDetailView;

public final class FragmentSubCategoryDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomNavBarView customNavBarView;

  @NonNull
  public final SubCategoryDetailView subCategoryDetailView;

  /**
   * Private, so bind is the one path that creates an instance, and it does so only with both views
   * found.
   */
  private FragmentSubCategoryDetailBinding(@NonNull LinearLayout rootView,
      @NonNull CustomNavBarView customNavBarView,
      @NonNull SubCategoryDetailView subCategoryDetailView) {
    this.rootView = rootView;
    this.customNavBarView = customNavBarView;
    this.subCategoryDetailView = subCategoryDetailView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSubCategoryDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Because attachToRoot is false, inflation leaves the root detached; addView attaches it only
   * when attachToParent is true, which then needs a non-null parent.
   */
  @NonNull
  public static FragmentSubCategoryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_sub_category_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSubCategoryDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If custom_nav_bar_view is missing, the break fires before sub_category_detail_view is
    // checked, so the error names the navigation bar even if both are absent.
    missingId: {
      id = R.id.custom_nav_bar_view;
      CustomNavBarView customNavBarView = ViewBindings.findChildViewById(rootView, id);
      if (customNavBarView == null) {
        break missingId;
      }

      id = R.id.sub_category_detail_view;
      SubCategoryDetailView subCategoryDetailView = ViewBindings.findChildViewById(rootView, id);
      if (subCategoryDetailView == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout and throws ClassCastException otherwise.
      return new FragmentSubCategoryDetailBinding((LinearLayout) rootView, customNavBarView,
          subCategoryDetailView);
    }
    // Converts the id left in id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
