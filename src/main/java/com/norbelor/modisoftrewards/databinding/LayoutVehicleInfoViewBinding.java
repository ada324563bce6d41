/*
 * Gives typed access to the vehicle info layout under a LinearLayout root: an
 * ImageTextActionButton, a heading, heading and subheading labels for the vehicle make, and the
 * custom VehicleColorView and VehicleTypeView. The inflate overloads build the view tree and hand
 * its root to bind. bind finds the six children by id in a fixed order and builds the holder only
 * if all of them exist, otherwise it throws an exception with the first missing id's name. Because
 * the constructor is private, every field of a returned instance is non-null.
 */
package com.norbelor.modisoftrewards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norbelor.modisoftrewards.R;
import com.norbelor.modisoftrewards.activities.check_out_flow.confirm_order.select_vehicle_info.vehicle_info_view.vehicle_color_view.VehicleColorView;
import com.norbelor.modisoftrewards.activities.check_out_flow.confirm_order.select_vehicle_info.vehicle_info_view.vehicle_type_view.VehicleTypeView;
import com.norbelor.modisoftrewards.activities.dashboard.image_text_action_button.ImageTextActionButton;

public final class LayoutVehicleInfoViewBinding implements ViewBinding {
  /**
   * Root returned by getRoot; bind casts the given view to LinearLayout before it reaches the
   * constructor.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageTextActionButton addEditVehicleMakeImageTextActionButton;

  @NonNull
  public final TextView headingTextView;

  /**
   * Held with its own class VehicleColorView, so the layout must declare that class at
   * vehicle_color_view, or the assignment from findChildViewById in bind fails with
   * ClassCastException.
   */
  @NonNull
  public final VehicleColorView vehicleColorView;

  @NonNull
  public final TextView vehicleMakeViewHeadingTextView;

  @NonNull
  public final TextView vehicleMakeViewSubHeadingTextView;

  /**
   * The same rule applies here: the view at vehicle_type_view must be a VehicleTypeView for bind's
   * assignment to succeed.
   */
  @NonNull
  public final VehicleTypeView vehicleTypeView;

  private LayoutVehicleInfoViewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageTextActionButton addEditVehicleMakeImageTextActionButton,
      @NonNull TextView headingTextView, @NonNull VehicleColorView vehicleColorView,
      @NonNull TextView vehicleMakeViewHeadingTextView,
      @NonNull TextView vehicleMakeViewSubHeadingTextView,
      @NonNull VehicleTypeView vehicleTypeView) {
    this.rootView = rootView;
    this.addEditVehicleMakeImageTextActionButton = addEditVehicleMakeImageTextActionButton;
    this.headingTextView = headingTextView;
    this.vehicleColorView = vehicleColorView;
    this.vehicleMakeViewHeadingTextView = vehicleMakeViewHeadingTextView;
    this.vehicleMakeViewSubHeadingTextView = vehicleMakeViewSubHeadingTextView;
    this.vehicleTypeView = vehicleTypeView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVehicleInfoViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without container layout params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVehicleInfoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so it returns this layout's root rather than the parent; the
    // optional addView below then attaches it, and that requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_vehicle_info_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVehicleInfoViewBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      // First lookup: if the action button is absent, the exception names it even when later views
      // are also missing.
      id = R.id.add_edit_vehicle_make_image_text_action_button;
      ImageTextActionButton addEditVehicleMakeImageTextActionButton = ViewBindings.findChildViewById(rootView, id);
      if (addEditVehicleMakeImageTextActionButton == null) {
        break missingId;
      }

      // heading_text_view is also an id name used by the verification-code layout; the search is
      // bounded by rootView, so only this layout's heading is found.
      id = R.id.heading_text_view;
      TextView headingTextView = ViewBindings.findChildViewById(rootView, id);
      if (headingTextView == null) {
        break missingId;
      }

      id = R.id.vehicle_color_view;
      VehicleColorView vehicleColorView = ViewBindings.findChildViewById(rootView, id);
      if (vehicleColorView == null) {
        break missingId;
      }

      id = R.id.vehicle_make_view_heading_text_view;
      TextView vehicleMakeViewHeadingTextView = ViewBindings.findChildViewById(rootView, id);
      if (vehicleMakeViewHeadingTextView == null) {
        break missingId;
      }

      id = R.id.vehicle_make_view_sub_heading_text_view;
      TextView vehicleMakeViewSubHeadingTextView = ViewBindings.findChildViewById(rootView, id);
      if (vehicleMakeViewSubHeadingTextView == null) {
        break missingId;
      }

      id = R.id.vehicle_type_view;
      VehicleTypeView vehicleTypeView = ViewBindings.findChildViewById(rootView, id);
      if (vehicleTypeView == null) {
        break missingId;
      }

      // Reached only after all six lookups have returned non-null.
      return new LayoutVehicleInfoViewBinding((LinearLayout) rootView,
          addEditVehicleMakeImageTextActionButton, headingTextView, vehicleColorView,
          vehicleMakeViewHeadingTextView, vehicleMakeViewSubHeadingTextView, vehicleTypeView);
    }
    // Turns the numeric id left by the failed lookup into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
