/*
 * Binds the vehicle detail list item layout, a LinearLayout root with three TextViews and a
 * MaterialCardView colour swatch, to typed final fields. Inflating and binding an existing root
 * both go through bind, which checks the four children in a fixed order and builds the object only
 * when all are present. A missing child ends the lookup at once and raises a NullPointerException
 * naming that child.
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

public final class LayoutOdVehicleDetailListItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView colorTextView;

  @NonNull
  public final MaterialCardView colorView;

  @NonNull
  public final TextView makeTextView;

  @NonNull
  public final TextView typeTextView;

  private LayoutOdVehicleDetailListItemViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView colorTextView, @NonNull MaterialCardView colorView,
      @NonNull TextView makeTextView, @NonNull TextView typeTextView) {
    this.rootView = rootView;
    this.colorTextView = colorTextView;
    this.colorView = colorView;
    this.makeTextView = makeTextView;
    this.typeTextView = typeTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOdVehicleDetailListItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller has to attach getRoot and the root gets no layout
    // parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOdVehicleDetailListItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the item root; when attachToParent is true, addView is
    // called on parent, so parent must not be null.
    View root = inflater.inflate(R.layout.layout_od_vehicle_detail_list_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOdVehicleDetailListItemViewBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Children are checked as color_text_view, color_view, make_text_view, type_text_view. If
    // color_view and type_text_view were both missing, the break at the second check leaves id as
    // color_view and that name is reported.
    missingId: {
      id = R.id.color_text_view;
      TextView colorTextView = ViewBindings.findChildViewById(rootView, id);
      if (colorTextView == null) {
        break missingId;
      }

      id = R.id.color_view;
      MaterialCardView colorView = ViewBindings.findChildViewById(rootView, id);
      if (colorView == null) {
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

      // The cast requires a LinearLayout root; a different root type throws ClassCastException
      // even though every child was found.
      return new LayoutOdVehicleDetailListItemViewBinding((LinearLayout) rootView, colorTextView,
          colorView, makeTextView, typeTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
