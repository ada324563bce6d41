/*
 * Binds the fragment_my_rewards_fragment layout to seven typed fields, plus the ConstraintLayout
 * root. The seven are a HorizontalBarChart, the nav bar, a redeem button, a rewards RecyclerView,
 * a segment control, a top container and a balance text. Callers can inflate a fresh tree or bind
 * one they already hold, and both routes run the same checks in bind. A holder is created only
 * when all seven views are found, so its fields never need a null test.
 */
package com.norbelor.modisoftrewards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.norbelor.modisoftrewards.R;
import com.norbelor.modisoftrewards.activities.dashboard.common_bar_view.custom_nav_bar_view.CustomNavBarView;
import com.norbelor.modisoftrewards.activities.dashboard.primary_action_button.PrimaryActionButton;
import com.norbelor.modisoftrewards.controls.segmentcontrol.SegmentControlView;

public final class FragmentMyRewardsFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The chart class comes from the charting library but is bound like any other child, by its ID.
   */
  @NonNull
  public final HorizontalBarChart chartView;

  @NonNull
  public final CustomNavBarView customNavBarView;

  @NonNull
  public final PrimaryActionButton redeemNowButton;

  @NonNull
  public final RecyclerView rewardsRecyclerView;

  @NonNull
  public final SegmentControlView segmentControlView;

  @NonNull
  public final LinearLayout topView;

  @NonNull
  public final TextView yourBalanceTextView;

  /**
   * Parameter order matches the lookup order in bind, and the constructor performs no checks of
   * its own.
   */
  private FragmentMyRewardsFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull HorizontalBarChart chartView, @NonNull CustomNavBarView customNavBarView,
      @NonNull PrimaryActionButton redeemNowButton,
      @NonNull RecyclerView rewardsRecyclerView, @NonNull SegmentControlView segmentControlView,
      @NonNull LinearLayout topView, @NonNull TextView yourBalanceTextView) {
    this.rootView = rootView;
    this.chartView = chartView;
    this.customNavBarView = customNavBarView;
    this.redeemNowButton = redeemNowButton;
    this.rewardsRecyclerView = rewardsRecyclerView;
    this.segmentControlView = segmentControlView;
    this.topView = topView;
    this.yourBalanceTextView = yourBalanceTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyRewardsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the tree is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyRewardsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying the parent here shapes the root's LayoutParams without attaching it, since
    // attachToRoot is false.
    View root = inflater.inflate(R.layout.fragment_my_rewards_fragment, parent, false);
    // A true attachToParent needs a non-null parent, which receives the root via addView before
    // bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyRewardsFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be named in the exception.
    int id;
    // A break at any of the seven lookups leaves id pointing at the failing one, so the throw
    // below can name it.
    missingId: {
      id = R.id.chart_view;
      HorizontalBarChart chartView = ViewBindings.findChildViewById(rootView, id);
      if (chartView == null) {
        break missingId;
      }

      id = R.id.custom_nav_bar_view;
      CustomNavBarView customNavBarView = ViewBindings.findChildViewById(rootView, id);
      if (customNavBarView == null) {
        break missingId;
      }

      id = R.id.redeem_now_button;
      PrimaryActionButton redeemNowButton = ViewBindings.findChildViewById(rootView, id);
      if (redeemNowButton == null) {
        break missingId;
      }

      id = R.id.rewards_recycler_view;
      RecyclerView rewardsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (rewardsRecyclerView == null) {
        break missingId;
      }

      id = R.id.segment_control_view;
      SegmentControlView segmentControlView = ViewBindings.findChildViewById(rootView, id);
      if (segmentControlView == null) {
        break missingId;
      }

      id = R.id.top_view;
      LinearLayout topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.your_balance_text_view;
      TextView yourBalanceTextView = ViewBindings.findChildViewById(rootView, id);
      if (yourBalanceTextView == null) {
        break missingId;
      }

      // Reached only after all seven lookups have succeeded; the root must be a ConstraintLayout
      // for this cast.
      return new FragmentMyRewardsFragmentBinding((ConstraintLayout) rootView, chartView,
          customNavBarView, redeemNowButton, rewardsRecyclerView, segmentControlView, topView,
          yourBalanceTextView);
    }
    // Example: if segment_control_view is missing, the first four lookups pass and the fifth
    // breaks. The message then carries that ID's package:type/entry name, and the later views are
    // never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
