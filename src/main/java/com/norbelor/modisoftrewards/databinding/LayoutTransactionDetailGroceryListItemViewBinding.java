/*
 * Binds one grocery line of a transaction detail, a LinearLayout with amount, description and
 * quantity text views. inflate creates the row and routes it through bind. bind resolves the three
 * views in that order and returns a binding only if all are found. Otherwise it throws an
 * exception naming the first missing ID, so callers can use every field without null checks.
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

public final class LayoutTransactionDetailGroceryListItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView amountValueTextView;

  @NonNull
  public final TextView descValueTextView;

  @NonNull
  public final TextView qtyValueTextView;

  /**
   * Private; bind is the only caller and passes only non-null views.
   */
  private LayoutTransactionDetailGroceryListItemViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView amountValueTextView, @NonNull TextView descValueTextView,
      @NonNull TextView qtyValueTextView) {
    this.rootView = rootView;
    this.amountValueTextView = amountValueTextView;
    this.descValueTextView = descValueTextView;
    this.qtyValueTextView = qtyValueTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTransactionDetailGroceryListItemViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent the inflater drops parent-dependent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTransactionDetailGroceryListItemViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that the inflater returns the row itself; the optional attach below then
    // keeps bind working on that row.
    View root = inflater.inflate(R.layout.layout_transaction_detail_grocery_list_item_view, parent, false);
    // attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTransactionDetailGroceryListItemViewBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // If amount_value_text_view is found but desc_value_text_view is not, the break leaves id at
    // R.id.desc_value_text_view and the quantity lookup is skipped.
    missingId: {
      id = R.id.amount_value_text_view;
      TextView amountValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (amountValueTextView == null) {
        break missingId;
      }

      id = R.id.desc_value_text_view;
      TextView descValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (descValueTextView == null) {
        break missingId;
      }

      id = R.id.qty_value_text_view;
      TextView qtyValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (qtyValueTextView == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root; any other root element type throws ClassCastException.
      return new LayoutTransactionDetailGroceryListItemViewBinding((LinearLayout) rootView,
          amountValueTextView, descValueTextView, qtyValueTextView);
    }
    // Converts the failed lookup's ID into a resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
