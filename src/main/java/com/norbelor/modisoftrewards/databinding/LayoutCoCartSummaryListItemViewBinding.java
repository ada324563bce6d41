/*
 * Binds the children of the layout_co_cart_summary_list_item_view layout to typed final fields, so
 * callers can reach each view without doing their own lookups. inflate builds the view tree from
 * that layout and hands its root to bind. bind finds seven children by id, wraps one of them in a
 * nested binding, and passes them all to the private constructor. A binding is either complete or
 * not created at all, because bind throws on the first id it cannot find.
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
import com.norbelor.modisoftrewards.activities.dashboard.price_detail_breakup_view.PriceDetailBreakupView;
import com.norbelor.modisoftrewards.activities.dashboard.primary_action_button.PrimaryActionButton;

public final class LayoutCoCartSummaryListItemViewBinding implements ViewBinding {
  /**
   * The layout root is kept private and exposed only through getRoot, typed as the LinearLayout
   * that bind casts it to.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PrimaryActionButton changePaymentMethodButton;

  @NonNull
  public final FrameLayout googlePayButtonBackView;

  /**
   * Holds the nested binding that bind builds from the child with id google_pay_button_view, not
   * that child view itself.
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
  public final TextView termsTextView;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private LayoutCoCartSummaryListItemViewBinding(@NonNull LinearLayout rootView,
      @NonNull PrimaryActionButton changePaymentMethodButton,
      @NonNull FrameLayout googlePayButtonBackView,
      @NonNull LayoutGooglepayBuyWithButtonBinding googlePayButtonView,
      @NonNull PrimaryActionButton payButton, @NonNull PriceDetailBreakupView priceDetailBreakupView,
      @NonNull TextView selectedPaymentMethodValueTextView, @NonNull TextView termsTextView) {
    this.rootView = rootView;
    this.changePaymentMethodButton = changePaymentMethodButton;
    this.googlePayButtonBackView = googlePayButtonBackView;
    this.googlePayButtonView = googlePayButtonView;
    this.payButton = payButton;
    this.priceDetailBreakupView = priceDetailBreakupView;
    this.selectedPaymentMethodValueTextView = selectedPaymentMethodValueTextView;
    this.termsTextView = termsTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is neither attached anywhere nor given layout params from
   * a container; the caller must add getRoot() to a parent itself.
   */
  @NonNull
  public static LayoutCoCartSummaryListItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCoCartSummaryListItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives parent only to inform inflation, and false for attaching; attaching
    // happens through the explicit addView below. When attachToParent is true, parent must be
    // non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_co_cart_summary_list_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the children in a fixed order and reports the first one that is missing. For example,
   * if change_payment_method_button and google_pay_button_back_view are found but
   * google_pay_button_view is not, id still holds google_pay_button_view when the break runs, and
   * the exception names that id.
   */
  @NonNull
  public static LayoutCoCartSummaryListItemViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.change_payment_method_button;
      PrimaryActionButton changePaymentMethodButton = ViewBindings.findChildViewById(rootView, id);
      if (changePaymentMethodButton == null) {
        break missingId;
      }

      id = R.id.google_pay_button_back_view;
      FrameLayout googlePayButtonBackView = ViewBindings.findChildViewById(rootView, id);
      if (googlePayButtonBackView == null) {
        break missingId;
      }

      id = R.id.google_pay_button_view;
      // Typed as plain View because it is passed to the nested binding's bind instead of being
      // stored directly.
      View googlePayButtonView = ViewBindings.findChildViewById(rootView, id);
      if (googlePayButtonView == null) {
        break missingId;
      }
      // Runs only after the null check above, so the nested bind never receives null.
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

      id = R.id.terms_text_view;
      TextView termsTextView = ViewBindings.findChildViewById(rootView, id);
      if (termsTextView == null) {
        break missingId;
      }

      // Reached only if every lookup succeeded. The cast throws ClassCastException if the layout
      // root is not a LinearLayout.
      return new LayoutCoCartSummaryListItemViewBinding((LinearLayout) rootView,
          changePaymentMethodButton, googlePayButtonBackView, binding_googlePayButtonView, payButton,
          priceDetailBreakupView, selectedPaymentMethodValueTextView, termsTextView);
    }
    // Reached only through a break, so id holds the resource id of the lookup that returned null.
    // getResourceName turns it into a package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
