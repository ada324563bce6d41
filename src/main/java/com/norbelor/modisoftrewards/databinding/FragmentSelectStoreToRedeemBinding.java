/*
 * Wraps the fragment_select_store_to_redeem layout, exposing its root LinearLayout, a
 * CustomNavBarView and a RecyclerView as final fields. Both inflate overloads end in bind, which
 * resolves the two children by id and either builds the binding or throws naming the missing id.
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
import com.norbelor.modisoftrewards.activities.dashboard.common_bar_view.custom_nav_bar_view.CustomNavBarView;

public final class FragmentSelectStoreToRedeemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomNavBarView customNavBarView;

  @NonNull
  public final RecyclerView storesRecyclerView;

  private FragmentSelectStoreToRedeemBinding(@NonNull LinearLayout rootView,
      @NonNull CustomNavBarView customNavBarView, @NonNull RecyclerView storesRecyclerView) {
    this.rootView = rootView;
    this.customNavBarView = customNavBarView;
    this.storesRecyclerView = storesRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectStoreToRedeemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectStoreToRedeemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, and parent, if given, supplies layout params. Attaching
    // happens by hand so that bind always receives the inflated root itself rather than parent.
    View root = inflater.inflate(R.layout.fragment_select_store_to_redeem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectStoreToRedeemBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      // custom_nav_bar_view is an app-wide R.id constant, so fragment_sg_confirm_order's binding
      // looks up the same value in its own layout.
      id = R.id.custom_nav_bar_view;
      CustomNavBarView customNavBarView = ViewBindings.findChildViewById(rootView, id);
      if (customNavBarView == null) {
        break missingId;
      }

      id = R.id.stores_recycler_view;
      RecyclerView storesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (storesRecyclerView == null) {
        break missingId;
      }

      return new FragmentSelectStoreToRedeemBinding((LinearLayout) rootView, customNavBarView,
          storesRecyclerView);
    }
    // Reached only through a break, with id naming the first view not found, in the order
    // custom_nav_bar_view then stores_recycler_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
