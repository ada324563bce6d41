/*
 * Gives typed access to five views of a sales restrictions panel whose root is a ConstraintLayout:
 * a close button, heading and message texts, the PrimaryActionButton with id
 * remove_items_from_cart_button, and a RecyclerView. inflate builds the layout from its resource,
 * attaches it if asked, then calls bind. bind finds the children in a fixed order and builds the
 * binding only when every one is present. A missing child ends bind with a NullPointerException
 * that names it, so a caller never gets a partly filled binding.
 */
package com.norbelor.modisoftrewards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norbelor.modisoftrewards.R;
import com.norbelor.modisoftrewards.activities.dashboard.primary_action_button.PrimaryActionButton;

public final class LayoutItemSalesRestrictionsViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final TextView headingTextView;

  @NonNull
  public final TextView messageTextView;

  /**
   * A custom button type. findChildViewById returns a generic type, so a view of another class
   * under this id fails with ClassCastException in bind.
   */
  @NonNull
  public final PrimaryActionButton removeItemsFromCartButton;

  @NonNull
  public final RecyclerView salesRestrictionItemsRecyclerView;

  /**
   * Private, so a binding exists only after bind has found all five views.
   */
  private LayoutItemSalesRestrictionsViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton closeButton, @NonNull TextView headingTextView,
      @NonNull TextView messageTextView,
      @NonNull PrimaryActionButton removeItemsFromCartButton,
      @NonNull RecyclerView salesRestrictionItemsRecyclerView) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.headingTextView = headingTextView;
    this.messageTextView = messageTextView;
    this.removeItemsFromCartButton = removeItemsFromCartButton;
    this.salesRestrictionItemsRecyclerView = salesRestrictionItemsRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemSalesRestrictionsViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the other inflate with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemSalesRestrictionsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Any parent supplies layout params only. Passing false keeps the panel root, not the parent,
    // as the return value.
    View root = inflater.inflate(R.layout.layout_item_sales_restrictions_view, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    // The panel is attached before bind runs, so a bind failure leaves it already inside parent.
    return bind(root);
  }

  @NonNull
  public static LayoutItemSalesRestrictionsViewBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out
    // of the block so its resource name can be reported.
    int id;
    missingId: {
      id = R.id.close_button;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.heading_text_view;
      TextView headingTextView = ViewBindings.findChildViewById(rootView, id);
      if (headingTextView == null) {
        break missingId;
      }

      // Each assignment to id comes before its lookup. If message_text_view is missing, the break
      // leaves id at R.id.message_text_view for the message below.
      id = R.id.message_text_view;
      TextView messageTextView = ViewBindings.findChildViewById(rootView, id);
      if (messageTextView == null) {
        break missingId;
      }

      id = R.id.remove_items_from_cart_button;
      PrimaryActionButton removeItemsFromCartButton = ViewBindings.findChildViewById(rootView, id);
      if (removeItemsFromCartButton == null) {
        break missingId;
      }

      id = R.id.sales_restriction_items_recycler_view;
      RecyclerView salesRestrictionItemsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (salesRestrictionItemsRecyclerView == null) {
        break missingId;
      }

      // Casts the argument itself, not a child, so the argument must be a ConstraintLayout or a
      // ClassCastException follows.
      return new LayoutItemSalesRestrictionsViewBinding((ConstraintLayout) rootView, closeButton,
          headingTextView, messageTextView, removeItemsFromCartButton,
          salesRestrictionItemsRecyclerView);
    }
    // Reached only through a break; the numeric id becomes its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
