/*
 * Wraps the price-breakdown layout and exposes its twelve child views as typed fields under a
 * LinearLayout root. Seven TextViews hold values for coupons applied, discount, fees and taxes,
 * loyalty rewards, subtotal, tip and total. The other five views are three LinearLayouts and two
 * plain Views for the fees-and-taxes heading, the loyalty rewards and tip base views, and the
 * loyalty rewards and tip separators. Both inflate methods end in bind, which resolves all twelve
 * before constructing the binding. The binding never writes values into these views or changes
 * their visibility; callers fill them.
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

public final class LayoutPriceDetailBreakupViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView couponsAppliedValueTextView;

  @NonNull
  public final TextView discountValueTextView;

  /**
   * A LinearLayout, not a TextView, so only container operations apply to it.
   */
  @NonNull
  public final LinearLayout feesAndTaxesHeadingView;

  @NonNull
  public final TextView feesAndTaxesValueTextView;

  /**
   * Container for the loyalty rewards row, distinct from loyaltyRewardsValueTextView, which holds
   * only its value text.
   */
  @NonNull
  public final LinearLayout loyaltyRewardsBaseView;

  /**
   * Typed as plain View, so only generic View operations are available without a cast.
   */
  @NonNull
  public final View loyaltyRewardsSeparatorView;

  @NonNull
  public final TextView loyaltyRewardsValueTextView;

  @NonNull
  public final TextView subTotalValueTextView;

  /**
   * Container for the tip row; tipValueTextView is a separate field for its value text.
   */
  @NonNull
  public final LinearLayout tipBaseView;

  @NonNull
  public final View tipSeparatorView;

  @NonNull
  public final TextView tipValueTextView;

  @NonNull
  public final TextView totalValueTextView;

  /**
   * Private, so instances come only from bind, which supplies every argument non-null.
   */
  private LayoutPriceDetailBreakupViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView couponsAppliedValueTextView, @NonNull TextView discountValueTextView,
      @NonNull LinearLayout feesAndTaxesHeadingView, @NonNull TextView feesAndTaxesValueTextView,
      @NonNull LinearLayout loyaltyRewardsBaseView, @NonNull View loyaltyRewardsSeparatorView,
      @NonNull TextView loyaltyRewardsValueTextView, @NonNull TextView subTotalValueTextView,
      @NonNull LinearLayout tipBaseView, @NonNull View tipSeparatorView,
      @NonNull TextView tipValueTextView, @NonNull TextView totalValueTextView) {
    this.rootView = rootView;
    this.couponsAppliedValueTextView = couponsAppliedValueTextView;
    this.discountValueTextView = discountValueTextView;
    this.feesAndTaxesHeadingView = feesAndTaxesHeadingView;
    this.feesAndTaxesValueTextView = feesAndTaxesValueTextView;
    this.loyaltyRewardsBaseView = loyaltyRewardsBaseView;
    this.loyaltyRewardsSeparatorView = loyaltyRewardsSeparatorView;
    this.loyaltyRewardsValueTextView = loyaltyRewardsValueTextView;
    this.subTotalValueTextView = subTotalValueTextView;
    this.tipBaseView = tipBaseView;
    this.tipSeparatorView = tipSeparatorView;
    this.tipValueTextView = tipValueTextView;
    this.totalValueTextView = totalValueTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPriceDetailBreakupViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attaching off.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPriceDetailBreakupViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; attaching happens only through addView below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_price_detail_breakup_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPriceDetailBreakupViewBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // Twelve lookups run in the order shown, and the first failure ends the block; with both
      // tip_base_view and total_value_text_view missing, only tip_base_view is reported.
      id = R.id.coupons_applied_value_text_view;
      TextView couponsAppliedValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (couponsAppliedValueTextView == null) {
        break missingId;
      }

      id = R.id.discount_value_text_view;
      TextView discountValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (discountValueTextView == null) {
        break missingId;
      }

      id = R.id.fees_and_taxes_heading_view;
      // A view under this ID that is not a LinearLayout throws a ClassCastException at this
      // assignment rather than reaching the missing-view error.
      LinearLayout feesAndTaxesHeadingView = ViewBindings.findChildViewById(rootView, id);
      if (feesAndTaxesHeadingView == null) {
        break missingId;
      }

      id = R.id.fees_and_taxes_value_text_view;
      TextView feesAndTaxesValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (feesAndTaxesValueTextView == null) {
        break missingId;
      }

      id = R.id.loyalty_rewards_base_view;
      LinearLayout loyaltyRewardsBaseView = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyRewardsBaseView == null) {
        break missingId;
      }

      id = R.id.loyalty_rewards_separator_view;
      View loyaltyRewardsSeparatorView = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyRewardsSeparatorView == null) {
        break missingId;
      }

      id = R.id.loyalty_rewards_value_text_view;
      TextView loyaltyRewardsValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyRewardsValueTextView == null) {
        break missingId;
      }

      id = R.id.sub_total_value_text_view;
      TextView subTotalValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (subTotalValueTextView == null) {
        break missingId;
      }

      id = R.id.tip_base_view;
      LinearLayout tipBaseView = ViewBindings.findChildViewById(rootView, id);
      if (tipBaseView == null) {
        break missingId;
      }

      id = R.id.tip_separator_view;
      View tipSeparatorView = ViewBindings.findChildViewById(rootView, id);
      if (tipSeparatorView == null) {
        break missingId;
      }

      id = R.id.tip_value_text_view;
      TextView tipValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (tipValueTextView == null) {
        break missingId;
      }

      id = R.id.total_value_text_view;
      TextView totalValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (totalValueTextView == null) {
        break missingId;
      }

      // Seven arguments are TextViews and three are LinearLayouts, so the order must match the
      // constructor's parameters exactly; swapping two of the same type would compile and silently
      // bind fields to the wrong views.
      return new LayoutPriceDetailBreakupViewBinding((LinearLayout) rootView,
          couponsAppliedValueTextView, discountValueTextView, feesAndTaxesHeadingView,
          feesAndTaxesValueTextView, loyaltyRewardsBaseView, loyaltyRewardsSeparatorView,
          loyaltyRewardsValueTextView, subTotalValueTextView, tipBaseView, tipSeparatorView,
          tipValueTextView, totalValueTextView);
    }
    // Reached only through a break, with id holding the ID of the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
