/*
 * Binds the fragment_how_to_redeem layout to typed references for its five required children.
 * inflate builds the tree and hands the root to bind. bind looks up each id and then calls the
 * private constructor, so every field of a returned instance is non-null. A missing id aborts
 * binding with a NullPointerException naming that id.
 */
package com.norbelor.modisoftrewards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norbelor.modisoftrewards.R;
import com.norbelor.modisoftrewards.activities.dashboard.common_bar_view.custom_nav_bar_view.CustomNavBarView;

public final class FragmentHowToRedeemBinding implements ViewBinding {
  /**
   * Private, and exposed only through getRoot, which returns it without any further work.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView couponsRedeemHeadingTextView;

  @NonNull
  public final TextView couponsRedeemInfoTextView;

  @NonNull
  public final CustomNavBarView customNavBarView;

  @NonNull
  public final TextView rewardsRedeemHeadingTextView;

  @NonNull
  public final TextView rewardsRedeemInfoTextView;

  private FragmentHowToRedeemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView couponsRedeemHeadingTextView, @NonNull TextView couponsRedeemInfoTextView,
      @NonNull CustomNavBarView customNavBarView, @NonNull TextView rewardsRedeemHeadingTextView,
      @NonNull TextView rewardsRedeemInfoTextView) {
    this.rootView = rootView;
    this.couponsRedeemHeadingTextView = couponsRedeemHeadingTextView;
    this.couponsRedeemInfoTextView = couponsRedeemInfoTextView;
    this.customNavBarView = customNavBarView;
    this.rewardsRedeemHeadingTextView = rewardsRedeemHeadingTextView;
    this.rewardsRedeemInfoTextView = rewardsRedeemInfoTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHowToRedeemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller decides later where the returned root
    // goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHowToRedeemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never done by the inflater here; when attachToParent is true, parent must be
    // non-null, because addView is called on it directly.
    View root = inflater.inflate(R.layout.fragment_how_to_redeem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHowToRedeemBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its id.
    int id;
    missingId: {
      // findChildViewById is generic, so the cast to TextView happens at this assignment. A child
      // that has this id but is not a TextView therefore throws ClassCastException, not the
      // missing-view error.
      id = R.id.coupons_redeem_heading_text_view;
      TextView couponsRedeemHeadingTextView = ViewBindings.findChildViewById(rootView, id);
      if (couponsRedeemHeadingTextView == null) {
        break missingId;
      }

      id = R.id.coupons_redeem_info_text_view;
      TextView couponsRedeemInfoTextView = ViewBindings.findChildViewById(rootView, id);
      if (couponsRedeemInfoTextView == null) {
        break missingId;
      }

      id = R.id.custom_nav_bar_view;
      CustomNavBarView customNavBarView = ViewBindings.findChildViewById(rootView, id);
      if (customNavBarView == null) {
        break missingId;
      }

      id = R.id.rewards_redeem_heading_text_view;
      TextView rewardsRedeemHeadingTextView = ViewBindings.findChildViewById(rootView, id);
      if (rewardsRedeemHeadingTextView == null) {
        break missingId;
      }

      id = R.id.rewards_redeem_info_text_view;
      TextView rewardsRedeemInfoTextView = ViewBindings.findChildViewById(rootView, id);
      if (rewardsRedeemInfoTextView == null) {
        break missingId;
      }

      // Arguments go in constructor order. The two coupons views precede customNavBarView,
      // matching the alphabetical id order of the lookups.
      return new FragmentHowToRedeemBinding((ConstraintLayout) rootView,
          couponsRedeemHeadingTextView, couponsRedeemInfoTextView, customNavBarView,
          rewardsRedeemHeadingTextView, rewardsRedeemInfoTextView);
    }
    // id holds whichever lookup broke out. For example, a tree that lacks only
    // rewards_redeem_info_text_view fails on the last check and produces a message ending in
    // id/rewards_redeem_info_text_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
