/*
 * Wraps one inflated order summary list item so its eight required child views can be read as
 * typed fields instead of repeated id lookups. Both inflate overloads funnel into bind, which
 * finds every child under the given root, casts the root to LinearLayout and hands all of them to
 * the private constructor. The fields are final and set once, so a binding always refers to the
 * views of the single root it was built from. If any child is missing, bind throws and no partial
 * binding is returned.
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
import com.norbelor.modisoftrewards.activities.check_out_flow.cart_detail.cart_detail_list_items.cd_cart_summary_list_item_view.CDAppliedCouponsView;
import com.norbelor.modisoftrewards.activities.dashboard.price_detail_breakup_view.PriceDetailBreakupView;
import com.norbelor.modisoftrewards.activities.dashboard.primary_action_button.PrimaryActionButton;

public final class LayoutOdOrderSummaryListItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PrimaryActionButton atStoreButton;

  @NonNull
  public final PrimaryActionButton cancelMyOrderButton;

  @NonNull
  public final CDAppliedCouponsView cdAppliedCouponsView;

  @NonNull
  public final PrimaryActionButton getDirectionButton;

  @NonNull
  public final TextView paymentMethodValueTextView;

  @NonNull
  public final PriceDetailBreakupView priceDetailBreakupView;

  @NonNull
  public final PrimaryActionButton repeatOrderButton;

  @NonNull
  public final View topSeparatorView;

  /**
   * Private, so instances only come from bind, which has already checked every argument against
   * null.
   */
  private LayoutOdOrderSummaryListItemViewBinding(@NonNull LinearLayout rootView,
      @NonNull PrimaryActionButton atStoreButton,
      @NonNull PrimaryActionButton cancelMyOrderButton,
      @NonNull CDAppliedCouponsView cdAppliedCouponsView,
      @NonNull PrimaryActionButton getDirectionButton,
      @NonNull TextView paymentMethodValueTextView,
      @NonNull PriceDetailBreakupView priceDetailBreakupView,
      @NonNull PrimaryActionButton repeatOrderButton, @NonNull View topSeparatorView) {
    this.rootView = rootView;
    this.atStoreButton = atStoreButton;
    this.cancelMyOrderButton = cancelMyOrderButton;
    this.cdAppliedCouponsView = cdAppliedCouponsView;
    this.getDirectionButton = getDirectionButton;
    this.paymentMethodValueTextView = paymentMethodValueTextView;
    this.priceDetailBreakupView = priceDetailBreakupView;
    this.repeatOrderButton = repeatOrderButton;
    this.topSeparatorView = topSeparatorView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOdOrderSummaryListItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOdOrderSummaryListItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false here and attaches separately below, so the inflater returns the item root
    // itself rather than parent, while a non-null parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.layout_od_order_summary_list_item_view, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOdOrderSummaryListItemViewBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Each failed lookup breaks out of this block with id still holding the id that was not found.
    // For example, if cancel_my_order_button and repeat_order_button are both absent,
    // cancel_my_order_button is checked second and repeat_order_button seventh, so only
    // cancel_my_order_button is named.
    missingId: {
      id = R.id.at_store_button;
      PrimaryActionButton atStoreButton = ViewBindings.findChildViewById(rootView, id);
      if (atStoreButton == null) {
        break missingId;
      }

      id = R.id.cancel_my_order_button;
      PrimaryActionButton cancelMyOrderButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelMyOrderButton == null) {
        break missingId;
      }

      id = R.id.cd_applied_coupons_view;
      CDAppliedCouponsView cdAppliedCouponsView = ViewBindings.findChildViewById(rootView, id);
      if (cdAppliedCouponsView == null) {
        break missingId;
      }

      id = R.id.get_direction_button;
      PrimaryActionButton getDirectionButton = ViewBindings.findChildViewById(rootView, id);
      if (getDirectionButton == null) {
        break missingId;
      }

      id = R.id.payment_method_value_text_view;
      TextView paymentMethodValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodValueTextView == null) {
        break missingId;
      }

      id = R.id.price_detail_breakup_view;
      PriceDetailBreakupView priceDetailBreakupView = ViewBindings.findChildViewById(rootView, id);
      if (priceDetailBreakupView == null) {
        break missingId;
      }

      id = R.id.repeat_order_button;
      PrimaryActionButton repeatOrderButton = ViewBindings.findChildViewById(rootView, id);
      if (repeatOrderButton == null) {
        break missingId;
      }

      id = R.id.top_separator_view;
      View topSeparatorView = ViewBindings.findChildViewById(rootView, id);
      if (topSeparatorView == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; the cast requires the bound root to be a
      // LinearLayout, otherwise a ClassCastException is thrown instead of the missing-view error.
      return new LayoutOdOrderSummaryListItemViewBinding((LinearLayout) rootView, atStoreButton,
          cancelMyOrderButton, cdAppliedCouponsView, getDirectionButton, paymentMethodValueTextView,
          priceDetailBreakupView, repeatOrderButton, topSeparatorView);
    }
    // Only reached through a break, so getResourceName turns the id of the first absent child into
    // its full package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
