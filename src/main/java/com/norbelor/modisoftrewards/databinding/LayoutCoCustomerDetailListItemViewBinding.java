/*
 * Binds the layout_co_customer_detail_list_item_view layout to a typed field for its single
 * required child, a COCustomerDetailView with id co_customer_detail_view. inflate creates the view
 * tree and passes its root to bind. bind finds the child and builds the binding through the
 * private constructor, or throws if the child is absent.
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

public final class LayoutCoCustomerDetailListItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final COCustomerDetailView coCustomerDetailView;

  private LayoutCoCustomerDetailListItemViewBinding(@NonNull LinearLayout rootView,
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
  public static LayoutCoCustomerDetailListItemViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCoCustomerDetailListItemViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only informs inflation; attaching is left to the explicit addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_co_customer_detail_list_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCoCustomerDetailListItemViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // There is one lookup, so whenever the block is left by break, id holds
    // co_customer_detail_view.
    missingId: {
      id = R.id.co_customer_detail_view;
      COCustomerDetailView coCustomerDetailView = ViewBindings.findChildViewById(rootView, id);
      if (coCustomerDetailView == null) {
        break missingId;
      }

      // The root must be a LinearLayout; otherwise this cast throws ClassCastException.
      return new LayoutCoCustomerDetailListItemViewBinding((LinearLayout) rootView,
          coCustomerDetailView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
