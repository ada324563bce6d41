/*
 * Binds a layout holding a heading label and a RecyclerView under a LinearLayout root. The inflate
 * overloads build the view tree and pass its root to bind, which finds both children by id. bind
 * returns a holder only when both exist; otherwise it throws naming the first missing id.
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

public final class LayoutVehicleTypeViewBinding implements ViewBinding {
  /**
   * Root returned by getRoot; bind casts the given view to LinearLayout before storing it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView vehicleTypeHeadingTextView;

  /**
   * Only the RecyclerView itself is held; nothing here sets its adapter or layout manager, so the
   * caller must do that.
   */
  @NonNull
  public final RecyclerView vehicleTypesRecyclerView;

  private LayoutVehicleTypeViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView vehicleTypeHeadingTextView,
      @NonNull RecyclerView vehicleTypesRecyclerView) {
    this.rootView = rootView;
    this.vehicleTypeHeadingTextView = vehicleTypeHeadingTextView;
    this.vehicleTypesRecyclerView = vehicleTypesRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVehicleTypeViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVehicleTypeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the layout root as the returned view, which bind needs; the manual
    // addView attaches it and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_vehicle_type_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVehicleTypeViewBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      // The heading is looked up first, so when both views are missing the message names the
      // heading id.
      id = R.id.vehicle_type_heading_text_view;
      TextView vehicleTypeHeadingTextView = ViewBindings.findChildViewById(rootView, id);
      if (vehicleTypeHeadingTextView == null) {
        break missingId;
      }

      id = R.id.vehicle_types_recycler_view;
      RecyclerView vehicleTypesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (vehicleTypesRecyclerView == null) {
        break missingId;
      }

      return new LayoutVehicleTypeViewBinding((LinearLayout) rootView, vehicleTypeHeadingTextView,
          vehicleTypesRecyclerView);
    }
    // Turns the failed numeric id into its resource name so the exception message shows which view
    // is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
