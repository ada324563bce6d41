/*
 * Gives typed access to the four required children of a place row in the address search list: an
 * icon, two text lines and a separator. Callers get an instance from one of the inflate overloads
 * or from bind on an existing view. Every path ends in bind, which looks the children up in a
 * fixed order. The first one it cannot find stops the lookup and is reported by name in a
 * NullPointerException.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norbelor.modisoftrewards.R;

public final class LayoutSearchAddressesListPlaceItemViewBinding implements ViewBinding {
  /**
   * Private, so callers reach the root only through getRoot, which returns it as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView locationImageView;

  @NonNull
  public final TextView primaryTextView;

  @NonNull
  public final TextView secondaryTextView;

  /**
   * Held as a plain View because nothing narrower is required of the separator; callers get only
   * View methods without a cast.
   */
  @NonNull
  public final View separatorView;

  private LayoutSearchAddressesListPlaceItemViewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView locationImageView, @NonNull TextView primaryTextView,
      @NonNull TextView secondaryTextView, @NonNull View separatorView) {
    this.rootView = rootView;
    this.locationImageView = locationImageView;
    this.primaryTextView = primaryTextView;
    this.secondaryTextView = secondaryTextView;
    this.separatorView = separatorView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSearchAddressesListPlaceItemViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attaching. Useful when the caller adds the row to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSearchAddressesListPlaceItemViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflater call and done by addView, so parent is used only for
    // layout params unless attachToParent is true. In that case a null parent makes addView throw.
    View root = inflater.inflate(R.layout.layout_search_addresses_list_place_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSearchAddressesListPlaceItemViewBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump straight to the error path while id still
    // names that lookup. If only secondary_text_view is absent, the first two lookups succeed, id
    // ends as secondary_text_view, and separator_view is never searched.
    missingId: {
      id = R.id.location_image_view;
      ImageView locationImageView = ViewBindings.findChildViewById(rootView, id);
      if (locationImageView == null) {
        break missingId;
      }

      id = R.id.primary_text_view;
      TextView primaryTextView = ViewBindings.findChildViewById(rootView, id);
      if (primaryTextView == null) {
        break missingId;
      }

      id = R.id.secondary_text_view;
      TextView secondaryTextView = ViewBindings.findChildViewById(rootView, id);
      if (secondaryTextView == null) {
        break missingId;
      }

      id = R.id.separator_view;
      View separatorView = ViewBindings.findChildViewById(rootView, id);
      if (separatorView == null) {
        break missingId;
      }

      // Reached only after all four lookups return non-null, which is what lets every public field
      // be @NonNull.
      return new LayoutSearchAddressesListPlaceItemViewBinding((LinearLayout) rootView,
          locationImageView, primaryTextView, secondaryTextView, separatorView);
    }
    // The message uses the resource name rather than the int ID so the absent view can be
    // identified, for example a name ending in id/separator_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
