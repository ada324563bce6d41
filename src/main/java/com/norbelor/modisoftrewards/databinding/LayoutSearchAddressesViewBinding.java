/*
 * Binds the address-search layout, whose single required child is the RecyclerView that lists
 * results. The inflate overloads create the view tree, and bind checks that the list is present
 * before building the instance through the private constructor. The root must be a LinearLayout.
 * If the list is missing, bind throws a NullPointerException naming its ID.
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

public final class LayoutSearchAddressesViewBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; bind fills it with the cast root view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView searchAddressesRecyclerView;

  private LayoutSearchAddressesViewBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView searchAddressesRecyclerView) {
    this.rootView = rootView;
    this.searchAddressesRecyclerView = searchAddressesRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSearchAddressesViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves attaching to the caller and gives the root no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSearchAddressesViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps the inflater from attaching. addView then attaches only on request,
    // and on that path parent must be non-null.
    View root = inflater.inflate(R.layout.layout_search_addresses_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSearchAddressesViewBinding bind(@NonNull View rootView) {
    int id;
    // The block has a single check, so reaching the code after it always means
    // search_addresses_recycler_view was not found below the root.
    missingId: {
      id = R.id.search_addresses_recycler_view;
      RecyclerView searchAddressesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (searchAddressesRecyclerView == null) {
        break missingId;
      }

      // Throws ClassCastException here if the root is not a LinearLayout, after the child lookup
      // has already succeeded.
      return new LayoutSearchAddressesViewBinding((LinearLayout) rootView,
          searchAddressesRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
