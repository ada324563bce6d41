/*
 * Binds a vehicle-make list item: a LinearLayout root holding a make-name text view and an image
 * view. inflate builds the tree and bind resolves the two children, returning a binding only when
 * both exist.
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

import com.norbelor.modisoftrewards.R;

public final class LayoutSelectVehicleMakeListItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView vehicleMakeNameTextView;

  @NonNull
  public final ImageView vehicleMakeSelectedImageView;

  private LayoutSelectVehicleMakeListItemViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView vehicleMakeNameTextView,
      @NonNull ImageView vehicleMakeSelectedImageView) {
    this.rootView = rootView;
    this.vehicleMakeNameTextView = vehicleMakeNameTextView;
    this.vehicleMakeSelectedImageView = vehicleMakeSelectedImageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSelectVehicleMakeListItemViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no container layout params until the caller adds it
    // to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSelectVehicleMakeListItemViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater fit the root's layout params to
    // that container while still returning the root itself. addView below then attaches it if
    // asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_select_vehicle_make_list_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSelectVehicleMakeListItemViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // There are only two lookups. If the name text is missing, the image is never searched for and
    // the message names vehicle_make_name_text_view.
    missingId: {
      id = R.id.vehicle_make_name_text_view;
      TextView vehicleMakeNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (vehicleMakeNameTextView == null) {
        break missingId;
      }

      id = R.id.vehicle_make_selected_image_view;
      ImageView vehicleMakeSelectedImageView = ViewBindings.findChildViewById(rootView, id);
      if (vehicleMakeSelectedImageView == null) {
        break missingId;
      }

      // Casting to LinearLayout assumes the layout's root element is one.
      return new LayoutSelectVehicleMakeListItemViewBinding((LinearLayout) rootView,
          vehicleMakeNameTextView, vehicleMakeSelectedImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
