/*
 * Wraps the layout_add_payment_method_list_item_view layout, whose LinearLayout root must contain
 * one RecyclerView with id add_payment_method_recycler_view. inflate delegates to bind, which
 * fails with a NullPointerException naming that id when it is absent.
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

public final class LayoutAddPaymentMethodListItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView addPaymentMethodRecyclerView;

  private LayoutAddPaymentMethodListItemViewBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView addPaymentMethodRecyclerView) {
    this.rootView = rootView;
    this.addPaymentMethodRecyclerView = addPaymentMethodRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAddPaymentMethodListItemViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, leaving the returned root without
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAddPaymentMethodListItemViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_add_payment_method_list_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAddPaymentMethodListItemViewBinding bind(@NonNull View rootView) {
    // id is set before the lookup so the code after the labelled block can name it. With a single
    // required view, the only failing case is that RecyclerView missing.
    int id;
    missingId: {
      id = R.id.add_payment_method_recycler_view;
      RecyclerView addPaymentMethodRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (addPaymentMethodRecyclerView == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout.
      return new LayoutAddPaymentMethodListItemViewBinding((LinearLayout) rootView,
          addPaymentMethodRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
