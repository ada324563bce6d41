/*
 * Holds the vehicle detail list item layout: a LinearLayout root with colour, make and type text
 * views, a MaterialCardView and an ImageTextActionButton. Each child is found once and kept in a
 * public final field. inflate builds the tree and passes it to bind, and bind can also wrap a tree
 * that already exists. The five children are looked up in a fixed order, and the first absent one
 * ends the search with an exception, so a returned holder has every field set.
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

import com.google.android.material.card.MaterialCardView;
import com.norbelor.modisoftrewards.R;
import com.norbelor.modisoftrewards.activities.dashboard.image_text_action_button.ImageTextActionButton;

public final class LayoutCoVehicleDetailListItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView colorTextView;

  @NonNull
  public final MaterialCardView colorView;

  @NonNull
  public final ImageTextActionButton editImageTextActionButton;

  @NonNull
  public final TextView makeTextView;

  @NonNull
  public final TextView typeTextView;

  private LayoutCoVehicleDetailListItemViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView colorTextView, @NonNull MaterialCardView colorView,
      @NonNull ImageTextActionButton editImageTextActionButton,
      @NonNull TextView makeTextView, @NonNull TextView typeTextView) {
    this.rootView = rootView;
    this.colorTextView = colorTextView;
    this.colorView = colorView;
    this.editImageTextActionButton = editImageTextActionButton;
    this.makeTextView = makeTextView;
    this.typeTextView = typeTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCoVehicleDetailListItemViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCoVehicleDetailListItemViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach the view, so attaching is done only by the addView call
    // below. parent is still passed so that its layout parameters fit the root.
    View root = inflater.inflate(R.layout.layout_co_vehicle_detail_list_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCoVehicleDetailListItemViewBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.color_text_view;
      TextView colorTextView = ViewBindings.findChildViewById(rootView, id);
      if (colorTextView == null) {
        break missingId;
      }

      id = R.id.color_view;
      // color_view is searched only beneath this root, so another layout using the same ID does
      // not affect which card is found.
      MaterialCardView colorView = ViewBindings.findChildViewById(rootView, id);
      if (colorView == null) {
        break missingId;
      }

      id = R.id.edit_image_text_action_button;
      // The result is cast to the declared type on assignment. A view of some other class under
      // this ID therefore throws ClassCastException rather than being treated as missing.
      ImageTextActionButton editImageTextActionButton = ViewBindings.findChildViewById(rootView, id);
      if (editImageTextActionButton == null) {
        break missingId;
      }

      id = R.id.make_text_view;
      TextView makeTextView = ViewBindings.findChildViewById(rootView, id);
      if (makeTextView == null) {
        break missingId;
      }

      id = R.id.type_text_view;
      TextView typeTextView = ViewBindings.findChildViewById(rootView, id);
      if (typeTextView == null) {
        break missingId;
      }

      return new LayoutCoVehicleDetailListItemViewBinding((LinearLayout) rootView, colorTextView,
          colorView, editImageTextActionButton, makeTextView, typeTextView);
    }
    // Example: if the first four children are found and type_text_view is not, id is
    // R.id.type_text_view here and the thrown message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
