/*
 * Binds a list item of layout_cd_applied_coupons_list_item_view: an image of the app's
 * CustomImageView class plus description and price labels, all under a LinearLayout root. Either
 * inflate overload inflates detached, attaches if asked, and passes the root to bind. bind
 * searches for the image first, then the description, then the price. It stops at the first ID it
 * cannot find and throws NullPointerException with that ID's name.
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
import com.norbelor.modisoftrewards.controls.custom_image_view.CustomImageView;

public final class LayoutCdAppliedCouponsListItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as CustomImageView, so the view found under custom_image_view must be of that class
   * or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CustomImageView customImageView;

  @NonNull
  public final TextView descTextView;

  @NonNull
  public final TextView priceTextView;

  private LayoutCdAppliedCouponsListItemViewBinding(@NonNull LinearLayout rootView,
      @NonNull CustomImageView customImageView, @NonNull TextView descTextView,
      @NonNull TextView priceTextView) {
    this.rootView = rootView;
    this.customImageView = customImageView;
    this.descTextView = descTextView;
    this.priceTextView = priceTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCdAppliedCouponsListItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the result has no parent and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCdAppliedCouponsListItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_cd_applied_coupons_list_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCdAppliedCouponsListItemViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // On success the block returns, so control falls out of it only through break, with id naming
    // the missing view.
    missingId: {
      id = R.id.custom_image_view;
      CustomImageView customImageView = ViewBindings.findChildViewById(rootView, id);
      if (customImageView == null) {
        break missingId;
      }

      id = R.id.desc_text_view;
      TextView descTextView = ViewBindings.findChildViewById(rootView, id);
      if (descTextView == null) {
        break missingId;
      }

      id = R.id.price_text_view;
      TextView priceTextView = ViewBindings.findChildViewById(rootView, id);
      if (priceTextView == null) {
        break missingId;
      }

      return new LayoutCdAppliedCouponsListItemViewBinding((LinearLayout) rootView, customImageView,
          descTextView, priceTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
