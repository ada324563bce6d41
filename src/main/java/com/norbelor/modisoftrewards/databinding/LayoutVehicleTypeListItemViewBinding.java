/*
 * Holds typed references into a vehicle type list item: a LinearLayout root with a
 * CustomImageView, an inner base layout and a name label. The inflate overloads create the item
 * view and pass it to bind, which looks up the three children by id. bind returns a holder with
 * all fields set, or throws a NullPointerException naming the first missing id.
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
import com.norbelor.modisoftrewards.controls.custom_image_view.CustomImageView;

public final class LayoutVehicleTypeListItemViewBinding implements ViewBinding {
  /**
   * Root returned by getRoot; bind casts the given view to LinearLayout, so a different root class
   * throws ClassCastException there.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the app's CustomImageView, so the view at that id must be of that class or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CustomImageView vehicleTypeCustomImageView;

  @NonNull
  public final LinearLayout vehicleTypeListItemBaseView;

  @NonNull
  public final TextView vehicleTypeNameTextView;

  private LayoutVehicleTypeListItemViewBinding(@NonNull LinearLayout rootView,
      @NonNull CustomImageView vehicleTypeCustomImageView,
      @NonNull LinearLayout vehicleTypeListItemBaseView,
      @NonNull TextView vehicleTypeNameTextView) {
    this.rootView = rootView;
    this.vehicleTypeCustomImageView = vehicleTypeCustomImageView;
    this.vehicleTypeListItemBaseView = vehicleTypeListItemBaseView;
    this.vehicleTypeNameTextView = vehicleTypeNameTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVehicleTypeListItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVehicleTypeListItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the item root for bind; attaching happens
    // only through addView, and only with a non-null parent.
    View root = inflater.inflate(R.layout.layout_vehicle_type_list_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVehicleTypeListItemViewBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      // Checked first: if the image view and the name label are both absent, only the image view's
      // id appears in the message.
      id = R.id.vehicle_type_custom_image_view;
      CustomImageView vehicleTypeCustomImageView = ViewBindings.findChildViewById(rootView, id);
      if (vehicleTypeCustomImageView == null) {
        break missingId;
      }

      id = R.id.vehicle_type_list_item_base_view;
      LinearLayout vehicleTypeListItemBaseView = ViewBindings.findChildViewById(rootView, id);
      if (vehicleTypeListItemBaseView == null) {
        break missingId;
      }

      // Same id name as the name label in the vehicle color list item; the lookup stays within
      // this item's root.
      id = R.id.vehicle_type_name_text_view;
      TextView vehicleTypeNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (vehicleTypeNameTextView == null) {
        break missingId;
      }

      return new LayoutVehicleTypeListItemViewBinding((LinearLayout) rootView,
          vehicleTypeCustomImageView, vehicleTypeListItemBaseView, vehicleTypeNameTextView);
    }
    // Resolves the id of the failed lookup to its resource name so the exception names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
