/*
 * Gives typed access to seven children of a location nav bar whose root is a ConstraintLayout: a
 * badge text, a cart image and its RelativeLayout, address and name texts, the LinearLayout with
 * id location_base_view, and a search button. A caller either inflates the layout, which then
 * calls bind, or calls bind on an existing root. bind finds the children one by one in a fixed
 * order and builds the binding only when all seven are found. The first missing child makes it
 * throw with that id's resource name. The fields are final and never reassigned.
 */
package com.norbelor.modisoftrewards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norbelor.modisoftrewards.R;

public final class LayoutLocationNavBarViewBinding implements ViewBinding {
  /**
   * The nav bar root. It is kept private and returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView badgeTextView;

  @NonNull
  public final ImageView cartButtonImageView;

  @NonNull
  public final RelativeLayout cartView;

  @NonNull
  public final TextView locationAddressTextView;

  @NonNull
  public final LinearLayout locationBaseView;

  @NonNull
  public final TextView locationNameTextView;

  @NonNull
  public final ImageButton searchButton;

  /**
   * Private; bind is the only caller.
   */
  private LayoutLocationNavBarViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView badgeTextView, @NonNull ImageView cartButtonImageView,
      @NonNull RelativeLayout cartView, @NonNull TextView locationAddressTextView,
      @NonNull LinearLayout locationBaseView, @NonNull TextView locationNameTextView,
      @NonNull ImageButton searchButton) {
    this.rootView = rootView;
    this.badgeTextView = badgeTextView;
    this.cartButtonImageView = cartButtonImageView;
    this.cartView = cartView;
    this.locationAddressTextView = locationAddressTextView;
    this.locationBaseView = locationBaseView;
    this.locationNameTextView = locationNameTextView;
    this.searchButton = searchButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view that bind was given, cast to ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static LayoutLocationNavBarViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is not attached and gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLocationNavBarViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the nav bar root as the result instead of the parent. Attaching is done
    // explicitly below.
    View root = inflater.inflate(R.layout.layout_location_nav_bar_view, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after the add, so a missing child throws with the root already inside
    // parent.
    return bind(root);
  }

  @NonNull
  public static LayoutLocationNavBarViewBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out
    // of the block so its resource name can be reported.
    int id;
    missingId: {
      // Example: if badge_text_view and cart_button_image_view are found but cart_view is not, id
      // equals R.id.cart_view at the break and the message names it.
      id = R.id.badge_text_view;
      TextView badgeTextView = ViewBindings.findChildViewById(rootView, id);
      if (badgeTextView == null) {
        break missingId;
      }

      id = R.id.cart_button_image_view;
      ImageView cartButtonImageView = ViewBindings.findChildViewById(rootView, id);
      if (cartButtonImageView == null) {
        break missingId;
      }

      id = R.id.cart_view;
      // The found view must be a RelativeLayout; a view of another class under this id throws
      // ClassCastException at this assignment.
      RelativeLayout cartView = ViewBindings.findChildViewById(rootView, id);
      if (cartView == null) {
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

      id = R.id.search_button;
      // This is the last lookup; once it succeeds, every id has been found.
      ImageButton searchButton = ViewBindings.findChildViewById(rootView, id);
      if (searchButton == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new LayoutLocationNavBarViewBinding((ConstraintLayout) rootView, badgeTextView,
          cartButtonImageView, cartView, locationAddressTextView, locationBaseView,
          locationNameTextView, searchButton);
    }
    // Reached only through a break, with id set to the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    // bind throws instead of returning null, so its NonNull return holds.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
