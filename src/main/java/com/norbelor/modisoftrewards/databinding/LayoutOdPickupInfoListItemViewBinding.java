/*
 * Binds the pickup info list item layout, a LinearLayout root holding one required
 * COPickupInfoView, to a typed object. Inflating goes through bind as well, so a layout without
 * that child always fails with a NullPointerException naming the missing id rather than yielding a
 * binding with a null field.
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

public final class LayoutOdPickupInfoListItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final COPickupInfoView coPickupInfoView;

  private LayoutOdPickupInfoListItemViewBinding(@NonNull LinearLayout rootView,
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
  public static LayoutOdPickupInfoListItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOdPickupInfoListItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed so the inflater returns the item root, not parent; attachToParent true calls
    // addView on parent and therefore needs parent to be non-null.
    View root = inflater.inflate(R.layout.layout_od_pickup_info_list_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOdPickupInfoListItemViewBinding bind(@NonNull View rootView) {
    // Looks up the required child; if missing, it is reported by its resource name.
    int id;
    missingId: {
      id = R.id.co_pickup_info_view;
      COPickupInfoView coPickupInfoView = ViewBindings.findChildViewById(rootView, id);
      if (coPickupInfoView == null) {
        break missingId;
      }

      // Casting requires the root to be a LinearLayout; another root type throws
      // ClassCastException here.
      return new LayoutOdPickupInfoListItemViewBinding((LinearLayout) rootView, coPickupInfoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
