/*
 * Wraps layout_redeem_amount_list_item_view with references to its amount TextView and its
 * MaterialCardView. inflate builds the tree unattached and passes it to bind. bind resolves both
 * children by id and returns a binding only when both are present; otherwise it throws a
 * NullPointerException that names the id that failed.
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

import com.google.android.material.card.MaterialCardView;
import com.norbelor.modisoftrewards.R;

public final class LayoutRedeemAmountListItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView redeemAmountTextView;

  /**
   * Held as a MaterialCardView, so the view behind redeem_amounts_section_view must be that class
   * for the typed lookup in bind to yield it.
   */
  @NonNull
  public final MaterialCardView redeemAmountsSectionView;

  private LayoutRedeemAmountListItemViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView redeemAmountTextView,
      @NonNull MaterialCardView redeemAmountsSectionView) {
    this.rootView = rootView;
    this.redeemAmountTextView = redeemAmountTextView;
    this.redeemAmountsSectionView = redeemAmountsSectionView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRedeemAmountListItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Keeps the inflater from attaching, so the returned root is this item's LinearLayout. It is
   * added to parent afterwards only when attachToParent is true, which requires parent to be
   * non-null.
   */
  @NonNull
  public static LayoutRedeemAmountListItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_redeem_amount_list_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The text view is resolved first. For example, if the card view is absent, the first lookup
   * succeeds, id becomes redeem_amounts_section_view, and the exception names that resource.
   */
  @NonNull
  public static LayoutRedeemAmountListItemViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.redeem_amount_text_view;
      TextView redeemAmountTextView = ViewBindings.findChildViewById(rootView, id);
      if (redeemAmountTextView == null) {
        break missingId;
      }

      id = R.id.redeem_amounts_section_view;
      MaterialCardView redeemAmountsSectionView = ViewBindings.findChildViewById(rootView, id);
      if (redeemAmountsSectionView == null) {
        break missingId;
      }

      // The root cast assumes a LinearLayout; a different root type throws ClassCastException.
      return new LayoutRedeemAmountListItemViewBinding((LinearLayout) rootView,
          redeemAmountTextView, redeemAmountsSectionView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
