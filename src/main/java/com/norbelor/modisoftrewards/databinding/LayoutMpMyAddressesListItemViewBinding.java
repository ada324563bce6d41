/*
 * Binds the my-addresses list item layout: an address text, a location image and a button, under a
 * LinearLayout root. Both inflate overloads end in bind, which also works alone on an existing
 * root. bind checks the three views in order and throws at the first missing one, naming its id,
 * so a returned binding has all three fields set.
 */
package com.norbelor.modisoftrewards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norbelor.modisoftrewards.R;

public final class LayoutMpMyAddressesListItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addressTextView;

  @NonNull
  public final ImageView locationImageView;

  /**
   * It is declared as Button, so a view with this id that is not a Button throws
   * ClassCastException when bind assigns the lookup result.
   */
  @NonNull
  public final Button viewOrAddAddressesButton;

  private LayoutMpMyAddressesListItemViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView addressTextView, @NonNull ImageView locationImageView,
      @NonNull Button viewOrAddAddressesButton) {
    this.rootView = rootView;
    this.addressTextView = addressTextView;
    this.locationImageView = locationImageView;
    this.viewOrAddAddressesButton = viewOrAddAddressesButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMpMyAddressesListItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMpMyAddressesListItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params here; attaching, if asked for, happens in addView
    // below and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_mp_my_addresses_list_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMpMyAddressesListItemViewBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // The order is address text, location image, button; if the image is missing, the button is
    // never checked.
    missingId: {
      id = R.id.address_text_view;
      TextView addressTextView = ViewBindings.findChildViewById(rootView, id);
      if (addressTextView == null) {
        break missingId;
      }

      id = R.id.location_image_view;
      ImageView locationImageView = ViewBindings.findChildViewById(rootView, id);
      if (locationImageView == null) {
        break missingId;
      }

      id = R.id.view_or_add_addresses_button;
      Button viewOrAddAddressesButton = ViewBindings.findChildViewById(rootView, id);
      if (viewOrAddAddressesButton == null) {
        break missingId;
      }

      // This is reached only with all three views found; the cast throws ClassCastException for a
      // root that is not a LinearLayout.
      return new LayoutMpMyAddressesListItemViewBinding((LinearLayout) rootView, addressTextView,
          locationImageView, viewOrAddAddressesButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
