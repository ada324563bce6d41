/*
 * Holds typed references into a vehicle color list item layout: a LinearLayout root containing a
 * selection image, a MaterialCardView, an inner base layout and a name label. Either inflate
 * overload produces the root view and passes it to bind, which looks up the four children by id
 * and throws an exception naming the first one absent. Because the constructor is private, every
 * instance comes from bind with all fields non-null.
 */
package com.norbelor.modisoftrewards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.norbelor.modisoftrewards.R;

public final class LayoutVehicleColorListItemViewBinding implements ViewBinding {
  /**
   * Root returned by getRoot, stored after bind casts the given view to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView colorTypeSelectedImageView;

  @NonNull
  public final MaterialCardView colorView;

  @NonNull
  public final LinearLayout vehicleColorListItemBaseView;

  @NonNull
  public final TextView vehicleTypeNameTextView;

  private LayoutVehicleColorListItemViewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView colorTypeSelectedImageView, @NonNull MaterialCardView colorView,
      @NonNull LinearLayout vehicleColorListItemBaseView,
      @NonNull TextView vehicleTypeNameTextView) {
    this.rootView = rootView;
    this.colorTypeSelectedImageView = colorTypeSelectedImageView;
    this.colorView = colorView;
    this.vehicleColorListItemBaseView = vehicleColorListItemBaseView;
    this.vehicleTypeNameTextView = vehicleTypeNameTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVehicleColorListItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVehicleColorListItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view equal to the item root, which bind needs; when
    // attachToParent is true the caller must pass a non-null parent for the manual addView.
    View root = inflater.inflate(R.layout.layout_vehicle_color_list_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVehicleColorListItemViewBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      // Lookups run in field order; for example, if color_view and the name label are both absent,
      // the exception names color_view and the name label is never searched.
      id = R.id.color_type_selected_image_view;
      ImageView colorTypeSelectedImageView = ViewBindings.findChildViewById(rootView, id);
      if (colorTypeSelectedImageView == null) {
        break missingId;
      }

      id = R.id.color_view;
      MaterialCardView colorView = ViewBindings.findChildViewById(rootView, id);
      if (colorView == null) {
        break missingId;
      }

      id = R.id.vehicle_color_list_item_base_view;
      LinearLayout vehicleColorListItemBaseView = ViewBindings.findChildViewById(rootView, id);
      if (vehicleColorListItemBaseView == null) {
        break missingId;
      }

      // This label is found by the id name vehicle_type_name_text_view, the same name the vehicle
      // type list item uses; the search is limited to this root, so the two layouts do not clash.
      id = R.id.vehicle_type_name_text_view;
      TextView vehicleTypeNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (vehicleTypeNameTextView == null) {
        break missingId;
      }

      return new LayoutVehicleColorListItemViewBinding((LinearLayout) rootView,
          colorTypeSelectedImageView, colorView, vehicleColorListItemBaseView,
          vehicleTypeNameTextView);
    }
    // Resolves the failed id to its full resource name so the exception message identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
