/*
 * Binds a layout made of a heading label and a RecyclerView under a LinearLayout root. inflate
 * creates the view tree and bind resolves both children by id. bind returns a holder when both are
 * found, or throws a NullPointerException naming the first id not found.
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

public final class LayoutVehicleColorViewBinding implements ViewBinding {
  /**
   * Root returned by getRoot; bind casts the given view to LinearLayout, so a layout with another
   * root class fails there.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView vehicleColorHeadingTextView;

  /**
   * Only the RecyclerView itself is held; nothing here sets its adapter or layout manager, so the
   * caller must do that.
   */
  @NonNull
  public final RecyclerView vehicleColorsRecyclerView;

  private LayoutVehicleColorViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView vehicleColorHeadingTextView,
      @NonNull RecyclerView vehicleColorsRecyclerView) {
    this.rootView = rootView;
    this.vehicleColorHeadingTextView = vehicleColorHeadingTextView;
    this.vehicleColorsRecyclerView = vehicleColorsRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVehicleColorViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVehicleColorViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated root as the return value, so bind receives the layout root
    // and not the parent; attaching is done with addView when requested, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.layout_vehicle_color_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVehicleColorViewBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      // The heading is checked first, so when both views are missing the message names the heading
      // id and the RecyclerView is never searched.
      id = R.id.vehicle_color_heading_text_view;
      TextView vehicleColorHeadingTextView = ViewBindings.findChildViewById(rootView, id);
      if (vehicleColorHeadingTextView == null) {
        break missingId;
      }

      id = R.id.vehicle_colors_recycler_view;
      RecyclerView vehicleColorsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (vehicleColorsRecyclerView == null) {
        break missingId;
      }

      return new LayoutVehicleColorViewBinding((LinearLayout) rootView, vehicleColorHeadingTextView,
          vehicleColorsRecyclerView);
    }
    // Turns the numeric id left by the failed lookup into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
