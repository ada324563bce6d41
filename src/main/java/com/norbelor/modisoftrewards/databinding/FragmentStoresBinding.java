/*
 * Binds the stores fragment layout, whose root is a ConstraintLayout, to a location navigation
 * bar, a message view, an order-types view and a stores RecyclerView. inflate builds the tree and
 * hands its root to bind. bind looks up each id in turn and constructs the binding only when all
 * four are present; otherwise it throws, naming the missing one.
 */
package com.norbelor.modisoftrewards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norbelor.modisoftrewards.R;
import com.norbelor.modisoftrewards.activities.dashboard.common_bar_view.location_nav_bar_view.LocationNavBarView;
import com.norbelor.modisoftrewards.activities.dashboard.message_view.MessageView;
import com.norbelor.modisoftrewards.activities.menu_flow.stores.order_types_view.OrderTypesView;

public final class FragmentStoresBinding implements ViewBinding {
  /**
   * The ConstraintLayout root; getRoot returns it without casting.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LocationNavBarView locationNavBarView;

  @NonNull
  public final MessageView messageView;

  @NonNull
  public final OrderTypesView orderTypesView;

  /**
   * storesRecyclerView is a plain RecyclerView, so its adapter and layout manager come from code
   * outside this binding.
   */
  @NonNull
  public final RecyclerView storesRecyclerView;

  private FragmentStoresBinding(@NonNull ConstraintLayout rootView,
      @NonNull LocationNavBarView locationNavBarView, @NonNull MessageView messageView,
      @NonNull OrderTypesView orderTypesView, @NonNull RecyclerView storesRecyclerView) {
    this.rootView = rootView;
    this.locationNavBarView = locationNavBarView;
    this.messageView = messageView;
    this.orderTypesView = orderTypesView;
    this.storesRecyclerView = storesRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStoresBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false and attaches through addView only when asked, so a null
   * parent is acceptable unless attachToParent is true.
   */
  @NonNull
  public static FragmentStoresBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_stores, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStoresBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The four lookups run in field order, and the first null result breaks out of the block with
    // its id left in id for the error message.
    missingId: {
      id = R.id.location_nav_bar_view;
      // A view with this id but not of class LocationNavBarView fails the assignment cast with
      // ClassCastException, not with the missing-view error.
      LocationNavBarView locationNavBarView = ViewBindings.findChildViewById(rootView, id);
      if (locationNavBarView == null) {
        break missingId;
      }

      id = R.id.message_view;
      MessageView messageView = ViewBindings.findChildViewById(rootView, id);
      if (messageView == null) {
        break missingId;
      }

      id = R.id.order_types_view;
      OrderTypesView orderTypesView = ViewBindings.findChildViewById(rootView, id);
      if (orderTypesView == null) {
        break missingId;
      }

      id = R.id.stores_recycler_view;
      RecyclerView storesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (storesRecyclerView == null) {
        break missingId;
      }

      // This line runs only once all four lookups are non-null; the cast requires a
      // ConstraintLayout root.
      return new FragmentStoresBinding((ConstraintLayout) rootView, locationNavBarView, messageView,
          orderTypesView, storesRecyclerView);
    }
    // Converts the failing id into a resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
