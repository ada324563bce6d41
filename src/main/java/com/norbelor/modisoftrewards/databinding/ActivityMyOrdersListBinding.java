/*
 * Keeps typed references into one inflated activity_my_orders_list view tree. Both inflate
 * overloads pass their result to bind, and bind can also wrap a tree inflated elsewhere. A binding
 * is built only when fragment_my_orders_list is found below the root; otherwise bind throws. The
 * private constructor assigns the final fields once.
 */
package com.norbelor.modisoftrewards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norbelor.modisoftrewards.R;

/**
 * Binding for activity_my_orders_list: a ConstraintLayout root holding the
 * FragmentContainerView fragment_my_orders_list, which hosts the screen's fragment.
 */
public final class ActivityMyOrdersListBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts to ConstraintLayout, so a layout with another root type throws
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView fragmentMyOrdersList;

  private ActivityMyOrdersListBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView fragmentMyOrdersList) {
    this.rootView = rootView;
    this.fragmentMyOrdersList = fragmentMyOrdersList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyOrdersListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent only supplies layout params for the root here. Attaching is done in the
   * branch below, so it happens at most once.
   */
  @NonNull
  public static ActivityMyOrdersListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, so the root is added at most once, below.
    View root = inflater.inflate(R.layout.activity_my_orders_list, parent, false);
    // attachToParent true requires a non-null parent, as addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyOrdersListBinding bind(@NonNull View rootView) {
    // On the first missing child, leave the block and report its ID.
    int id;
    missingId: {
      id = R.id.fragment_my_orders_list;
      FragmentContainerView fragmentMyOrdersList = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMyOrdersList == null) {
        break missingId;
      }

      // The cast comes after the lookup, so a missing fragment_my_orders_list surfaces as
      // NullPointerException even when the root type is also wrong.
      return new ActivityMyOrdersListBinding((ConstraintLayout) rootView, fragmentMyOrdersList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
