/*
 * Gives typed access to the order type list item layout, whose LinearLayout root must contain one
 * COOrderTypeView. Both inflate overloads end in bind, which looks that child up, throws if it is
 * absent, and otherwise stores root and child in final fields that callers read directly.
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
import com.norbelor.modisoftrewards.activities.check_out_flow.confirm_order.confirm_order_list_items.co_order_type_list_item_view.COOrderTypeView;

public final class LayoutOdOrderTypeListItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final COOrderTypeView coOrderTypeView;

  private LayoutOdOrderTypeListItemViewBinding(@NonNull LinearLayout rootView,
      @NonNull COOrderTypeView coOrderTypeView) {
    this.rootView = rootView;
    this.coOrderTypeView = coOrderTypeView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOdOrderTypeListItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOdOrderTypeListItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view the item root instead of parent;
    // any attaching happens afterwards and then requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_od_order_type_list_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOdOrderTypeListItemViewBinding bind(@NonNull View rootView) {
    // Looks up the required child; if missing, it is reported by its resource name.
    int id;
    missingId: {
      id = R.id.co_order_type_view;
      COOrderTypeView coOrderTypeView = ViewBindings.findChildViewById(rootView, id);
      if (coOrderTypeView == null) {
        break missingId;
      }

      // The root passed to bind must be a LinearLayout, or this cast throws ClassCastException.
      return new LayoutOdOrderTypeListItemViewBinding((LinearLayout) rootView, coOrderTypeView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
