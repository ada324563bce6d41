/*
 * Gives typed access to the activity_rewards_redeem_timer layout. Both inflate overloads inflate
 * the layout and route its root through bind. bind looks up the one fragment container by ID and
 * either returns an instance holding root and container or throws, naming the missing ID. Both
 * fields are final, so a returned binding always refers to the same two views.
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
 * Binding for activity_rewards_redeem_timer: a ConstraintLayout root holding the
 * FragmentContainerView fragment_rewards_redeem_timer, which hosts the screen's fragment.
 */
public final class ActivityRewardsRedeemTimerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView fragmentRewardsRedeemTimer;

  /**
   * Private, so every instance comes from bind after the container lookup has succeeded.
   */
  private ActivityRewardsRedeemTimerBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView fragmentRewardsRedeemTimer) {
    this.rootView = rootView;
    this.fragmentRewardsRedeemTimer = fragmentRewardsRedeemTimer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRewardsRedeemTimerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing attachToParent true with a null parent makes the addView call below throw
   * NullPointerException.
   */
  @NonNull
  public static ActivityRewardsRedeemTimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, so the root is added at most once, below.
    View root = inflater.inflate(R.layout.activity_rewards_redeem_timer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRewardsRedeemTimerBinding bind(@NonNull View rootView) {
    // On the first missing child, leave the block and report its ID.
    int id;
    missingId: {
      id = R.id.fragment_rewards_redeem_timer;
      // findChildViewById reports absence as null rather than throwing, which the check below
      // relies on.
      FragmentContainerView fragmentRewardsRedeemTimer = ViewBindings.findChildViewById(rootView,
          id);
      if (fragmentRewardsRedeemTimer == null) {
        break missingId;
      }

      // The cast needs a ConstraintLayout root; any other root type throws ClassCastException
      // before an instance exists.
      return new ActivityRewardsRedeemTimerBinding((ConstraintLayout) rootView,
          fragmentRewardsRedeemTimer);
    }
    // Reached only by the break. Turns the failed int ID into its full resource name, ending in
    // id/fragment_rewards_redeem_timer, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
