/*
 * Binds one store list row, a LinearLayout, to its nine child views, such as address, banner,
 * categories, direction button, distance, open status, order-type heading and value, and name.
 * inflate creates the row and always hands it to bind. bind resolves the children in the
 * alphabetical order of their ID names and either returns a fully populated binding or throws for
 * the first ID it cannot find. Every field is therefore non-null once an instance exists.
 */
package com.norbelor.modisoftrewards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norbelor.modisoftrewards.R;
import com.norbelor.modisoftrewards.controls.custom_image_view.CustomImageView;

public final class LayoutStoreListItemViewBinding implements ViewBinding {
  /**
   * The same LinearLayout given to bind; exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addressTextView;

  @NonNull
  public final CustomImageView bannerCustomImageView;

  @NonNull
  public final TextView categoriesTextView;

  @NonNull
  public final ImageButton directionButton;

  @NonNull
  public final TextView distanceTextView;

  @NonNull
  public final TextView openStatusTextView;

  @NonNull
  public final TextView orderTypesHeadingTextView;

  @NonNull
  public final TextView orderTypesValueTextView;

  @NonNull
  public final TextView storeNameTextView;

  /**
   * Private so only bind, after its null checks, can construct it.
   */
  private LayoutStoreListItemViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView addressTextView, @NonNull CustomImageView bannerCustomImageView,
      @NonNull TextView categoriesTextView, @NonNull ImageButton directionButton,
      @NonNull TextView distanceTextView, @NonNull TextView openStatusTextView,
      @NonNull TextView orderTypesHeadingTextView, @NonNull TextView orderTypesValueTextView,
      @NonNull TextView storeNameTextView) {
    this.rootView = rootView;
    this.addressTextView = addressTextView;
    this.bannerCustomImageView = bannerCustomImageView;
    this.categoriesTextView = categoriesTextView;
    this.directionButton = directionButton;
    this.distanceTextView = distanceTextView;
    this.openStatusTextView = openStatusTextView;
    this.orderTypesHeadingTextView = orderTypesHeadingTextView;
    this.orderTypesValueTextView = orderTypesValueTextView;
    this.storeNameTextView = storeNameTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached and without parent-derived layout params.
   */
  @NonNull
  public static LayoutStoreListItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStoreListItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so that the inflater returns the row itself; with attach true it
    // would return the parent, and bind would then search the wrong root.
    View root = inflater.inflate(R.layout.layout_store_list_item_view, parent, false);
    // attachToParent true with a null parent fails on this call, so callers pairing true with a
    // parent must supply one.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStoreListItemViewBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // If both the categories view and the direction button were absent, only categories_text_view
    // would be reported, because the lookup stops at the first miss in this order.
    missingId: {
      id = R.id.address_text_view;
      TextView addressTextView = ViewBindings.findChildViewById(rootView, id);
      if (addressTextView == null) {
        break missingId;
      }

      // The ID names banner_custom_image_view and distance_text_view also appear in the store
      // detail header binding. Each lookup searches only under this rootView, so each binding
      // finds its own views.
      id = R.id.banner_custom_image_view;
      CustomImageView bannerCustomImageView = ViewBindings.findChildViewById(rootView, id);
      if (bannerCustomImageView == null) {
        break missingId;
      }

      id = R.id.categories_text_view;
      TextView categoriesTextView = ViewBindings.findChildViewById(rootView, id);
      if (categoriesTextView == null) {
        break missingId;
      }

      id = R.id.direction_button;
      ImageButton directionButton = ViewBindings.findChildViewById(rootView, id);
      if (directionButton == null) {
        break missingId;
      }

      id = R.id.distance_text_view;
      TextView distanceTextView = ViewBindings.findChildViewById(rootView, id);
      if (distanceTextView == null) {
        break missingId;
      }

      id = R.id.open_status_text_view;
      TextView openStatusTextView = ViewBindings.findChildViewById(rootView, id);
      if (openStatusTextView == null) {
        break missingId;
      }

      id = R.id.order_types_heading_text_view;
      TextView orderTypesHeadingTextView = ViewBindings.findChildViewById(rootView, id);
      if (orderTypesHeadingTextView == null) {
        break missingId;
      }

      id = R.id.order_types_value_text_view;
      TextView orderTypesValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (orderTypesValueTextView == null) {
        break missingId;
      }

      id = R.id.store_name_text_view;
      TextView storeNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (storeNameTextView == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root element; another root type would throw
      // ClassCastException after all lookups succeed.
      return new LayoutStoreListItemViewBinding((LinearLayout) rootView, addressTextView,
          bannerCustomImageView, categoriesTextView, directionButton, distanceTextView,
          openStatusTextView, orderTypesHeadingTextView, orderTypesValueTextView,
          storeNameTextView);
    }
    // id still holds the value from the lookup that failed, so the resource name matches the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
