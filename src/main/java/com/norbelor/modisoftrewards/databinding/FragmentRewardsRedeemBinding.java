/*
 * Binds the rewards-redeem screen: a navigation bar, store name and address text, balance, heading
 * and message texts, a grid and a card for redeem amounts, an edit field and a redeem button.
 * Callers get the layout either by inflating it through inflate or by handing an existing root to
 * bind. Both routes perform the same fifteen lookups and yield a binding whose fields are all
 * non-null. The first absent view stops the process with an exception that names its ID.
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

import com.google.android.material.card.MaterialCardView;
import com.norbelor.modisoftrewards.R;
import com.norbelor.modisoftrewards.activities.dashboard.common_bar_view.custom_nav_bar_view.CustomNavBarView;
import com.norbelor.modisoftrewards.activities.dashboard.primary_action_button.PrimaryActionButton;
import com.norbelor.modisoftrewards.controls.edittexts.CustomEditTextView;
import com.norbelor.modisoftrewards.controls.wrapping_grid_view.WrappingGridView;

public final class FragmentRewardsRedeemBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view passed to bind, cast to ConstraintLayout, and is distinct
   * from topView, which is a separate child found by ID.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * R.id values are app-wide, so this same ID appears in the other screens' bindings; which view
   * is found depends only on the root passed to bind.
   */
  @NonNull
  public final CustomNavBarView customNavBarView;

  @NonNull
  public final TextView enterRedeemAmountHeadingTextView;

  @NonNull
  public final TextView maxRedeemAmountMessageTextView;

  @NonNull
  public final TextView messageTextView;

  @NonNull
  public final TextView orTextView;

  @NonNull
  public final CustomEditTextView redeemAmountCustomEditTextView;

  @NonNull
  public final WrappingGridView redeemAmountsGridView;

  /**
   * Bound as its concrete MaterialCardView type, so card-specific methods are reachable through
   * this field without a cast.
   */
  @NonNull
  public final MaterialCardView redeemAmountsSectionView;

  @NonNull
  public final PrimaryActionButton redeemButton;

  @NonNull
  public final TextView rewardBalanceHeadingTextView;

  @NonNull
  public final TextView rewardBalanceTextView;

  @NonNull
  public final TextView selectRedeemAmountHeadingTextView;

  @NonNull
  public final TextView storeAddressTextView;

  @NonNull
  public final TextView storeNameTextView;

  /**
   * A ConstraintLayout child under R.id.top_view; the timer screen binds the same ID as a
   * LinearLayout, so each layout decides the type.
   */
  @NonNull
  public final ConstraintLayout topView;

  /**
   * Private so that only bind, after every lookup has succeeded, can create an instance; the
   * argument order matches the field order.
   */
  private FragmentRewardsRedeemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomNavBarView customNavBarView,
      @NonNull TextView enterRedeemAmountHeadingTextView,
      @NonNull TextView maxRedeemAmountMessageTextView, @NonNull TextView messageTextView,
      @NonNull TextView orTextView, @NonNull CustomEditTextView redeemAmountCustomEditTextView,
      @NonNull WrappingGridView redeemAmountsGridView,
      @NonNull MaterialCardView redeemAmountsSectionView,
      @NonNull PrimaryActionButton redeemButton, @NonNull TextView rewardBalanceHeadingTextView,
      @NonNull TextView rewardBalanceTextView, @NonNull TextView selectRedeemAmountHeadingTextView,
      @NonNull TextView storeAddressTextView, @NonNull TextView storeNameTextView,
      @NonNull ConstraintLayout topView) {
    this.rootView = rootView;
    this.customNavBarView = customNavBarView;
    this.enterRedeemAmountHeadingTextView = enterRedeemAmountHeadingTextView;
    this.maxRedeemAmountMessageTextView = maxRedeemAmountMessageTextView;
    this.messageTextView = messageTextView;
    this.orTextView = orTextView;
    this.redeemAmountCustomEditTextView = redeemAmountCustomEditTextView;
    this.redeemAmountsGridView = redeemAmountsGridView;
    this.redeemAmountsSectionView = redeemAmountsSectionView;
    this.redeemButton = redeemButton;
    this.rewardBalanceHeadingTextView = rewardBalanceHeadingTextView;
    this.rewardBalanceTextView = rewardBalanceTextView;
    this.selectRedeemAmountHeadingTextView = selectRedeemAmountHeadingTextView;
    this.storeAddressTextView = storeAddressTextView;
    this.storeNameTextView = storeNameTextView;
    this.topView = topView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRewardsRedeemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is left unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRewardsRedeemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; attaching by hand keeps the return value the layout root, which
    // bind expects. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_rewards_redeem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRewardsRedeemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The fifteen lookups run in field order, each setting id before searching, so a break leaves
    // id on the first missing view and later views are not searched. For example, if or_text_view
    // is absent, the nav bar and the three text views before it pass, then the break happens with
    // id = R.id.or_text_view.
    missingId: {
      id = R.id.custom_nav_bar_view;
      CustomNavBarView customNavBarView = ViewBindings.findChildViewById(rootView, id);
      if (customNavBarView == null) {
        break missingId;
      }

      id = R.id.enter_redeem_amount_heading_text_view;
      TextView enterRedeemAmountHeadingTextView = ViewBindings.findChildViewById(rootView, id);
      if (enterRedeemAmountHeadingTextView == null) {
        break missingId;
      }

      id = R.id.max_redeem_amount_message_text_view;
      TextView maxRedeemAmountMessageTextView = ViewBindings.findChildViewById(rootView, id);
      if (maxRedeemAmountMessageTextView == null) {
        break missingId;
      }

      id = R.id.message_text_view;
      TextView messageTextView = ViewBindings.findChildViewById(rootView, id);
      if (messageTextView == null) {
        break missingId;
      }

      id = R.id.or_text_view;
      TextView orTextView = ViewBindings.findChildViewById(rootView, id);
      if (orTextView == null) {
        break missingId;
      }

      id = R.id.redeem_amount_custom_edit_text_view;
      // The generic result takes its type from the variable, so a view of another class under this
      // ID fails here with ClassCastException rather than being treated as missing.
      CustomEditTextView redeemAmountCustomEditTextView = ViewBindings.findChildViewById(rootView, id);
      if (redeemAmountCustomEditTextView == null) {
        break missingId;
      }

      id = R.id.redeem_amounts_grid_view;
      WrappingGridView redeemAmountsGridView = ViewBindings.findChildViewById(rootView, id);
      if (redeemAmountsGridView == null) {
        break missingId;
      }

      id = R.id.redeem_amounts_section_view;
      MaterialCardView redeemAmountsSectionView = ViewBindings.findChildViewById(rootView, id);
      if (redeemAmountsSectionView == null) {
        break missingId;
      }

      id = R.id.redeem_button;
      PrimaryActionButton redeemButton = ViewBindings.findChildViewById(rootView, id);
      if (redeemButton == null) {
        break missingId;
      }

      id = R.id.reward_balance_heading_text_view;
      TextView rewardBalanceHeadingTextView = ViewBindings.findChildViewById(rootView, id);
      if (rewardBalanceHeadingTextView == null) {
        break missingId;
      }

      id = R.id.reward_balance_text_view;
      TextView rewardBalanceTextView = ViewBindings.findChildViewById(rootView, id);
      if (rewardBalanceTextView == null) {
        break missingId;
      }

      id = R.id.select_redeem_amount_heading_text_view;
      TextView selectRedeemAmountHeadingTextView = ViewBindings.findChildViewById(rootView, id);
      if (selectRedeemAmountHeadingTextView == null) {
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

      id = R.id.top_view;
      ConstraintLayout topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null; the cast assumes the root is a
      // ConstraintLayout.
      return new FragmentRewardsRedeemBinding((ConstraintLayout) rootView, customNavBarView,
          enterRedeemAmountHeadingTextView, maxRedeemAmountMessageTextView, messageTextView, orTextView,
          redeemAmountCustomEditTextView, redeemAmountsGridView, redeemAmountsSectionView,
          redeemButton, rewardBalanceHeadingTextView, rewardBalanceTextView,
          selectRedeemAmountHeadingTextView, storeAddressTextView, storeNameTextView, topView);
    }
    // id still holds the failing lookup's ID. getResourceName turns it into a readable name such
    // as "com.norbelor.modisoftrewards:id/top_view".
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so code catching that type also catches a missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
