/*
 * Binds the store-products fragment layout, a LinearLayout root with four required custom views,
 * to typed final fields. The inflate overloads build the tree from the layout resource and forward
 * the root to bind. bind looks up categories, category detail, navigation bar and sub-category
 * detail in that order, and throws on the first one that is absent.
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
import com.norbelor.modisoftrewards.activities.menu_flow.common_views.category_detail_view.CategoryDetailView;
import com.norbelor.modisoftrewards.activities.menu_flow.store_products.categories_view.CategoriesView;
import com.norbelor.modisoftrewards.activities.menu_flow.sub_category_detail.SubCategoryDetailView;

public final class FragmentStoreProductsBinding implements ViewBinding {
  /**
   * The LinearLayout root returned by getRoot; the four view fields below all come from beneath
   * it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CategoriesView categoriesView;

  @NonNull
  public final CategoryDetailView categoryDetailView;

  @NonNull
  public final CustomNavBarView customNavBarView;

  @NonNull
  public final SubCategoryDetailView subCategoryDetailView;

  /**
   * Private, so instances exist only through bind, after all four views have been found non-null.
   */
  private FragmentStoreProductsBinding(@NonNull LinearLayout rootView,
      @NonNull CategoriesView categoriesView, @NonNull CategoryDetailView categoryDetailView,
      @NonNull CustomNavBarView customNavBarView,
      @NonNull SubCategoryDetailView subCategoryDetailView) {
    this.rootView = rootView;
    this.categoriesView = categoriesView;
    this.categoryDetailView = categoryDetailView;
    this.customNavBarView = customNavBarView;
    this.subCategoryDetailView = subCategoryDetailView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStoreProductsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches to the root on its own because attachToRoot is false, so
   * attachToParent decides whether addView runs. Passing true with a null parent throws at
   * addView.
   */
  @NonNull
  public static FragmentStoreProductsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_store_products, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStoreProductsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always names the lookup in progress, so when a lookup fails and breaks out of this block,
    // id still holds the view that was missing.
    missingId: {
      id = R.id.categories_view;
      // The lookup is made by id under rootView; the view's class is enforced by the cast at
      // assignment, which throws ClassCastException on a mismatch.
      CategoriesView categoriesView = ViewBindings.findChildViewById(rootView, id);
      if (categoriesView == null) {
        break missingId;
      }

      id = R.id.category_detail_view;
      CategoryDetailView categoryDetailView = ViewBindings.findChildViewById(rootView, id);
      if (categoryDetailView == null) {
        break missingId;
      }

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

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new FragmentStoreProductsBinding((LinearLayout) rootView, categoriesView,
          categoryDetailView, customNavBarView, subCategoryDetailView);
    }
    // Turns the last id tried into its resource name so the exception identifies the missing view,
    // for example category_detail_view if that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
