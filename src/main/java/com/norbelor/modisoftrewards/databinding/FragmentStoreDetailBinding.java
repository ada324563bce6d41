/*
 * Binds the store-detail fragment layout's fourteen required views to public final fields under a
 * LinearLayout root. Control runs from inflate, which builds the tree from the layout resource, to
 * bind, which resolves each id in a fixed order and builds the binding once all fourteen are
 * found. When an id is missing, bind throws and reports the first missing id by name, so no partly
 * filled binding ever exists. The header, lists, search field and checkout controls are all
 * reached through this one object, which keeps nothing but references.
 */
package com.norbelor.modisoftrewards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.card.MaterialCardView;
import com.norbelor.modisoftrewards.R;
import com.norbelor.modisoftrewards.activities.dashboard.primary_action_button.PrimaryActionButton;
import com.norbelor.modisoftrewards.activities.menu_flow.store_detail.StoreDetailHeaderView;
import com.norbelor.modisoftrewards.controls.edittexts.CustomEditTextView;

public final class FragmentStoreDetailBinding implements ViewBinding {
  /**
   * getRoot returns this field typed as LinearLayout, so a caller can use LinearLayout methods
   * without casting.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * backView is a MaterialCardView here, so treating it as a different class requires changing the
   * layout and this field together.
   */
  @NonNull
  public final MaterialCardView backView;

  /**
   * bottomSeparatorView and searchFieldView are typed as plain View, so any subclass behaviour
   * would need a cast.
   */
  @NonNull
  public final View bottomSeparatorView;

  @NonNull
  public final LinearLayout bottomView;

  @NonNull
  public final TextView cartInfoTextView;

  @NonNull
  public final RecyclerView categoriesRecyclerView;

  @NonNull
  public final PrimaryActionButton checkoutButton;

  /**
   * mainLayout, appBarLayout and toolbarLayout are each looked up on their own. bind only checks
   * that each id exists beneath the root with the declared class, not how these containers are
   * nested.
   */
  @NonNull
  public final CoordinatorLayout mainLayout;

  @NonNull
  public final CustomEditTextView searchCustomEditTextView;

  @NonNull
  public final FrameLayout searchFieldBaseView;

  @NonNull
  public final View searchFieldView;

  @NonNull
  public final StoreDetailHeaderView storeDetailHeaderView;

  @NonNull
  public final RecyclerView storeDetailRecyclerView;

  @NonNull
  public final CollapsingToolbarLayout toolbarLayout;

  /**
   * The parameter order matches the order of the lookups in bind, so a new view must be added to
   * the field list, this signature and the call in bind together.
   */
  private FragmentStoreDetailBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull MaterialCardView backView,
      @NonNull View bottomSeparatorView, @NonNull LinearLayout bottomView,
      @NonNull TextView cartInfoTextView, @NonNull RecyclerView categoriesRecyclerView,
      @NonNull PrimaryActionButton checkoutButton, @NonNull CoordinatorLayout mainLayout,
      @NonNull CustomEditTextView searchCustomEditTextView,
      @NonNull FrameLayout searchFieldBaseView, @NonNull View searchFieldView,
      @NonNull StoreDetailHeaderView storeDetailHeaderView,
      @NonNull RecyclerView storeDetailRecyclerView,
      @NonNull CollapsingToolbarLayout toolbarLayout) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.backView = backView;
    this.bottomSeparatorView = bottomSeparatorView;
    this.bottomView = bottomView;
    this.cartInfoTextView = cartInfoTextView;
    this.categoriesRecyclerView = categoriesRecyclerView;
    this.checkoutButton = checkoutButton;
    this.mainLayout = mainLayout;
    this.searchCustomEditTextView = searchCustomEditTextView;
    this.searchFieldBaseView = searchFieldBaseView;
    this.searchFieldView = searchFieldView;
    this.storeDetailHeaderView = storeDetailHeaderView;
    this.storeDetailRecyclerView = storeDetailRecyclerView;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and attachToParent false, so the returned root is detached and
   * lacks container layout parameters.
   */
  @NonNull
  public static FragmentStoreDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is passed to inflate with attachToRoot false, so it only shapes layout parameters.
   * addView then attaches the root when asked, which means a null parent with attachToParent true
   * fails with NullPointerException.
   */
  @NonNull
  public static FragmentStoreDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_store_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStoreDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Fourteen lookups share the single id variable, which each step overwrites before searching.
    // A break therefore leaves the failing id in place for the error below; if only toolbar_layout
    // were missing, all thirteen earlier checks would pass and the message would name
    // toolbar_layout.
    missingId: {
      id = R.id.app_bar_layout;
      // The generic result of findChildViewById is narrowed to AppBarLayout at this assignment. A
      // view with this id but a different class throws ClassCastException rather than yielding
      // null.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.back_view;
      MaterialCardView backView = ViewBindings.findChildViewById(rootView, id);
      if (backView == null) {
        break missingId;
      }

      id = R.id.bottom_separator_view;
      View bottomSeparatorView = ViewBindings.findChildViewById(rootView, id);
      if (bottomSeparatorView == null) {
        break missingId;
      }

      id = R.id.bottom_view;
      LinearLayout bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.cart_info_text_view;
      TextView cartInfoTextView = ViewBindings.findChildViewById(rootView, id);
      if (cartInfoTextView == null) {
        break missingId;
      }

      id = R.id.categories_recycler_view;
      RecyclerView categoriesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (categoriesRecyclerView == null) {
        break missingId;
      }

      id = R.id.checkout_button;
      PrimaryActionButton checkoutButton = ViewBindings.findChildViewById(rootView, id);
      if (checkoutButton == null) {
        break missingId;
      }

      id = R.id.main_layout;
      CoordinatorLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.search_custom_edit_text_view;
      CustomEditTextView searchCustomEditTextView = ViewBindings.findChildViewById(rootView, id);
      if (searchCustomEditTextView == null) {
        break missingId;
      }

      id = R.id.search_field_base_view;
      FrameLayout searchFieldBaseView = ViewBindings.findChildViewById(rootView, id);
      if (searchFieldBaseView == null) {
        break missingId;
      }

      id = R.id.search_field_view;
      View searchFieldView = ViewBindings.findChildViewById(rootView, id);
      if (searchFieldView == null) {
        break missingId;
      }

      id = R.id.store_detail_header_view;
      StoreDetailHeaderView storeDetailHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (storeDetailHeaderView == null) {
        break missingId;
      }

      id = R.id.store_detail_recycler_view;
      RecyclerView storeDetailRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (storeDetailRecyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      CollapsingToolbarLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      // Reached only after every lookup has returned non-null. The cast throws ClassCastException
      // unless the layout's root is a LinearLayout.
      return new FragmentStoreDetailBinding((LinearLayout) rootView, appBarLayout, backView,
          bottomSeparatorView, bottomView, cartInfoTextView, categoriesRecyclerView, checkoutButton,
          mainLayout, searchCustomEditTextView, searchFieldBaseView, searchFieldView,
          storeDetailHeaderView, storeDetailRecyclerView, toolbarLayout);
    }
    // getResourceName converts the stored integer into a readable name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
