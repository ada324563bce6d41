/*
 * Binds the order coupons layout, a ConstraintLayout root with a close button, heading texts, two
 * LinearLayout containers, a message text and a RecyclerView, to typed final fields. Callers
 * inflate it or pass an existing root to bind, which finds all seven children in declaration order
 * and builds the binding only when every lookup succeeds. Both containers and the message text are
 * required even though the binding itself never changes their visibility, so any view switching is
 * left to whatever code uses these fields.
 */
package com.norbelor.modisoftrewards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norbelor.modisoftrewards.R;

public final class LayoutOrderCouponsViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final TextView couponsHeadingTextView;

  @NonNull
  public final TextView couponsSubHeadingTextView;

  @NonNull
  public final LinearLayout couponsView;

  @NonNull
  public final TextView noCouponsMessageTextView;

  @NonNull
  public final LinearLayout noCouponsView;

  /**
   * Bound as a plain RecyclerView; this binding sets no adapter or layout manager, so the caller
   * must supply both before the list shows anything.
   */
  @NonNull
  public final RecyclerView orderCouponsRecyclerView;

  private LayoutOrderCouponsViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton closeButton, @NonNull TextView couponsHeadingTextView,
      @NonNull TextView couponsSubHeadingTextView, @NonNull LinearLayout couponsView,
      @NonNull TextView noCouponsMessageTextView, @NonNull LinearLayout noCouponsView,
      @NonNull RecyclerView orderCouponsRecyclerView) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.couponsHeadingTextView = couponsHeadingTextView;
    this.couponsSubHeadingTextView = couponsSubHeadingTextView;
    this.couponsView = couponsView;
    this.noCouponsMessageTextView = noCouponsMessageTextView;
    this.noCouponsView = noCouponsView;
    this.orderCouponsRecyclerView = orderCouponsRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOrderCouponsViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and gets no container layout
    // parameters; the caller must place getRoot in a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOrderCouponsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed so the inflater returns the root of this layout rather than parent; when
    // attachToParent is true, addView runs on parent, which must then be non-null.
    View root = inflater.inflate(R.layout.layout_order_coupons_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOrderCouponsViewBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // The seven checks run from close_button to order_coupons_recycler_view, and the first failure
    // ends the block. For example, a layout lacking both coupons_view and no_coupons_view reports
    // coupons_view, the fourth check, since no_coupons_view is only checked sixth.
    missingId: {
      id = R.id.close_button;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.coupons_heading_text_view;
      TextView couponsHeadingTextView = ViewBindings.findChildViewById(rootView, id);
      if (couponsHeadingTextView == null) {
        break missingId;
      }

      id = R.id.coupons_sub_heading_text_view;
      TextView couponsSubHeadingTextView = ViewBindings.findChildViewById(rootView, id);
      if (couponsSubHeadingTextView == null) {
        break missingId;
      }

      id = R.id.coupons_view;
      LinearLayout couponsView = ViewBindings.findChildViewById(rootView, id);
      if (couponsView == null) {
        break missingId;
      }

      id = R.id.no_coupons_message_text_view;
      TextView noCouponsMessageTextView = ViewBindings.findChildViewById(rootView, id);
      if (noCouponsMessageTextView == null) {
        break missingId;
      }

      id = R.id.no_coupons_view;
      LinearLayout noCouponsView = ViewBindings.findChildViewById(rootView, id);
      if (noCouponsView == null) {
        break missingId;
      }

      id = R.id.order_coupons_recycler_view;
      RecyclerView orderCouponsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (orderCouponsRecyclerView == null) {
        break missingId;
      }

      // Reached only when all seven children exist; the root must also be a ConstraintLayout, or
      // this cast throws ClassCastException.
      return new LayoutOrderCouponsViewBinding((ConstraintLayout) rootView, closeButton,
          couponsHeadingTextView, couponsSubHeadingTextView, couponsView, noCouponsMessageTextView,
          noCouponsView, orderCouponsRecyclerView);
    }
    // Only a break reaches this point, so id names the first child not found and getResourceName
    // converts it into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
