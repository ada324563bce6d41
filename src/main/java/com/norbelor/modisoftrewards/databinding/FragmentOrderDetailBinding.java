/*
 * Inflates the order-detail layout, or wraps an already inflated root, and keeps typed references
 * to its navigation bar, list and scan button so callers need no further ID lookups. Both inflate
 * overloads end in bind. bind looks up each required child in a fixed order and throws, naming the
 * first ID it cannot find. Only after every lookup succeeds does it build an instance through the
 * private constructor.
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
import com.norbelor.modisoftrewards.activities.dashboard.common_bar_view.custom_nav_bar_view.CustomNavBarView;
import com.norbelor.modisoftrewards.activities.dashboard.primary_action_button.PrimaryActionButton;

public final class FragmentOrderDetailBinding implements ViewBinding {
  /**
   * Top of the inflated hierarchy, returned by getRoot; bind casts the incoming view to
   * ConstraintLayout, so a root of any other type fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomNavBarView customNavBarView;

  @NonNull
  public final RecyclerView orderDetailRecyclerView;

  @NonNull
  public final PrimaryActionButton scanButton;

  private FragmentOrderDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomNavBarView customNavBarView, @NonNull RecyclerView orderDetailRecyclerView,
      @NonNull PrimaryActionButton scanButton) {
    this.rootView = rootView;
    this.customNavBarView = customNavBarView;
    this.orderDetailRecyclerView = orderDetailRecyclerView;
    this.scanButton = scanButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the layout's own root rather than the
    // parent, which is what bind needs; attaching is done by hand below, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_order_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every lookup writes its ID to id before searching, so a break leaves id on the first missing
    // view. If the nav bar is found but the list is not, the break happens with id =
    // R.id.order_detail_recycler_view and scan_button is never searched.
    missingId: {
      id = R.id.custom_nav_bar_view;
      CustomNavBarView customNavBarView = ViewBindings.findChildViewById(rootView, id);
      if (customNavBarView == null) {
        break missingId;
      }

      id = R.id.order_detail_recycler_view;
      RecyclerView orderDetailRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailRecyclerView == null) {
        break missingId;
      }

      id = R.id.scan_button;
      PrimaryActionButton scanButton = ViewBindings.findChildViewById(rootView, id);
      if (scanButton == null) {
        break missingId;
      }

      return new FragmentOrderDetailBinding((ConstraintLayout) rootView, customNavBarView,
          orderDetailRecyclerView, scanButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
