/*
 * Wraps the photo-scroller item layout, a LinearLayout root holding one CustomImageView, and
 * exposes that image view as a typed field. inflate creates the hierarchy and passes it to bind.
 * bind either returns a complete binding or throws naming the missing ID.
 */
package com.norbelor.modisoftrewards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norbelor.modisoftrewards.R;
import com.norbelor.modisoftrewards.controls.custom_image_view.CustomImageView;

public final class LayoutPhotoScrollerListItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomImageView itemCustomImageView;

  private LayoutPhotoScrollerListItemViewBinding(@NonNull LinearLayout rootView,
      @NonNull CustomImageView itemCustomImageView) {
    this.rootView = rootView;
    this.itemCustomImageView = itemCustomImageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPhotoScrollerListItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and attaching off.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPhotoScrollerListItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so attaching is handled only by the explicit addView, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_photo_scroller_list_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPhotoScrollerListItemViewBinding bind(@NonNull View rootView) {
    // Looks up the required child view; if it is missing it is reported by its ID.
    int id;
    missingId: {
      id = R.id.item_custom_image_view;
      // If a view with this ID exists but is not a CustomImageView, the assignment from the
      // generic lookup throws a ClassCastException instead of reaching the missing-view error.
      CustomImageView itemCustomImageView = ViewBindings.findChildViewById(rootView, id);
      if (itemCustomImageView == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new LayoutPhotoScrollerListItemViewBinding((LinearLayout) rootView, itemCustomImageView);
    }
    // id is the one checked ID here, so the message always names item_custom_image_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
