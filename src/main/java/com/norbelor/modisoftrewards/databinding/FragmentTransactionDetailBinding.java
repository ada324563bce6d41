/*
 * Inflates or wraps the fragment_transaction_detail layout and exposes its nav bar, three text
 * views and a RecyclerView as typed fields under a LinearLayout root. The inflate path and a
 * direct bind call meet in bind, which requires all five children before constructing, so a
 * partial binding cannot be created. getRoot hands back the LinearLayout for the caller to place
 * in a parent or return as a fragment view.
 */
package com.norbelor.modisoftrewards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norbelor.modisoftrewards.R;
import com.norbelor.modisoftrewards.activities.dashboard.common_bar_view.custom_nav_bar_view.CustomNavBarView;

public final class FragmentTransactionDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomNavBarView customNavBarView;

  @NonNull
  public final TextView storeAddressTextView;

  @NonNull
  public final TextView storeNameTextView;

  @NonNull
  public final TextView tranInfoTextView;

  @NonNull
  public final RecyclerView transactionRecyclerView;

  private FragmentTransactionDetailBinding(@NonNull LinearLayout rootView,
      @NonNull CustomNavBarView customNavBarView, @NonNull TextView storeAddressTextView,
      @NonNull TextView storeNameTextView, @NonNull TextView tranInfoTextView,
      @NonNull RecyclerView transactionRecyclerView) {
    this.rootView = rootView;
    this.customNavBarView = customNavBarView;
    this.storeAddressTextView = storeAddressTextView;
    this.storeNameTextView = storeNameTextView;
    this.tranInfoTextView = tranInfoTextView;
    this.transactionRecyclerView = transactionRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTransactionDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater cannot turn the root's layout_ attributes into layout
    // params, so whoever adds the returned root decides its sizing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTransactionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_transaction_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTransactionDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order and stop at the first miss. Since id holds the id just searched,
    // the message after the block names that view, for example tran_info_text_view when the first
    // three exist and it does not.
    missingId: {
      id = R.id.custom_nav_bar_view;
      CustomNavBarView customNavBarView = ViewBindings.findChildViewById(rootView, id);
      if (customNavBarView == null) {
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

      id = R.id.tran_info_text_view;
      TextView tranInfoTextView = ViewBindings.findChildViewById(rootView, id);
      if (tranInfoTextView == null) {
        break missingId;
      }

      id = R.id.transaction_recycler_view;
      RecyclerView transactionRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (transactionRecyclerView == null) {
        break missingId;
      }

      // Reaching this line means all five lookups returned non-null. The cast throws
      // ClassCastException if the layout's root is not a LinearLayout.
      return new FragmentTransactionDetailBinding((LinearLayout) rootView, customNavBarView,
          storeAddressTextView, storeNameTextView, tranInfoTextView, transactionRecyclerView);
    }
    // getResourceName turns the int id into a package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
