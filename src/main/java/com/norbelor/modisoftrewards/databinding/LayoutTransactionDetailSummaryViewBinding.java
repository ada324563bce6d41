/*
 * Binds the transaction summary layout, a LinearLayout with text views for earned, redeemed,
 * subtotal, tax and total values. Both inflate overloads end in bind. bind looks up the five
 * children in that order and builds the binding only when every one exists. A missing child
 * produces an exception naming its ID, and views after it in the order are not checked.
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

public final class LayoutTransactionDetailSummaryViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView earnedValueTextView;

  @NonNull
  public final TextView redeemedValueTextView;

  @NonNull
  public final TextView subTotalValueTextView;

  @NonNull
  public final TextView taxValueTextView;

  @NonNull
  public final TextView totalValueTextView;

  /**
   * Private so that construction happens only in bind, after its null checks.
   */
  private LayoutTransactionDetailSummaryViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView earnedValueTextView, @NonNull TextView redeemedValueTextView,
      @NonNull TextView subTotalValueTextView, @NonNull TextView taxValueTextView,
      @NonNull TextView totalValueTextView) {
    this.rootView = rootView;
    this.earnedValueTextView = earnedValueTextView;
    this.redeemedValueTextView = redeemedValueTextView;
    this.subTotalValueTextView = subTotalValueTextView;
    this.taxValueTextView = taxValueTextView;
    this.totalValueTextView = totalValueTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTransactionDetailSummaryViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless inflation; the root receives no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTransactionDetailSummaryViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so that the returned view is this layout's root, which bind needs
    // even when a parent is given.
    View root = inflater.inflate(R.layout.layout_transaction_detail_summary_view, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTransactionDetailSummaryViewBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Each lookup sets id before searching, so a break always leaves id naming the view that was
    // not found. If tax_value_text_view is the first missing view, id ends there and
    // total_value_text_view is never looked up.
    missingId: {
      id = R.id.earned_value_text_view;
      TextView earnedValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (earnedValueTextView == null) {
        break missingId;
      }

      id = R.id.redeemed_value_text_view;
      TextView redeemedValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (redeemedValueTextView == null) {
        break missingId;
      }

      id = R.id.sub_total_value_text_view;
      TextView subTotalValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (subTotalValueTextView == null) {
        break missingId;
      }

      id = R.id.tax_value_text_view;
      TextView taxValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (taxValueTextView == null) {
        break missingId;
      }

      id = R.id.total_value_text_view;
      TextView totalValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (totalValueTextView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root element is not a LinearLayout.
      return new LayoutTransactionDetailSummaryViewBinding((LinearLayout) rootView,
          earnedValueTextView, redeemedValueTextView, subTotalValueTextView, taxValueTextView,
          totalValueTextView);
    }
    // id holds the failed lookup's value, so the resource name reported is the missing view's.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
