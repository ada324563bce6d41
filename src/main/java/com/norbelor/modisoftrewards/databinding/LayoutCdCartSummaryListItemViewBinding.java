/*
 * Binds the cart summary list item layout, layout_cd_cart_summary_list_item_view, to seven typed
 * child views: an applied-coupons view, three PrimaryActionButton instances, a price breakup view,
 * an image-and-text action button and a separator. Both inflate overloads inflate the layout
 * detached, attach it to the parent only on request, and pass the root to bind. bind resolves the
 * seven IDs in a fixed order and returns the binding only when all of them are present. The first
 * absent ID ends the lookup and is named in a NullPointerException. Several fields are
 * app-specific view classes, so the layout must declare matching classes under those IDs.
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
import com.norbelor.modisoftrewards.activities.check_out_flow.cart_detail.cart_detail_list_items.cd_cart_summary_list_item_view.CDAppliedCouponsView;
import com.norbelor.modisoftrewards.activities.dashboard.image_text_action_button.ImageTextActionButton;
import com.norbelor.modisoftrewards.activities.dashboard.price_detail_breakup_view.PriceDetailBreakupView;
import com.norbelor.modisoftrewards.activities.dashboard.primary_action_button.PrimaryActionButton;

public final class LayoutCdCartSummaryListItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CDAppliedCouponsView cdAppliedCouponsView;

  /**
   * Three fields share the PrimaryActionButton type and differ only by ID:
   * continue_shopping_button, empty_cart_button and proceed_to_check_out_button.
   */
  @NonNull
  public final PrimaryActionButton continueShoppingButton;

  @NonNull
  public final PrimaryActionButton emptyCartButton;

  @NonNull
  public final PriceDetailBreakupView priceDetailBreakupView;

  @NonNull
  public final PrimaryActionButton proceedToCheckOutButton;

  @NonNull
  public final ImageTextActionButton viewCouponsImageTextActionButton;

  /**
   * Typed as plain View, so any widget under this ID satisfies bind.
   */
  @NonNull
  public final View viewCouponsSeparatorView;

  private LayoutCdCartSummaryListItemViewBinding(@NonNull LinearLayout rootView,
      @NonNull CDAppliedCouponsView cdAppliedCouponsView,
      @NonNull PrimaryActionButton continueShoppingButton,
      @NonNull PrimaryActionButton emptyCartButton,
      @NonNull PriceDetailBreakupView priceDetailBreakupView,
      @NonNull PrimaryActionButton proceedToCheckOutButton,
      @NonNull ImageTextActionButton viewCouponsImageTextActionButton,
      @NonNull View viewCouponsSeparatorView) {
    this.rootView = rootView;
    this.cdAppliedCouponsView = cdAppliedCouponsView;
    this.continueShoppingButton = continueShoppingButton;
    this.emptyCartButton = emptyCartButton;
    this.priceDetailBreakupView = priceDetailBreakupView;
    this.proceedToCheckOutButton = proceedToCheckOutButton;
    this.viewCouponsImageTextActionButton = viewCouponsImageTextActionButton;
    this.viewCouponsSeparatorView = viewCouponsSeparatorView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCdCartSummaryListItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces an unattached item with no parent; the caller places getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCdCartSummaryListItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is supplied so the root's layout parameters can be built, yet attachToRoot stays
    // false so the returned view is the item's LinearLayout that bind expects.
    View root = inflater.inflate(R.layout.layout_cd_cart_summary_list_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCdCartSummaryListItemViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order; if, say, both the empty-cart button and the separator are
    // missing, id stops at empty_cart_button, so only that ID is named.
    missingId: {
      id = R.id.cd_applied_coupons_view;
      CDAppliedCouponsView cdAppliedCouponsView = ViewBindings.findChildViewById(rootView, id);
      if (cdAppliedCouponsView == null) {
        break missingId;
      }

      id = R.id.continue_shopping_button;
      PrimaryActionButton continueShoppingButton = ViewBindings.findChildViewById(rootView, id);
      if (continueShoppingButton == null) {
        break missingId;
      }

      id = R.id.empty_cart_button;
      PrimaryActionButton emptyCartButton = ViewBindings.findChildViewById(rootView, id);
      if (emptyCartButton == null) {
        break missingId;
      }

      id = R.id.price_detail_breakup_view;
      PriceDetailBreakupView priceDetailBreakupView = ViewBindings.findChildViewById(rootView, id);
      if (priceDetailBreakupView == null) {
        break missingId;
      }

      id = R.id.proceed_to_check_out_button;
      PrimaryActionButton proceedToCheckOutButton = ViewBindings.findChildViewById(rootView, id);
      if (proceedToCheckOutButton == null) {
        break missingId;
      }

      id = R.id.view_coupons_image_text_action_button;
      ImageTextActionButton viewCouponsImageTextActionButton = ViewBindings.findChildViewById(rootView, id);
      if (viewCouponsImageTextActionButton == null) {
        break missingId;
      }

      id = R.id.view_coupons_separator_view;
      View viewCouponsSeparatorView = ViewBindings.findChildViewById(rootView, id);
      if (viewCouponsSeparatorView == null) {
        break missingId;
      }

      // Constructed only after all seven lookups succeed, so no field of the result is ever null.
      return new LayoutCdCartSummaryListItemViewBinding((LinearLayout) rootView, cdAppliedCouponsView,
          continueShoppingButton, emptyCartButton, priceDetailBreakupView, proceedToCheckOutButton,
          viewCouponsImageTextActionButton, viewCouponsSeparatorView);
    }
    // getResourceName builds the message text from the numeric id, and it runs only on the failure
    // path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
