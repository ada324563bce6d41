/*
 * Provides typed references to the heading label and the coupon RecyclerView of the
 * layout_cd_applied_coupons_view layout. Every construction path reaches bind, which finds the
 * recycler first and the heading second, and builds the binding only when both exist. The
 * heading_text_view ID is also used by the cart alert layout, but findChildViewById searches only
 * below the given root, so here it matches this layout's label.
 */
package com.norbelor.modisoftrewards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norbelor.modisoftrewards.R;

public final class LayoutCdAppliedCouponsViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView appliedCouponsRecyclerView;

  @NonNull
  public final TextView headingTextView;

  private LayoutCdAppliedCouponsViewBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView appliedCouponsRecyclerView, @NonNull TextView headingTextView) {
    this.rootView = rootView;
    this.appliedCouponsRecyclerView = appliedCouponsRecyclerView;
    this.headingTextView = headingTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCdAppliedCouponsViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCdAppliedCouponsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so that inflate returns this layout's root rather than the
    // parent; attaching, if requested, is done by addView below.
    View root = inflater.inflate(R.layout.layout_cd_applied_coupons_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCdAppliedCouponsViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.applied_coupons_recycler_view;
      RecyclerView appliedCouponsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (appliedCouponsRecyclerView == null) {
        break missingId;
      }

      id = R.id.heading_text_view;
      TextView headingTextView = ViewBindings.findChildViewById(rootView, id);
      if (headingTextView == null) {
        break missingId;
      }

      // Casts the root to LinearLayout, which throws ClassCastException for another root type.
      return new LayoutCdAppliedCouponsViewBinding((LinearLayout) rootView,
          appliedCouponsRecyclerView, headingTextView);
    }
    // id holds whichever of the two IDs was not found; with both missing it is
    // applied_coupons_recycler_view, the first one checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
