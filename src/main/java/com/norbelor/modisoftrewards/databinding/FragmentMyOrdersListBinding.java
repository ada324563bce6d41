/*
 * Binds the fragment_my_orders_list layout and holds final references to its navigation bar, icon,
 * message text, no-orders container and orders list, all under a ConstraintLayout root. inflate
 * builds the view tree and passes it to bind. bind resolves each reference by ID and will not
 * build a holder unless all five views are present.
 */
package com.norbelor.modisoftrewards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norbelor.modisoftrewards.R;
import com.norbelor.modisoftrewards.activities.dashboard.common_bar_view.custom_nav_bar_view.CustomNavBarView;

public final class FragmentMyOrdersListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomNavBarView customNavBarView;

  @NonNull
  public final ImageView iconImageView;

  @NonNull
  public final TextView messageTextView;

  @NonNull
  public final LinearLayout noOrdersView;

  @NonNull
  public final RecyclerView ordersRecyclerView;

  private FragmentMyOrdersListBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomNavBarView customNavBarView, @NonNull ImageView iconImageView,
      @NonNull TextView messageTextView, @NonNull LinearLayout noOrdersView,
      @NonNull RecyclerView ordersRecyclerView) {
    this.rootView = rootView;
    this.customNavBarView = customNavBarView;
    this.iconImageView = iconImageView;
    this.messageTextView = messageTextView;
    this.noOrdersView = noOrdersView;
    this.ordersRecyclerView = ordersRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyOrdersListBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload that inflates with no parent and does not attach the result.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyOrdersListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so the returned View is the layout's own root rather than the
    // parent.
    View root = inflater.inflate(R.layout.fragment_my_orders_list, parent, false);
    if (attachToParent) {
      // A non-null parent is needed whenever attachToParent is true, and the root is attached
      // before bind checks its children.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyOrdersListBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be named in the exception.
    int id;
    // Lookups run in field order, custom_nav_bar_view first and orders_recycler_view last, and
    // stop at the first null.
    missingId: {
      id = R.id.custom_nav_bar_view;
      CustomNavBarView customNavBarView = ViewBindings.findChildViewById(rootView, id);
      if (customNavBarView == null) {
        break missingId;
      }

      id = R.id.icon_image_view;
      ImageView iconImageView = ViewBindings.findChildViewById(rootView, id);
      if (iconImageView == null) {
        break missingId;
      }

      id = R.id.message_text_view;
      TextView messageTextView = ViewBindings.findChildViewById(rootView, id);
      if (messageTextView == null) {
        break missingId;
      }

      id = R.id.no_orders_view;
      LinearLayout noOrdersView = ViewBindings.findChildViewById(rootView, id);
      if (noOrdersView == null) {
        break missingId;
      }

      id = R.id.orders_recycler_view;
      RecyclerView ordersRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (ordersRecyclerView == null) {
        break missingId;
      }

      // All five references are non-null at this point, matching the @NonNull fields the
      // constructor assigns.
      return new FragmentMyOrdersListBinding((ConstraintLayout) rootView, customNavBarView,
          iconImageView, messageTextView, noOrdersView, ordersRecyclerView);
    }
    // Example: a layout without no_orders_view passes the first three lookups and breaks at the
    // fourth, so the message gives no_orders_view's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
