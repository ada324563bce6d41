/*
 * Wraps a list item whose LinearLayout root holds an ItemDealsView and a MaterialCardView for
 * loyalties. inflate builds the view tree from the layout resource and passes the root to bind.
 * bind requires both children by ID and throws naming the first one missing, checked in the order
 * deals, loyalties. The finished holder keeps final references, so callers reach both sections
 * through the public fields.
 */
package com.norbelor.modisoftrewards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.norbelor.modisoftrewards.R;
import com.norbelor.modisoftrewards.activities.menu_flow.common_views.item_deals_view.ItemDealsView;

public final class LayoutIdItemDealsAndLoyaltiesListItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ItemDealsView itemDealsView;

  @NonNull
  public final MaterialCardView loyaltiesView;

  private LayoutIdItemDealsAndLoyaltiesListItemViewBinding(@NonNull LinearLayout rootView,
      @NonNull ItemDealsView itemDealsView, @NonNull MaterialCardView loyaltiesView) {
    this.rootView = rootView;
    this.itemDealsView = itemDealsView;
    this.loyaltiesView = loyaltiesView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutIdItemDealsAndLoyaltiesListItemViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent and no attach leaves the item detached with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutIdItemDealsAndLoyaltiesListItemViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the item root rather than the parent; a given parent
    // still supplies layout params, and addView below attaches only when asked.
    View root = inflater.inflate(R.layout.layout_id_item_deals_and_loyalties_list_item_view, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutIdItemDealsAndLoyaltiesListItemViewBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each search, so leaving this block early keeps the ID of the child
    // that was not found.
    missingId: {
      id = R.id.item_deals_view;
      ItemDealsView itemDealsView = ViewBindings.findChildViewById(rootView, id);
      if (itemDealsView == null) {
        break missingId;
      }

      id = R.id.loyalties_view;
      MaterialCardView loyaltiesView = ViewBindings.findChildViewById(rootView, id);
      if (loyaltiesView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a root of another type throws ClassCastException.
      return new LayoutIdItemDealsAndLoyaltiesListItemViewBinding((LinearLayout) rootView,
          itemDealsView, loyaltiesView);
    }
    // The integer ID is turned into its resource name so the exception message identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
