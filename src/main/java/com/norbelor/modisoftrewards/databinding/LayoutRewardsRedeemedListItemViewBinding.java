/*
 * Binds the rewards-redeemed list item layout to its amount, loyalty number, store name and date
 * TextViews and a nested LinearLayout, backView, under a LinearLayout root. Both inflate overloads
 * inflate layout_rewards_redeemed_list_item_view unattached and call bind. bind resolves the five
 * children in order and throws on the first absent one.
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

public final class LayoutRewardsRedeemedListItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * These five fields use the same names and types as in LayoutRewardsEarnedListItemViewBinding,
   * and bind looks them up with the same id constants.
   */
  @NonNull
  public final TextView amountTextView;

  @NonNull
  public final LinearLayout backView;

  @NonNull
  public final TextView loyaltyNoTextView;

  @NonNull
  public final TextView storeNameTextView;

  @NonNull
  public final TextView tranDateTextView;

  private LayoutRewardsRedeemedListItemViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView amountTextView, @NonNull LinearLayout backView,
      @NonNull TextView loyaltyNoTextView, @NonNull TextView storeNameTextView,
      @NonNull TextView tranDateTextView) {
    this.rootView = rootView;
    this.amountTextView = amountTextView;
    this.backView = backView;
    this.loyaltyNoTextView = loyaltyNoTextView;
    this.storeNameTextView = storeNameTextView;
    this.tranDateTextView = tranDateTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent means no parent-derived layout params; the caller adds the detached root later.
   */
  @NonNull
  public static LayoutRewardsRedeemedListItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent without attaching, so bind gets this item's root. A true
   * attachToParent with a null parent fails at addView.
   */
  @NonNull
  public static LayoutRewardsRedeemedListItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_rewards_redeemed_list_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * This checks only ids, view types and the root type, not which layout file produced rootView.
   * It uses the same ids and types as the earned-item bind, so a tree that passes one also passes
   * the other. If back_view is absent, the amount lookup succeeds, the second fails, and back_view
   * is named.
   */
  @NonNull
  public static LayoutRewardsRedeemedListItemViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.amount_text_view;
      TextView amountTextView = ViewBindings.findChildViewById(rootView, id);
      if (amountTextView == null) {
        break missingId;
      }

      id = R.id.back_view;
      LinearLayout backView = ViewBindings.findChildViewById(rootView, id);
      if (backView == null) {
        break missingId;
      }

      id = R.id.loyalty_no_text_view;
      TextView loyaltyNoTextView = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyNoTextView == null) {
        break missingId;
      }

      id = R.id.store_name_text_view;
      TextView storeNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (storeNameTextView == null) {
        break missingId;
      }

      id = R.id.tran_date_text_view;
      TextView tranDateTextView = ViewBindings.findChildViewById(rootView, id);
      if (tranDateTextView == null) {
        break missingId;
      }

      // Requires a LinearLayout root; other root types throw ClassCastException.
      return new LayoutRewardsRedeemedListItemViewBinding((LinearLayout) rootView, amountTextView,
          backView, loyaltyNoTextView, storeNameTextView, tranDateTextView);
    }
    // Builds the readable name of the failed id for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
