/*
 * Binds a LinearLayout root that holds a single RecyclerView for selected payment methods. inflate
 * creates the tree and hands it to bind, which resolves that one child or throws with its ID.
 */
package com.norbelor.modisoftrewards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norbelor.modisoftrewards.R;

public final class LayoutSelectedPaymentMethodListItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView selectedPaymentMethodRecyclerView;

  private LayoutSelectedPaymentMethodListItemViewBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView selectedPaymentMethodRecyclerView) {
    this.rootView = rootView;
    this.selectedPaymentMethodRecyclerView = selectedPaymentMethodRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSelectedPaymentMethodListItemViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSelectedPaymentMethodListItemViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root, not the parent, comes back. Attachment is done by
    // addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_selected_payment_method_list_item_view, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSelectedPaymentMethodListItemViewBinding bind(@NonNull View rootView) {
    // With one child, id can only be selected_payment_method_recycler_view when the error path
    // runs; the labelled block keeps the same shape as the multi-child bindings.
    int id;
    missingId: {
      id = R.id.selected_payment_method_recycler_view;
      RecyclerView selectedPaymentMethodRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (selectedPaymentMethodRecyclerView == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout.
      return new LayoutSelectedPaymentMethodListItemViewBinding((LinearLayout) rootView,
          selectedPaymentMethodRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
