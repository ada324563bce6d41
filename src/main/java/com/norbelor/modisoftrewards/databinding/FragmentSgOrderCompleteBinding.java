/*
 * Wraps the fragment_sg_order_complete layout, whose root ConstraintLayout holds ten named
 * children. These are a PrimaryActionButton, a QRCodeView, two layout containers and six
 * TextViews, four of them heading/value pairs for the order id and payment method. Both inflate
 * overloads end in bind, which resolves all ten by id in field declaration order and passes them
 * to the private constructor, or throws naming the first one missing. Nothing here sets text or
 * listeners; the binding only holds references for callers to fill in.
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
import com.norbelor.modisoftrewards.activities.dashboard.primary_action_button.PrimaryActionButton;
import com.norbelor.modisoftrewards.activities.dashboard.qr_code_view.QRCodeView;

public final class FragmentSgOrderCompleteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PrimaryActionButton continueShoppingButton;

  @NonNull
  public final TextView messageTextView;

  @NonNull
  public final LinearLayout orderDetailView;

  @NonNull
  public final TextView orderIdHeadingTextView;

  @NonNull
  public final TextView orderIdValueTextView;

  @NonNull
  public final TextView paymentMethodHeadingTextView;

  @NonNull
  public final TextView paymentMethodValueTextView;

  @NonNull
  public final QRCodeView qrCodeView;

  @NonNull
  public final TextView successMessageTextView;

  /**
   * A nested ConstraintLayout, separate from rootView even though both share the type; it is found
   * by the top_view id rather than being the root.
   */
  @NonNull
  public final ConstraintLayout topView;

  private FragmentSgOrderCompleteBinding(@NonNull ConstraintLayout rootView,
      @NonNull PrimaryActionButton continueShoppingButton, @NonNull TextView messageTextView,
      @NonNull LinearLayout orderDetailView, @NonNull TextView orderIdHeadingTextView,
      @NonNull TextView orderIdValueTextView, @NonNull TextView paymentMethodHeadingTextView,
      @NonNull TextView paymentMethodValueTextView, @NonNull QRCodeView qrCodeView,
      @NonNull TextView successMessageTextView, @NonNull ConstraintLayout topView) {
    this.rootView = rootView;
    this.continueShoppingButton = continueShoppingButton;
    this.messageTextView = messageTextView;
    this.orderDetailView = orderDetailView;
    this.orderIdHeadingTextView = orderIdHeadingTextView;
    this.orderIdValueTextView = orderIdValueTextView;
    this.paymentMethodHeadingTextView = paymentMethodHeadingTextView;
    this.paymentMethodValueTextView = paymentMethodValueTextView;
    this.qrCodeView = qrCodeView;
    this.successMessageTextView = successMessageTextView;
    this.topView = topView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSgOrderCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false), so the root is neither attached nor given
    // layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSgOrderCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the new root instead of parent; attaching, when
    // asked, happens on the next lines.
    View root = inflater.inflate(R.layout.fragment_sg_order_complete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSgOrderCompleteBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      // Lookups run in declaration order, and with several views missing only the first failing id
      // is reported. For example, if both qr_code_view and top_view are absent, the message names
      // qr_code_view.
      id = R.id.continue_shopping_button;
      PrimaryActionButton continueShoppingButton = ViewBindings.findChildViewById(rootView, id);
      if (continueShoppingButton == null) {
        break missingId;
      }

      id = R.id.message_text_view;
      TextView messageTextView = ViewBindings.findChildViewById(rootView, id);
      if (messageTextView == null) {
        break missingId;
      }

      id = R.id.order_detail_view;
      LinearLayout orderDetailView = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailView == null) {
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

      id = R.id.payment_method_heading_text_view;
      TextView paymentMethodHeadingTextView = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodHeadingTextView == null) {
        break missingId;
      }

      id = R.id.payment_method_value_text_view;
      TextView paymentMethodValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodValueTextView == null) {
        break missingId;
      }

      id = R.id.qr_code_view;
      QRCodeView qrCodeView = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeView == null) {
        break missingId;
      }

      id = R.id.success_message_text_view;
      TextView successMessageTextView = ViewBindings.findChildViewById(rootView, id);
      if (successMessageTextView == null) {
        break missingId;
      }

      id = R.id.top_view;
      // top_view is a LinearLayout in fragment_search_items, and R.id values are app-wide. The
      // generic lookup here checks the result against ConstraintLayout on assignment, so a
      // top_view of another type in this layout would throw ClassCastException.
      ConstraintLayout topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      // Casting rootView to ConstraintLayout assumes it is this layout's root, and the cast
      // happens only after all ten lookups succeeded.
      return new FragmentSgOrderCompleteBinding((ConstraintLayout) rootView, continueShoppingButton,
          messageTextView, orderDetailView, orderIdHeadingTextView, orderIdValueTextView,
          paymentMethodHeadingTextView, paymentMethodValueTextView, qrCodeView, successMessageTextView,
          topView);
    }
    // Each break leaves id at the failing lookup, so getResourceName converts exactly that id to
    // its package:type/name string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
