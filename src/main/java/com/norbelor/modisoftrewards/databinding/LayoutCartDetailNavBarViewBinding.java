/*
 * Connects the layout_cart_detail_nav_bar_view resource to a holder exposing its ConstraintLayout
 * root and five descendants: an ImageView named as a back button, a LinearLayout, and three
 * TextViews for location name, location address and title. Either inflate variant produces the
 * tree and forwards it to bind, which checks the five ids in a fixed order and creates the holder
 * only when all exist. Otherwise bind throws a NullPointerException with the resource name of the
 * first id not found.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norbelor.modisoftrewards.R;

public final class LayoutCartDetailNavBarViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView locationAddressTextView;

  @NonNull
  public final LinearLayout locationBaseView;

  @NonNull
  public final TextView locationNameTextView;

  @NonNull
  public final TextView titleTextView;

  /**
   * Private, so instances come only from bind after its null checks.
   */
  private LayoutCartDetailNavBarViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backButton, @NonNull TextView locationAddressTextView,
      @NonNull LinearLayout locationBaseView, @NonNull TextView locationNameTextView,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.locationAddressTextView = locationAddressTextView;
    this.locationBaseView = locationBaseView;
    this.locationNameTextView = locationNameTextView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCartDetailNavBarViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCartDetailNavBarViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes the call return the layout's own root for bind; a true
    // attachToParent then relies on a non-null parent for addView.
    View root = inflater.inflate(R.layout.layout_cart_detail_nav_bar_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCartDetailNavBarViewBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      // back_button is the first check, so if it is absent the message names it even when later
      // views are missing too.
      id = R.id.back_button;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.location_address_text_view;
      TextView locationAddressTextView = ViewBindings.findChildViewById(rootView, id);
      if (locationAddressTextView == null) {
        break missingId;
      }

      id = R.id.location_base_view;
      LinearLayout locationBaseView = ViewBindings.findChildViewById(rootView, id);
      if (locationBaseView == null) {
        break missingId;
      }

      id = R.id.location_name_text_view;
      TextView locationNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (locationNameTextView == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; a different root type throws ClassCastException
      // here.
      return new LayoutCartDetailNavBarViewBinding((ConstraintLayout) rootView, backButton,
          locationAddressTextView, locationBaseView, locationNameTextView, titleTextView);
    }
    // Reached only through a break, so id holds the failing lookup's id, for example
    // R.id.title_text_view if the first four views were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
