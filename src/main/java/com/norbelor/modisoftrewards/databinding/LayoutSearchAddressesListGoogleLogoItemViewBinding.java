/*
 * Wraps a list-item layout whose only required child is a location image and hands callers a typed
 * reference to it. inflate creates the view tree and passes it to bind. bind checks its single
 * child with a plain if and throws straight away, instead of breaking out of a labeled block as
 * the multi-child bindings do. The outcome is the same NullPointerException naming the missing ID.
 */
package com.norbelor.modisoftrewards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norbelor.modisoftrewards.R;

public final class LayoutSearchAddressesListGoogleLogoItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView locationImageView;

  private LayoutSearchAddressesListGoogleLogoItemViewBinding(@NonNull final LinearLayout rootView,
      @NonNull final ImageView locationImageView) {
    this.rootView = rootView;
    this.locationImageView = locationImageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSearchAddressesListGoogleLogoItemViewBinding inflate(
      @NonNull final LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root has no container layout params until
    // the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSearchAddressesListGoogleLogoItemViewBinding inflate(
      @NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent,
      final boolean attachToParent) {
    // The inflater never attaches here. When attachToParent is true, parent lends layout params
    // and then receives the view through addView, which requires parent to be non-null.
    final View root = inflater.inflate(R.layout.layout_search_addresses_list_google_logo_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSearchAddressesListGoogleLogoItemViewBinding bind(@NonNull final View rootView) {
    final String missingId;
    final int id;

    // missing resource IDs will throw a NullPointerException.
    id = R.id.location_image_view;
    // findChildViewById walks the root's children and searches each subtree. The first match in
    // child order wins, and an ID set on rootView itself is not matched.
    final ImageView locationImageView = ViewBindings.findChildViewById(rootView, id);
    if (locationImageView == null) {
      missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast throws ClassCastException if bind receives a root that is not a LinearLayout, such
    // as the root of a different layout.
    return new LayoutSearchAddressesListGoogleLogoItemViewBinding((LinearLayout) rootView, locationImageView);
  }
}
