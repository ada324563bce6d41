/*
 * Binds the redeem-timer screen: a navigation bar, store name and address, a redeem amount with
 * its heading, time-left and timer text views, a barcode view inside a linear container, and a
 * completion button. bind resolves eleven children in field order and throws, naming the first one
 * it cannot find. inflate first inflates the layout and then defers to bind. The private
 * constructor is reached only from bind, so every public field of an instance is non-null.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norbelor.modisoftrewards.R;
import com.norbelor.modisoftrewards.activities.dashboard.common_bar_view.custom_nav_bar_view.CustomNavBarView;
import com.norbelor.modisoftrewards.activities.dashboard.primary_action_button.PrimaryActionButton;
import com.norbelor.modisoftrewards.controls.custom_barcode_view.CustomBarCodeView;

public final class FragmentRewardsRedeemTimerBinding implements ViewBinding {
  /**
   * Root returned by getRoot; unlike topView, which is a LinearLayout here, the root is cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Container for the barcode; looked up first, so when it is absent no other view is searched.
   */
  @NonNull
  public final LinearLayout barCodeBaseView;

  /**
   * Same R.id.custom_bar_code_view as the scan screen; the shared ID does not link the two
   * screens, since each binding searches only its own root.
   */
  @NonNull
  public final CustomBarCodeView customBarCodeView;

  @NonNull
  public final CustomNavBarView customNavBarView;

  @NonNull
  public final TextView redeemAmountHeadingTextView;

  @NonNull
  public final TextView redeemAmountTextView;

  @NonNull
  public final PrimaryActionButton redeemCompleteButton;

  @NonNull
  public final TextView storeAddressTextView;

  @NonNull
  public final TextView storeNameTextView;

  @NonNull
  public final TextView timeLeftTextView;

  @NonNull
  public final TextView timerTextView;

  @NonNull
  public final LinearLayout topView;

  private FragmentRewardsRedeemTimerBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout barCodeBaseView, @NonNull CustomBarCodeView customBarCodeView,
      @NonNull CustomNavBarView customNavBarView,
      @NonNull TextView redeemAmountHeadingTextView, @NonNull TextView redeemAmountTextView,
      @NonNull PrimaryActionButton redeemCompleteButton, @NonNull TextView storeAddressTextView,
      @NonNull TextView storeNameTextView, @NonNull TextView timeLeftTextView,
      @NonNull TextView timerTextView, @NonNull LinearLayout topView) {
    this.rootView = rootView;
    this.barCodeBaseView = barCodeBaseView;
    this.customBarCodeView = customBarCodeView;
    this.customNavBarView = customNavBarView;
    this.redeemAmountHeadingTextView = redeemAmountHeadingTextView;
    this.redeemAmountTextView = redeemAmountTextView;
    this.redeemCompleteButton = redeemCompleteButton;
    this.storeAddressTextView = storeAddressTextView;
    this.storeNameTextView = storeNameTextView;
    this.timeLeftTextView = timeLeftTextView;
    this.timerTextView = timerTextView;
    this.topView = topView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRewardsRedeemTimerBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached; the caller must add getRoot() to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRewardsRedeemTimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the inflater returns this layout's root, which bind
    // needs; parent, when given, only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_rewards_redeem_timer, parent, false);
    if (attachToParent) {
      // Attaches by hand; parent must be non-null on this path.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRewardsRedeemTimerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each lookup, so the break carries the ID that was being searched
    // when it failed. For example, if only timer_text_view is absent, nine lookups succeed, id =
    // R.id.timer_text_view at the break, and top_view is never looked up.
    missingId: {
      id = R.id.bar_code_base_view;
      LinearLayout barCodeBaseView = ViewBindings.findChildViewById(rootView, id);
      if (barCodeBaseView == null) {
        break missingId;
      }

      id = R.id.custom_bar_code_view;
      CustomBarCodeView customBarCodeView = ViewBindings.findChildViewById(rootView, id);
      if (customBarCodeView == null) {
        break missingId;
      }

      id = R.id.custom_nav_bar_view;
      CustomNavBarView customNavBarView = ViewBindings.findChildViewById(rootView, id);
      if (customNavBarView == null) {
        break missingId;
      }

      id = R.id.redeem_amount_heading_text_view;
      TextView redeemAmountHeadingTextView = ViewBindings.findChildViewById(rootView, id);
      if (redeemAmountHeadingTextView == null) {
        break missingId;
      }

      id = R.id.redeem_amount_text_view;
      TextView redeemAmountTextView = ViewBindings.findChildViewById(rootView, id);
      if (redeemAmountTextView == null) {
        break missingId;
      }

      id = R.id.redeem_complete_button;
      PrimaryActionButton redeemCompleteButton = ViewBindings.findChildViewById(rootView, id);
      if (redeemCompleteButton == null) {
        break missingId;
      }

      id = R.id.store_address_text_view;
      TextView storeAddressTextView = ViewBindings.findChildViewById(rootView, id);
      if (storeAddressTextView == null) {
        break missingId;
      }

      id = R.id.store_name_text_view;
      TextView storeNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (storeNameTextView == null) {
        break missingId;
      }

      id = R.id.time_left_text_view;
      TextView timeLeftTextView = ViewBindings.findChildViewById(rootView, id);
      if (timeLeftTextView == null) {
        break missingId;
      }

      id = R.id.timer_text_view;
      TextView timerTextView = ViewBindings.findChildViewById(rootView, id);
      if (timerTextView == null) {
        break missingId;
      }

      id = R.id.top_view;
      // The assignment casts the generic result to LinearLayout, so a top_view of another class
      // throws ClassCastException instead of breaking.
      LinearLayout topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      // Only reached after all eleven lookups returned non-null.
      return new FragmentRewardsRedeemTimerBinding((ConstraintLayout) rootView, barCodeBaseView,
          customBarCodeView, customNavBarView, redeemAmountHeadingTextView, redeemAmountTextView,
          redeemCompleteButton, storeAddressTextView, storeNameTextView, timeLeftTextView,
          timerTextView, topView);
    }
    // Resolves the failing ID to a name such as "com.norbelor.modisoftrewards:id/timer_text_view"
    // for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing here was dereferenced as null; the exception only signals that the layout lacks a
    // required ID.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
