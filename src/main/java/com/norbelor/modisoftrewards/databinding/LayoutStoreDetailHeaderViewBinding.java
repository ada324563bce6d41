/*
 * Wraps an inflated store detail header layout and holds typed references to its eight child
 * views, so callers use fields instead of repeated ID lookups. Both inflate overloads end in bind.
 * bind resolves every child ID in a fixed order and builds the instance only when all of them are
 * found. A missing child raises an exception that names its resource ID, so a layout that loses an
 * ID fails at bind time rather than at first use.
 */
package com.norbelor.modisoftrewards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.norbelor.modisoftrewards.R;
import com.norbelor.modisoftrewards.activities.menu_flow.common_views.order_types_list_view.OrderTypesListView;
import com.norbelor.modisoftrewards.controls.custom_image_view.CustomImageView;

public final class LayoutStoreDetailHeaderViewBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot; it is the same view passed to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomImageView bannerCustomImageView;

  @NonNull
  public final TextView distanceTextView;

  @NonNull
  public final FrameLayout logoBackView;

  @NonNull
  public final MaterialCardView logoMainView;

  @NonNull
  public final OrderTypesListView orderTypesListView;

  @NonNull
  public final CustomImageView storeLogoCustomImageView;

  @NonNull
  public final TextView storeLogoNameTextView;

  @NonNull
  public final TextView storeNameTextView;

  /**
   * Private, so instances come only from bind, which has already checked each argument for null.
   */
  private LayoutStoreDetailHeaderViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomImageView bannerCustomImageView, @NonNull TextView distanceTextView,
      @NonNull FrameLayout logoBackView, @NonNull MaterialCardView logoMainView,
      @NonNull OrderTypesListView orderTypesListView,
      @NonNull CustomImageView storeLogoCustomImageView, @NonNull TextView storeLogoNameTextView,
      @NonNull TextView storeNameTextView) {
    this.rootView = rootView;
    this.bannerCustomImageView = bannerCustomImageView;
    this.distanceTextView = distanceTextView;
    this.logoBackView = logoBackView;
    this.logoMainView = logoMainView;
    this.orderTypesListView = orderTypesListView;
    this.storeLogoCustomImageView = storeLogoCustomImageView;
    this.storeLogoNameTextView = storeLogoNameTextView;
    this.storeNameTextView = storeNameTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater builds no layout params for the root; use the three-argument form
   * when the view is headed for a known container.
   */
  @NonNull
  public static LayoutStoreDetailHeaderViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStoreDetailHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create matching layout params, and attach is
    // always false. Attaching by hand below keeps the returned view the layout root, not the
    // parent, which is what bind needs.
    View root = inflater.inflate(R.layout.layout_store_detail_header_view, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStoreDetailHeaderViewBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the view being
    // sought. If the banner and distance views resolve but logo_back_view does not, id is left at
    // R.id.logo_back_view and the remaining five lookups never run.
    missingId: {
      id = R.id.banner_custom_image_view;
      CustomImageView bannerCustomImageView = ViewBindings.findChildViewById(rootView, id);
      if (bannerCustomImageView == null) {
        break missingId;
      }

      id = R.id.distance_text_view;
      TextView distanceTextView = ViewBindings.findChildViewById(rootView, id);
      if (distanceTextView == null) {
        break missingId;
      }

      id = R.id.logo_back_view;
      FrameLayout logoBackView = ViewBindings.findChildViewById(rootView, id);
      if (logoBackView == null) {
        break missingId;
      }

      id = R.id.logo_main_view;
      MaterialCardView logoMainView = ViewBindings.findChildViewById(rootView, id);
      if (logoMainView == null) {
        break missingId;
      }

      id = R.id.order_types_list_view;
      OrderTypesListView orderTypesListView = ViewBindings.findChildViewById(rootView, id);
      if (orderTypesListView == null) {
        break missingId;
      }

      id = R.id.store_logo_custom_image_view;
      CustomImageView storeLogoCustomImageView = ViewBindings.findChildViewById(rootView, id);
      if (storeLogoCustomImageView == null) {
        break missingId;
      }

      id = R.id.store_logo_name_text_view;
      TextView storeLogoNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (storeLogoNameTextView == null) {
        break missingId;
      }

      id = R.id.store_name_text_view;
      TextView storeNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (storeNameTextView == null) {
        break missingId;
      }

      // Assumes the layout's root element is a ConstraintLayout; any other root type throws
      // ClassCastException here even when every child was found.
      return new LayoutStoreDetailHeaderViewBinding((ConstraintLayout) rootView,
          bannerCustomImageView, distanceTextView, logoBackView, logoMainView, orderTypesListView,
          storeLogoCustomImageView, storeLogoNameTextView, storeNameTextView);
    }
    // Turns the numeric ID left by the failed lookup into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
