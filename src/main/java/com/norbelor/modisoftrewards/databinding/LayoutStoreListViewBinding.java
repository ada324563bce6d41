/*
 * Binds a LinearLayout that holds a single RecyclerView for the store list. inflate creates the
 * layout and passes it to bind. bind returns the binding only if the RecyclerView is found under
 * the root, and otherwise throws naming its ID.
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

public final class LayoutStoreListViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView storeListRecyclerView;

  private LayoutStoreListViewBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView storeListRecyclerView) {
    this.rootView = rootView;
    this.storeListRecyclerView = storeListRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStoreListViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStoreListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching happens below so that bind gets the
    // inflated root.
    View root = inflater.inflate(R.layout.layout_store_list_view, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStoreListViewBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // With only one lookup, a break here can only mean store_list_recycler_view is absent.
    missingId: {
      id = R.id.store_list_recycler_view;
      RecyclerView storeListRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (storeListRecyclerView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new LayoutStoreListViewBinding((LinearLayout) rootView, storeListRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
