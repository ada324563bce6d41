/*
 * Binds layout_co_pickup_info_view, date and time TextViews plus an ImageTextActionButton under a
 * LinearLayout root, to typed fields. inflate creates the tree and delegates to bind. bind finds
 * each child by id in declaration order and builds the binding only when all three exist.
 * Otherwise it throws a NullPointerException naming the first missing id.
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

public final class LayoutCoPickupInfoViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dateTextView;

  @NonNull
  public final ImageTextActionButton editImageTextActionButton;

  @NonNull
  public final TextView timeTextView;

  /**
   * Private; instances exist only through bind, so every field is non-null.
   */
  private LayoutCoPickupInfoViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dateTextView,
      @NonNull ImageTextActionButton editImageTextActionButton,
      @NonNull TextView timeTextView) {
    this.rootView = rootView;
    this.dateTextView = dateTextView;
    this.editImageTextActionButton = editImageTextActionButton;
    this.timeTextView = timeTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCoPickupInfoViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCoPickupInfoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; addView does that when attachToParent is true, and it
    // throws NullPointerException if parent is null in that case.
    View root = inflater.inflate(R.layout.layout_co_pickup_info_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCoPickupInfoViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Order is date, edit button, time. For example, a layout lacking only
    // edit_image_text_action_button fails at the second lookup, and time_text_view is never
    // queried.
    missingId: {
      id = R.id.date_text_view;
      TextView dateTextView = ViewBindings.findChildViewById(rootView, id);
      if (dateTextView == null) {
        break missingId;
      }

      // This id constant is shared with other layouts, but the search is limited to rootView's
      // children.
      id = R.id.edit_image_text_action_button;
      ImageTextActionButton editImageTextActionButton = ViewBindings.findChildViewById(rootView, id);
      if (editImageTextActionButton == null) {
        break missingId;
      }

      id = R.id.time_text_view;
      TextView timeTextView = ViewBindings.findChildViewById(rootView, id);
      if (timeTextView == null) {
        break missingId;
      }

      return new LayoutCoPickupInfoViewBinding((LinearLayout) rootView, dateTextView,
          editImageTextActionButton, timeTextView);
    }
    // Only reachable by break; id is the failing lookup's resource, reported by its full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
