/*
 * Wraps the customer detail row of the order detail list: a LinearLayout root holding one
 * COCustomerDetailView from the confirm order flow. inflate builds the row from its layout
 * resource and passes it to bind. bind returns a holder only when that single child is found.
 */
package com.norbelor.modisoftrewards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norbelor.modisoftrewards.R;
import com.norbelor.modisoftrewards.activities.check_out_flow.confirm_order.confirm_order_list_items.co_customer_detail_list_item_view.COCustomerDetailView;

public final class LayoutOdCustomerDetailListItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final COCustomerDetailView coCustomerDetailView;

  private LayoutOdCustomerDetailListItemViewBinding(@NonNull LinearLayout rootView,
      @NonNull COCustomerDetailView coCustomerDetailView) {
    this.rootView = rootView;
    this.coCustomerDetailView = coCustomerDetailView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOdCustomerDetailListItemViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent the row keeps default layout params until the caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOdCustomerDetailListItemViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false here, so the parent only supplies layout params; with attachToParent true
    // the parent must be non-null for the addView below.
    final View root = inflater.inflate(R.layout.layout_od_customer_detail_list_item_view, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOdCustomerDetailListItemViewBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // With only one lookup, the block exits either by returning the holder or by breaking to the
    // throw for co_customer_detail_view.
    missingId: {
      id = R.id.co_customer_detail_view;
      // The lookup result is cast to COCustomerDetailView, so the layout must declare that class
      // under this ID.
      COCustomerDetailView coCustomerDetailView = ViewBindings.findChildViewById(rootView, id);
      if (coCustomerDetailView == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws.
      return new LayoutOdCustomerDetailListItemViewBinding((LinearLayout) rootView,
          coCustomerDetailView);
    }
    // id can only be co_customer_detail_view here, the sole lookup in the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
