/*
 * Binds the item detail layout, whose root is a ConstraintLayout rather than a LinearLayout. It
 * exposes seven typed children: checkout and close buttons, a cart info block, a RecyclerView and
 * three price text views. inflate hands the tree to bind, which looks up the children in a fixed
 * order and only then calls the private constructor. The first child not found ends bind with a
 * NullPointerException naming its ID, so a partly filled binding is never returned.
 */
package com.norbelor.modisoftrewards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norbelor.modisoftrewards.R;
import com.norbelor.modisoftrewards.activities.dashboard.primary_action_button.PrimaryActionButton;

public final class LayoutItemDetailViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PrimaryActionButton checkoutButton;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final LinearLayout itemCartInfoView;

  @NonNull
  public final RecyclerView itemDetailRecyclerView;

  @NonNull
  public final TextView itemIngredientsPriceInfoTextView;

  @NonNull
  public final TextView itemPriceInfoTextView;

  @NonNull
  public final TextView itemTotalPriceInfoTextView;

  private LayoutItemDetailViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull PrimaryActionButton checkoutButton, @NonNull ImageButton closeButton,
      @NonNull LinearLayout itemCartInfoView, @NonNull RecyclerView itemDetailRecyclerView,
      @NonNull TextView itemIngredientsPriceInfoTextView, @NonNull TextView itemPriceInfoTextView,
      @NonNull TextView itemTotalPriceInfoTextView) {
    this.rootView = rootView;
    this.checkoutButton = checkoutButton;
    this.closeButton = closeButton;
    this.itemCartInfoView = itemCartInfoView;
    this.itemDetailRecyclerView = itemDetailRecyclerView;
    this.itemIngredientsPriceInfoTextView = itemIngredientsPriceInfoTextView;
    this.itemPriceInfoTextView = itemPriceInfoTextView;
    this.itemTotalPriceInfoTextView = itemTotalPriceInfoTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemDetailViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets default layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemDetailViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the ConstraintLayout itself, which bind casts;
    // attaching is done by hand on the next lines.
    View root = inflater.inflate(R.layout.layout_item_detail_view, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemDetailViewBinding bind(@NonNull View rootView) {
    int id;
    // Each assignment to id comes before its lookup, so when a break exits this block id is the ID
    // that failed. For example, if only item_price_info_text_view is missing, five lookups
    // succeed, the sixth breaks, and the message names item_price_info_text_view.
    missingId: {
      id = R.id.checkout_button;
      // findChildViewById is generic, so this assignment casts the found view to
      // PrimaryActionButton. A view with this ID of another type would throw ClassCastException
      // rather than reach the null check.
      PrimaryActionButton checkoutButton = ViewBindings.findChildViewById(rootView, id);
      if (checkoutButton == null) {
        break missingId;
      }

      id = R.id.close_button;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.item_cart_info_view;
      LinearLayout itemCartInfoView = ViewBindings.findChildViewById(rootView, id);
      if (itemCartInfoView == null) {
        break missingId;
      }

      id = R.id.item_detail_recycler_view;
      RecyclerView itemDetailRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (itemDetailRecyclerView == null) {
        break missingId;
      }

      id = R.id.item_ingredients_price_info_text_view;
      TextView itemIngredientsPriceInfoTextView = ViewBindings.findChildViewById(rootView, id);
      if (itemIngredientsPriceInfoTextView == null) {
        break missingId;
      }

      id = R.id.item_price_info_text_view;
      TextView itemPriceInfoTextView = ViewBindings.findChildViewById(rootView, id);
      if (itemPriceInfoTextView == null) {
        break missingId;
      }

      id = R.id.item_total_price_info_text_view;
      TextView itemTotalPriceInfoTextView = ViewBindings.findChildViewById(rootView, id);
      if (itemTotalPriceInfoTextView == null) {
        break missingId;
      }

      // All seven views are non-null here, and the root must be a ConstraintLayout for this cast
      // to succeed.
      return new LayoutItemDetailViewBinding((ConstraintLayout) rootView, checkoutButton,
          closeButton, itemCartInfoView, itemDetailRecyclerView, itemIngredientsPriceInfoTextView,
          itemPriceInfoTextView, itemTotalPriceInfoTextView);
    }
    // getResourceName turns the failing int back into its package, type and entry name, so the
    // message identifies the layout's missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
