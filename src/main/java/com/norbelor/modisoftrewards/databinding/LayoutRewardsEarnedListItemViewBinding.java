/*
 * Binds the rewards-earned list item layout to its amount, loyalty number, store name and
 * transaction date TextViews, plus a nested LinearLayout held as backView. inflate creates the
 * tree unattached and hands it to bind, which resolves the five children in a fixed order. The
 * private constructor runs only after every lookup has returned non-null. getRoot exposes the
 * outer LinearLayout.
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

public final class LayoutRewardsEarnedListItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView amountTextView;

  /**
   * A LinearLayout inside the root, distinct from rootView. It is looked up by the back_view id
   * and must be a LinearLayout for the typed lookup to return it.
   */
  @NonNull
  public final LinearLayout backView;

  @NonNull
  public final TextView loyaltyNoTextView;

  @NonNull
  public final TextView storeNameTextView;

  @NonNull
  public final TextView tranDateTextView;

  private LayoutRewardsEarnedListItemViewBinding(@NonNull LinearLayout rootView,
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

  @NonNull
  public static LayoutRewardsEarnedListItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attachment is done here by hand rather than by the inflater, so bind always receives the item
   * root and never the parent; a null parent is only valid when attachToParent is false.
   */
  @NonNull
  public static LayoutRewardsEarnedListItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_rewards_earned_list_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookups search under rootView, so ids such as amount_text_view, which other layouts also
   * use, resolve to this item's own views. Order is amount, back view, loyalty number, store name,
   * date. For example, with store_name_text_view absent, three lookups succeed, the fourth fails,
   * and that id is named in the exception.
   */
  @NonNull
  public static LayoutRewardsEarnedListItemViewBinding bind(@NonNull View rootView) {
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

      // The root is cast to LinearLayout; any other root type throws ClassCastException.
      return new LayoutRewardsEarnedListItemViewBinding((LinearLayout) rootView, amountTextView,
          backView, loyaltyNoTextView, storeNameTextView, tranDateTextView);
    }
    // The id still holds the lookup that failed, so this resolves to the absent view's resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
