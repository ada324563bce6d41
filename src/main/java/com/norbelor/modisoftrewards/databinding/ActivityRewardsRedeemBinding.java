/*
 * Gives typed access to the activity_rewards_redeem layout. Both inflate paths inflate the layout
 * and end in bind. bind finds the fragment container by ID and either returns an instance wrapping
 * root and container or throws, naming the missing ID. Instances are immutable, since both fields
 * are final and assigned once in the private constructor.
 */
package com.norbelor.modisoftrewards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norbelor.modisoftrewards.R;

/**
 * Binding for activity_rewards_redeem: a ConstraintLayout root holding the
 * FragmentContainerView fragment_rewards_redeem, which hosts the screen's fragment.
 */
public final class ActivityRewardsRedeemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView fragmentRewardsRedeem;

  /**
   * Private, so bind is the only way in and every instance carries a container found by the
   * lookup.
   */
  private ActivityRewardsRedeemBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView fragmentRewardsRedeem) {
    this.rootView = rootView;
    this.fragmentRewardsRedeem = fragmentRewardsRedeem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRewardsRedeemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the caller gets a detached root to place
    // itself.
    return inflate(inflater, null, false);
  }

  /**
   * The parent, when given, is passed to the inflater even when attachToParent is false, but the
   * root is added to it only when the flag is true.
   */
  @NonNull
  public static ActivityRewardsRedeemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, so the root is added at most once, below.
    View root = inflater.inflate(R.layout.activity_rewards_redeem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRewardsRedeemBinding bind(@NonNull View rootView) {
    // On the first missing child, leave the block and report its ID.
    int id;
    missingId: {
      id = R.id.fragment_rewards_redeem;
      FragmentContainerView fragmentRewardsRedeem = ViewBindings.findChildViewById(rootView, id);
      if (fragmentRewardsRedeem == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed; a different root type throws
      // ClassCastException.
      return new ActivityRewardsRedeemBinding((ConstraintLayout) rootView, fragmentRewardsRedeem);
    }
    // Only the break path gets here. getResourceName renders the failed ID as a full name ending
    // in id/fragment_rewards_redeem.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
