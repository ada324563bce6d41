/*
 * Wraps the order-types layout, a LinearLayout root with one RecyclerView, and exposes the
 * RecyclerView as a typed field. inflate creates the hierarchy and passes it to bind. bind either
 * returns a fully populated binding or throws naming the missing view.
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

public final class LayoutOrderTypesViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView orderTypesRecyclerView;

  private LayoutOrderTypesViewBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView orderTypesRecyclerView) {
    this.rootView = rootView;
    this.orderTypesRecyclerView = orderTypesRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOrderTypesViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attaching off, so no parent layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOrderTypesViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and then calling addView separately means attachToParent true with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_order_types_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOrderTypesViewBinding bind(@NonNull View rootView) {
    // Looks up the required child view; if it is missing it is reported by its ID.
    int id;
    missingId: {
      id = R.id.order_types_recycler_view;
      // If a view with this ID exists but is not a RecyclerView, the generic lookup's assignment
      // throws a ClassCastException rather than taking the missing-view path.
      RecyclerView orderTypesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (orderTypesRecyclerView == null) {
        break missingId;
      }

      // Requires a LinearLayout root to match getRoot's return type.
      return new LayoutOrderTypesViewBinding((LinearLayout) rootView, orderTypesRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
