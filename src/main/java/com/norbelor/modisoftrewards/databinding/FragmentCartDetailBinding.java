/*
 * Exposes the fragment_cart_detail layout as typed fields: a CartDetailNavBarView, a RecyclerView
 * and a CDEmptyCartView under a ConstraintLayout root. The inflate overloads build the tree and
 * pass it to bind. bind resolves the three children in turn and returns a binding only when all of
 * them exist. Otherwise it throws a NullPointerException naming the first ID that was not found.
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
import com.norbelor.modisoftrewards.activities.check_out_flow.cart_detail.cd_empty_cart_view.CDEmptyCartView;
import com.norbelor.modisoftrewards.activities.dashboard.common_bar_view.cart_detail_nav_bar_view.CartDetailNavBarView;

/**
 * Instances come only from bind, so all three child fields are always non-null once an object
 * exists.
 */
public final class FragmentCartDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CartDetailNavBarView cartDetailNavBarView;

  @NonNull
  public final RecyclerView cartDetailRecyclerView;

  @NonNull
  public final CDEmptyCartView cdEmptyCartView;

  private FragmentCartDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull CartDetailNavBarView cartDetailNavBarView,
      @NonNull RecyclerView cartDetailRecyclerView, @NonNull CDEmptyCartView cdEmptyCartView) {
    this.rootView = rootView;
    this.cartDetailNavBarView = cartDetailNavBarView;
    this.cartDetailRecyclerView = cartDetailRecyclerView;
    this.cdEmptyCartView = cdEmptyCartView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCartDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCartDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation uses the parent only for layout parameters; the addView below attaches the view
    // when requested, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_cart_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCartDetailBinding bind(@NonNull View rootView) {
    // On the first missing child, leave the block and report its ID.
    int id;
    missingId: {
      // Children are looked up in this fixed order: nav bar, recycler view, empty-cart view. id is
      // updated before each lookup so that a failure reports the right view.
      id = R.id.cart_detail_nav_bar_view;
      CartDetailNavBarView cartDetailNavBarView = ViewBindings.findChildViewById(rootView, id);
      if (cartDetailNavBarView == null) {
        break missingId;
      }

      id = R.id.cart_detail_recycler_view;
      RecyclerView cartDetailRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (cartDetailRecyclerView == null) {
        break missingId;
      }

      // If the nav bar and the list are both present but this view is not, id is
      // R.id.cd_empty_cart_view when the break runs, and the exception names it.
      id = R.id.cd_empty_cart_view;
      CDEmptyCartView cdEmptyCartView = ViewBindings.findChildViewById(rootView, id);
      if (cdEmptyCartView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed. The three children are
      // passed in constructor order.
      return new FragmentCartDetailBinding((ConstraintLayout) rootView, cartDetailNavBarView,
          cartDetailRecyclerView, cdEmptyCartView);
    }
    // getResourceName converts the numeric ID left in id into its resource name for the error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
