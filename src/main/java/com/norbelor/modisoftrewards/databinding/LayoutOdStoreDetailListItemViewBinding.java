/*
 * Wraps the store detail list item layout, a LinearLayout root with one required
 * COStoreDetailView, so callers get the child as a typed final field. Each inflate overload ends
 * in bind, which performs the single lookup and either builds the binding or throws with the
 * missing id's resource name.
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
import com.norbelor.modisoftrewards.activities.check_out_flow.confirm_order.confirm_order_list_items.co_store_detail_list_item_view.COStoreDetailView;

public final class LayoutOdStoreDetailListItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final COStoreDetailView coStoreDetailView;

  private LayoutOdStoreDetailListItemViewBinding(@NonNull LinearLayout rootView,
      @NonNull COStoreDetailView coStoreDetailView) {
    this.rootView = rootView;
    this.coStoreDetailView = coStoreDetailView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOdStoreDetailListItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is created with no parent, so it is not attached and gets no container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOdStoreDetailListItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately so the inflater returns the item root, not parent; a true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_od_store_detail_list_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOdStoreDetailListItemViewBinding bind(@NonNull View rootView) {
    // Looks up the required child; if missing, it is reported by its resource name.
    int id;
    missingId: {
      id = R.id.co_store_detail_view;
      COStoreDetailView coStoreDetailView = ViewBindings.findChildViewById(rootView, id);
      if (coStoreDetailView == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout; otherwise this cast throws ClassCastException.
      return new LayoutOdStoreDetailListItemViewBinding((LinearLayout) rootView, coStoreDetailView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
