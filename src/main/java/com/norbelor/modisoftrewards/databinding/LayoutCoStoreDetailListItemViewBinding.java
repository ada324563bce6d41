/*
 * Binds layout_co_store_detail_list_item_view, a COStoreDetailView and a heading TextView under a
 * LinearLayout root, to typed fields. inflate builds the layout and hands the root to bind. bind
 * looks up both children and constructs the binding through the private constructor, or throws a
 * NullPointerException with the missing resource name.
 */
package com.norbelor.modisoftrewards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norbelor.modisoftrewards.R;
import com.norbelor.modisoftrewards.activities.check_out_flow.confirm_order.confirm_order_list_items.co_store_detail_list_item_view.COStoreDetailView;

public final class LayoutCoStoreDetailListItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final COStoreDetailView coStoreDetailView;

  @NonNull
  public final TextView headingTextView;

  /**
   * Private; bind is the only caller, and it checks both children for null first.
   */
  private LayoutCoStoreDetailListItemViewBinding(@NonNull LinearLayout rootView,
      @NonNull COStoreDetailView coStoreDetailView, @NonNull TextView headingTextView) {
    this.rootView = rootView;
    this.coStoreDetailView = coStoreDetailView;
    this.headingTextView = headingTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCoStoreDetailListItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCoStoreDetailListItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only informs inflation. Attaching happens through addView when attachToParent is
    // true, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_co_store_detail_list_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCoStoreDetailListItemViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Checks co_store_detail_view before heading_text_view. If both are absent, id is
    // co_store_detail_view when the block breaks, so the message names that one.
    missingId: {
      id = R.id.co_store_detail_view;
      COStoreDetailView coStoreDetailView = ViewBindings.findChildViewById(rootView, id);
      if (coStoreDetailView == null) {
        break missingId;
      }

      id = R.id.heading_text_view;
      TextView headingTextView = ViewBindings.findChildViewById(rootView, id);
      if (headingTextView == null) {
        break missingId;
      }

      // Reached only after both lookups succeed. The root cast throws ClassCastException if the
      // layout root is not a LinearLayout.
      return new LayoutCoStoreDetailListItemViewBinding((LinearLayout) rootView, coStoreDetailView,
          headingTextView);
    }
    // Only a break reaches this point, so id names the child that was not found, and its resource
    // name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
