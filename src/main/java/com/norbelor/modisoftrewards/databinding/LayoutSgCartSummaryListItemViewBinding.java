/*
 * Wraps the cart summary list item layout so callers get typed references to its coupon, price
 * breakdown, payment and Google Pay button children instead of looking each one up by id. The
 * inflate overloads create the layout and pass it to bind. bind finds every required child under
 * the root, stops at the first one that is absent, and otherwise builds the binding through the
 * private constructor. The Google Pay entry is an included layout, so bind hands that subtree to
 * LayoutGooglepayBuyWithButtonBinding.bind and stores the nested binding it returns.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norbelor.modisoftrewards.R;
import com.norbelor.modisoftrewards.activities.check_out_flow.cart_detail.cart_detail_list_items.cd_cart_summary_list_item_view.CDAppliedCouponsView;
import com.norbelor.modisoftrewards.activities.dashboard.image_text_action_button.ImageTextActionButton;
import com.norbelor.modisoftrewards.activities.dashboard.price_detail_breakup_view.PriceDetailBreakupView;
import com.norbelor.modisoftrewards.activities.dashboard.primary_action_button.PrimaryActionButton;

public final class LayoutSgCartSummaryListItemViewBinding implements ViewBinding {
  /**
   * Root of the layout, held as a LinearLayout because bind casts the root to that type; getRoot
   * returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CDAppliedCouponsView cdAppliedCouponsView;

  @NonNull
  public final PrimaryActionButton changePaymentMethodButton;

  @NonNull
  public final PrimaryActionButton emptyCartButton;

  @NonNull
  public final FrameLayout googlePayButtonBackView;

  /**
   * A nested binding rather than a view, so the children of the included Google Pay layout are
   * reached through its own fields.
   */
  @NonNull
  public final LayoutGooglepayBuyWithButtonBinding googlePayButtonView;

  @NonNull
  public final PrimaryActionButton payButton;

  @NonNull
  public final PriceDetailBreakupView priceDetailBreakupView;

  @NonNull
  public final TextView selectedPaymentMethodValueTextView;

  @NonNull
  public final ImageTextActionButton viewCouponsImageTextActionButton;

  @NonNull
  public final View viewCouponsSeparatorView;

  /**
   * Private, so only bind creates instances, and bind calls it only after every lookup has
   * returned a non-null view; each public field is therefore set.
   */
  private LayoutSgCartSummaryListItemViewBinding(@NonNull LinearLayout rootView,
      @NonNull CDAppliedCouponsView cdAppliedCouponsView,
      @NonNull PrimaryActionButton changePaymentMethodButton,
      @NonNull PrimaryActionButton emptyCartButton,
      @NonNull FrameLayout googlePayButtonBackView,
      @NonNull LayoutGooglepayBuyWithButtonBinding googlePayButtonView,
      @NonNull PrimaryActionButton payButton,
      @NonNull PriceDetailBreakupView priceDetailBreakupView,
      @NonNull TextView selectedPaymentMethodValueTextView,
      @NonNull ImageTextActionButton viewCouponsImageTextActionButton,
      @NonNull View viewCouponsSeparatorView) {
    this.rootView = rootView;
    this.cdAppliedCouponsView = cdAppliedCouponsView;
    this.changePaymentMethodButton = changePaymentMethodButton;
    this.emptyCartButton = emptyCartButton;
    this.googlePayButtonBackView = googlePayButtonBackView;
    this.googlePayButtonView = googlePayButtonView;
    this.payButton = payButton;
    this.priceDetailBreakupView = priceDetailBreakupView;
    this.selectedPaymentMethodValueTextView = selectedPaymentMethodValueTextView;
    this.viewCouponsImageTextActionButton = viewCouponsImageTextActionButton;
    this.viewCouponsSeparatorView = viewCouponsSeparatorView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent with no attach, so the inflater has no parent to build layout parameters
   * from for the root element.
   */
  @NonNull
  public static LayoutSgCartSummaryListItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, even when attachToParent is true; the parent only
   * supplies layout parameters, and addView attaches the root afterwards. attachToParent true
   * therefore needs a non-null parent.
   */
  @NonNull
  public static LayoutSgCartSummaryListItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_sg_cart_summary_list_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSgCartSummaryListItemViewBinding bind(@NonNull View rootView) {
    // The first missing child breaks out with its id for the error message.
    int id;
    // Each step assigns id before its lookup, so a break leaves id holding the child that was not
    // found. For example, if every child up to pay_button exists but pay_button does not, id
    // equals R.id.pay_button when control reaches the throw.
    missingId: {
      id = R.id.cd_applied_coupons_view;
      CDAppliedCouponsView cdAppliedCouponsView = ViewBindings.findChildViewById(rootView, id);
      if (cdAppliedCouponsView == null) {
        break missingId;
      }

      id = R.id.change_payment_method_button;
      PrimaryActionButton changePaymentMethodButton = ViewBindings.findChildViewById(rootView, id);
      if (changePaymentMethodButton == null) {
        break missingId;
      }

      id = R.id.empty_cart_button;
      PrimaryActionButton emptyCartButton = ViewBindings.findChildViewById(rootView, id);
      if (emptyCartButton == null) {
        break missingId;
      }

      id = R.id.google_pay_button_back_view;
      FrameLayout googlePayButtonBackView = ViewBindings.findChildViewById(rootView, id);
      if (googlePayButtonBackView == null) {
        break missingId;
      }

      id = R.id.google_pay_button_view;
      View googlePayButtonView = ViewBindings.findChildViewById(rootView, id);
      if (googlePayButtonView == null) {
        break missingId;
      }
      // Binding the included view here means a child missing inside the Google Pay layout is
      // reported by that nested bind, not by this method's throw.
      LayoutGooglepayBuyWithButtonBinding binding_googlePayButtonView = LayoutGooglepayBuyWithButtonBinding.bind(googlePayButtonView);

      id = R.id.pay_button;
      PrimaryActionButton payButton = ViewBindings.findChildViewById(rootView, id);
      if (payButton == null) {
        break missingId;
      }

      id = R.id.price_detail_breakup_view;
      PriceDetailBreakupView priceDetailBreakupView = ViewBindings.findChildViewById(rootView, id);
      if (priceDetailBreakupView == null) {
        break missingId;
      }

      id = R.id.selected_payment_method_value_text_view;
      TextView selectedPaymentMethodValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (selectedPaymentMethodValueTextView == null) {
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

      // Reached only when all ten lookups succeed; if the root is not a LinearLayout, the cast
      // throws ClassCastException.
      return new LayoutSgCartSummaryListItemViewBinding((LinearLayout) rootView, cdAppliedCouponsView,
          changePaymentMethodButton, emptyCartButton, googlePayButtonBackView,
          binding_googlePayButtonView, payButton, priceDetailBreakupView,
          selectedPaymentMethodValueTextView, viewCouponsImageTextActionButton,
          viewCouponsSeparatorView);
    }
    // Turns the numeric id left in id into its full resource name, so the exception message names
    // the missing child rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
