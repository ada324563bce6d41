/*
 * Binds the layout_co_order_type_list_item_view layout to a typed field for its one required
 * child, a COOrderTypeView with id co_order_type_view. inflate builds the tree and delegates to
 * bind. bind either returns a complete binding or throws a NullPointerException that names the
 * missing id.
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

public final class LayoutCoOrderTypeListItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final COOrderTypeView coOrderTypeView;

  /**
   * Private; instances come only from bind, after its null check.
   */
  private LayoutCoOrderTypeListItemViewBinding(@NonNull LinearLayout rootView,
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
  public static LayoutCoOrderTypeListItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, and no attaching; the caller must place getRoot() in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCoOrderTypeListItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is only used to inform inflation. Attaching goes through addView below, which throws
    // NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.layout_co_order_type_list_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCoOrderTypeListItemViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // With a single lookup, a break here always leaves id equal to co_order_type_view.
    missingId: {
      id = R.id.co_order_type_view;
      COOrderTypeView coOrderTypeView = ViewBindings.findChildViewById(rootView, id);
      if (coOrderTypeView == null) {
        break missingId;
      }

      // Casts the root to LinearLayout, which throws ClassCastException for any other root type.
      return new LayoutCoOrderTypeListItemViewBinding((LinearLayout) rootView, coOrderTypeView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
