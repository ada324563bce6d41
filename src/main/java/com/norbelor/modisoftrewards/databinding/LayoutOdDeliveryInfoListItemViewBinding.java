/*
 * Holds typed references to the delivery info row of the order detail list: date and time labels,
 * a delivery detail label and an ImageTextActionButton for tracking the delivery, under a
 * LinearLayout root. The inflate methods create the row from the layout resource and delegate to
 * bind, which searches for all four children in turn. bind constructs the holder only after every
 * search succeeds, so callers can fill the labels and set the button's action through the fields
 * without null checks.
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
import com.norbelor.modisoftrewards.activities.dashboard.image_text_action_button.ImageTextActionButton;

public final class LayoutOdDeliveryInfoListItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dateTextView;

  @NonNull
  public final TextView deliveryDetailTextView;

  @NonNull
  public final TextView timeTextView;

  @NonNull
  public final ImageTextActionButton trackDoordashDeliveryImageTextActionButton;

  private LayoutOdDeliveryInfoListItemViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dateTextView, @NonNull TextView deliveryDetailTextView,
      @NonNull TextView timeTextView,
      @NonNull ImageTextActionButton trackDoordashDeliveryImageTextActionButton) {
    this.rootView = rootView;
    this.dateTextView = dateTextView;
    this.deliveryDetailTextView = deliveryDetailTextView;
    this.timeTextView = timeTextView;
    this.trackDoordashDeliveryImageTextActionButton = trackDoordashDeliveryImageTextActionButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOdDeliveryInfoListItemViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Leaves the root unattached with no parent, so the caller adds it later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOdDeliveryInfoListItemViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the single addView below is the only attach; attachToParent true with
    // a null parent fails there.
    final View root = inflater.inflate(R.layout.layout_od_delivery_info_list_item_view, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOdDeliveryInfoListItemViewBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Each failed lookup breaks to the error path below, skipping the remaining searches.
    missingId: {
      id = R.id.date_text_view;
      TextView dateTextView = ViewBindings.findChildViewById(rootView, id);
      if (dateTextView == null) {
        break missingId;
      }

      id = R.id.delivery_detail_text_view;
      TextView deliveryDetailTextView = ViewBindings.findChildViewById(rootView, id);
      if (deliveryDetailTextView == null) {
        break missingId;
      }

      id = R.id.time_text_view;
      TextView timeTextView = ViewBindings.findChildViewById(rootView, id);
      if (timeTextView == null) {
        break missingId;
      }

      // Searched last, so if this button and date_text_view are both absent only date_text_view is
      // reported.
      id = R.id.track_doordash_delivery_image_text_action_button;
      // The result is cast to ImageTextActionButton; a different view class under this ID throws
      // ClassCastException instead of the missing-ID error.
      ImageTextActionButton trackDoordashDeliveryImageTextActionButton = ViewBindings.findChildViewById(rootView, id);
      if (trackDoordashDeliveryImageTextActionButton == null) {
        break missingId;
      }

      // Requires the row's root to be a LinearLayout; another root type throws here.
      return new LayoutOdDeliveryInfoListItemViewBinding((LinearLayout) rootView, dateTextView,
          deliveryDetailTextView, timeTextView, trackDoordashDeliveryImageTextActionButton);
    }
    // id still holds the ID whose search returned null, because it is reassigned before each
    // search.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
