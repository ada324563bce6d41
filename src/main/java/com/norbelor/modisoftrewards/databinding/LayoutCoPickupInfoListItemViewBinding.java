/*
 * Binds the layout_co_pickup_info_list_item_view layout to a typed field for its one required
 * child, a COPickupInfoView with id co_pickup_info_view. inflate builds the tree and passes the
 * root to bind. bind either returns the binding or throws a NullPointerException naming that id.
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

import com.norbelor.modisoftrewards.R;
import com.norbelor.modisoftrewards.activities.check_out_flow.confirm_order.confirm_order_list_items.co_pickup_info_list_item_view.COPickupInfoView;

public final class LayoutCoPickupInfoListItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final COPickupInfoView coPickupInfoView;

  /**
   * Private; bind is the only caller, and it passes a child it has already checked for null.
   */
  private LayoutCoPickupInfoListItemViewBinding(@NonNull LinearLayout rootView,
      @NonNull COPickupInfoView coPickupInfoView) {
    this.rootView = rootView;
    this.coPickupInfoView = coPickupInfoView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCoPickupInfoListItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so getRoot() must be added to a container
    // by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCoPickupInfoListItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by the explicit addView, not by the inflater. That call requires parent to
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_co_pickup_info_list_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCoPickupInfoListItemViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // One lookup only, so a break leaves id at co_pickup_info_view.
    missingId: {
      id = R.id.co_pickup_info_view;
      COPickupInfoView coPickupInfoView = ViewBindings.findChildViewById(rootView, id);
      if (coPickupInfoView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout and throws ClassCastException
      // otherwise.
      return new LayoutCoPickupInfoListItemViewBinding((LinearLayout) rootView, coPickupInfoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
