/*
 * Binds the vehicle-info selection layout: a ConstraintLayout root with a close button and two
 * app-defined views, one for choosing a vehicle make and one for vehicle details. Callers obtain
 * the binding through inflate or bind. bind resolves the three children in order and throws if any
 * is absent, naming the first missing ID.
 */
package com.norbelor.modisoftrewards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norbelor.modisoftrewards.R;
import com.norbelor.modisoftrewards.activities.check_out_flow.confirm_order.select_vehicle_info.select_vehicle_make_view.SelectVehicleMakeView;
import com.norbelor.modisoftrewards.activities.check_out_flow.confirm_order.select_vehicle_info.vehicle_info_view.VehicleInfoView;

public final class LayoutSelectVehicleInfoViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final SelectVehicleMakeView selectVehicleMakeView;

  @NonNull
  public final VehicleInfoView vehicleInfoView;

  private LayoutSelectVehicleInfoViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton closeButton, @NonNull SelectVehicleMakeView selectVehicleMakeView,
      @NonNull VehicleInfoView vehicleInfoView) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.selectVehicleMakeView = selectVehicleMakeView;
    this.vehicleInfoView = vehicleInfoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSelectVehicleInfoViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root: no parent supplies layout params and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSelectVehicleInfoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The new root is attached by hand afterward instead of through the inflater, so bind receives
    // the layout's root rather than the parent.
    View root = inflater.inflate(R.layout.layout_select_vehicle_info_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSelectVehicleInfoViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.close_button;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.select_vehicle_make_view;
      // The assignment fixes the expected type; a view with this ID of another class would throw
      // ClassCastException rather than be stored.
      SelectVehicleMakeView selectVehicleMakeView = ViewBindings.findChildViewById(rootView, id);
      if (selectVehicleMakeView == null) {
        break missingId;
      }

      id = R.id.vehicle_info_view;
      VehicleInfoView vehicleInfoView = ViewBindings.findChildViewById(rootView, id);
      if (vehicleInfoView == null) {
        break missingId;
      }

      // Both custom views are handed over already constructed, so whatever they set up while being
      // built has run before the binding exists.
      return new LayoutSelectVehicleInfoViewBinding((ConstraintLayout) rootView, closeButton,
          selectVehicleMakeView, vehicleInfoView);
    }
    // getResourceName gives a readable package:type/entry name for the ID left in id. For example,
    // the message ends in id/vehicle_info_view when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
