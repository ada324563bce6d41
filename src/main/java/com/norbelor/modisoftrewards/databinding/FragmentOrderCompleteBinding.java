/*
 * Binds the fragment_order_complete layout, all under a ConstraintLayout root. It exposes a
 * continue-shopping button, the nav bar, order ID heading and value texts, a payment method text,
 * a success message text and a top container. Whether reached from inflate or called directly,
 * bind checks each of the seven views by ID. It either builds the holder or throws naming the
 * first absent view. The holder only stores references and sets no text or listeners itself.
 */
package com.norbelor.modisoftrewards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norbelor.modisoftrewards.R;
import com.norbelor.modisoftrewards.activities.dashboard.common_bar_view.custom_nav_bar_view.CustomNavBarView;
import com.norbelor.modisoftrewards.activities.dashboard.primary_action_button.PrimaryActionButton;

public final class FragmentOrderCompleteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PrimaryActionButton continueShoppingButton;

  @NonNull
  public final CustomNavBarView customNavBarView;

  /**
   * The heading and value for the order ID are two distinct TextViews with separate IDs, looked up
   * one after the other in bind.
   */
  @NonNull
  public final TextView orderIdHeadingTextView;

  @NonNull
  public final TextView orderIdValueTextView;

  @NonNull
  public final TextView paymentMethodInfoTextView;

  @NonNull
  public final TextView successMessageTextView;

  @NonNull
  public final LinearLayout topView;

  /**
   * Receives the root and seven views only from bind, and stores them without validating.
   */
  private FragmentOrderCompleteBinding(@NonNull ConstraintLayout rootView,
      @NonNull PrimaryActionButton continueShoppingButton,
      @NonNull CustomNavBarView customNavBarView, @NonNull TextView orderIdHeadingTextView,
      @NonNull TextView orderIdValueTextView, @NonNull TextView paymentMethodInfoTextView,
      @NonNull TextView successMessageTextView, @NonNull LinearLayout topView) {
    this.rootView = rootView;
    this.continueShoppingButton = continueShoppingButton;
    this.customNavBarView = customNavBarView;
    this.orderIdHeadingTextView = orderIdHeadingTextView;
    this.orderIdValueTextView = orderIdValueTextView;
    this.paymentMethodInfoTextView = paymentMethodInfoTextView;
    this.successMessageTextView = successMessageTextView;
    this.topView = topView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false), returning a tree that belongs to no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false means parent only affects LayoutParams; the next
    // check decides attachment.
    View root = inflater.inflate(R.layout.fragment_order_complete, parent, false);
    // When attachToParent is true, parent has to be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderCompleteBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be named in the exception.
    int id;
    // Seven lookups share this block, and any null result breaks out with id left at the failed
    // lookup.
    missingId: {
      id = R.id.continue_shopping_button;
      PrimaryActionButton continueShoppingButton = ViewBindings.findChildViewById(rootView, id);
      if (continueShoppingButton == null) {
        break missingId;
      }

      id = R.id.custom_nav_bar_view;
      CustomNavBarView customNavBarView = ViewBindings.findChildViewById(rootView, id);
      if (customNavBarView == null) {
        break missingId;
      }

      id = R.id.order_id_heading_text_view;
      TextView orderIdHeadingTextView = ViewBindings.findChildViewById(rootView, id);
      if (orderIdHeadingTextView == null) {
        break missingId;
      }

      id = R.id.order_id_value_text_view;
      TextView orderIdValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (orderIdValueTextView == null) {
        break missingId;
      }

      id = R.id.payment_method_info_text_view;
      TextView paymentMethodInfoTextView = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodInfoTextView == null) {
        break missingId;
      }

      id = R.id.success_message_text_view;
      TextView successMessageTextView = ViewBindings.findChildViewById(rootView, id);
      if (successMessageTextView == null) {
        break missingId;
      }

      id = R.id.top_view;
      LinearLayout topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      // Every view has been found at this point; the cast needs the root itself to be a
      // ConstraintLayout.
      return new FragmentOrderCompleteBinding((ConstraintLayout) rootView,
          continueShoppingButton, customNavBarView, orderIdHeadingTextView, orderIdValueTextView,
          paymentMethodInfoTextView, successMessageTextView, topView);
    }
    // Example: if order_id_value_text_view is missing, the lookups for the button, nav bar and
    // heading pass and the fourth breaks. The message then gives order_id_value_text_view's full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
