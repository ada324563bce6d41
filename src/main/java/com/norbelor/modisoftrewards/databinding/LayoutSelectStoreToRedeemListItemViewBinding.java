/*
 * Wraps the store-to-redeem list item layout, whose LinearLayout root holds three text views for
 * an amount, a store address and a store name. The static inflate methods create the view tree and
 * pass its root to bind. bind resolves the three children in a fixed order and builds the binding
 * only when all of them are present.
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

public final class LayoutSelectStoreToRedeemListItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView amountTextView;

  @NonNull
  public final TextView storeAddressTextView;

  @NonNull
  public final TextView storeNameTextView;

  private LayoutSelectStoreToRedeemListItemViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView amountTextView, @NonNull TextView storeAddressTextView,
      @NonNull TextView storeNameTextView) {
    this.rootView = rootView;
    this.amountTextView = amountTextView;
    this.storeAddressTextView = storeAddressTextView;
    this.storeNameTextView = storeNameTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSelectStoreToRedeemListItemViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSelectStoreToRedeemListItemViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // bind must receive the inflated root, not the parent. Inflating with attachToRoot true would
    // return the parent, so attaching is done separately below.
    View root = inflater.inflate(R.layout.layout_select_store_to_redeem_list_item_view, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSelectStoreToRedeemListItemViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run amount, then address, then name. If both the address and the name were absent,
    // the checks stop at store_address_text_view and report only that ID.
    missingId: {
      id = R.id.amount_text_view;
      TextView amountTextView = ViewBindings.findChildViewById(rootView, id);
      if (amountTextView == null) {
        break missingId;
      }

      id = R.id.store_address_text_view;
      TextView storeAddressTextView = ViewBindings.findChildViewById(rootView, id);
      if (storeAddressTextView == null) {
        break missingId;
      }

      id = R.id.store_name_text_view;
      TextView storeNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (storeNameTextView == null) {
        break missingId;
      }

      // All three children were found, so the binding is built; getRoot later returns this same
      // root view.
      return new LayoutSelectStoreToRedeemListItemViewBinding((LinearLayout) rootView,
          amountTextView, storeAddressTextView, storeNameTextView);
    }
    // Reached only through a break, so id holds the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
