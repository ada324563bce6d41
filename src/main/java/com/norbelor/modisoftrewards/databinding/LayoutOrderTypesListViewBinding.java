/*
 * Wraps the order-types list layout, a LinearLayout root holding a single RecyclerView, and
 * exposes that RecyclerView as a typed field. The inflate methods create the view hierarchy and
 * hand it to bind, which fails loudly when the RecyclerView ID is absent instead of returning a
 * binding with a null field.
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

public final class LayoutOrderTypesListViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView orderTypesListRecyclerView;

  private LayoutOrderTypesListViewBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView orderTypesListRecyclerView) {
    this.rootView = rootView;
    this.orderTypesListRecyclerView = orderTypesListRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOrderTypesListViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and attaching off.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOrderTypesListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; the parent only shapes layout params, and addView
    // below attaches when asked, requiring a non-null parent in that case.
    View root = inflater.inflate(R.layout.layout_order_types_list_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOrderTypesListViewBinding bind(@NonNull View rootView) {
    // Looks up the required child view; if it is missing it is reported by its ID.
    int id;
    missingId: {
      id = R.id.order_types_list_recycler_view;
      RecyclerView orderTypesListRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (orderTypesListRecyclerView == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws a ClassCastException.
      return new LayoutOrderTypesListViewBinding((LinearLayout) rootView,
          orderTypesListRecyclerView);
    }
    // The error text carries the full resource name of the missing ID, not its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
