/*
 * Wraps the store detail deals list item layout, a LinearLayout root holding one ItemDealsView.
 * The inflate overloads create the layout and delegate to bind, which requires that single child.
 * bind throws a NullPointerException naming the child when it is absent, and otherwise constructs
 * the binding.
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
import com.norbelor.modisoftrewards.activities.menu_flow.common_views.item_deals_view.ItemDealsView;

public final class LayoutStoreDetailDealsListItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ItemDealsView itemDealsView;

  /**
   * Private; bind calls it only once the deals view has been found, so itemDealsView is never
   * null.
   */
  private LayoutStoreDetailDealsListItemViewBinding(@NonNull LinearLayout rootView,
      @NonNull ItemDealsView itemDealsView) {
    this.rootView = rootView;
    this.itemDealsView = itemDealsView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStoreDetailDealsListItemViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is given and nothing is attached, so the caller must add the root to a view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStoreDetailDealsListItemViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by addView rather than by the inflater, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_store_detail_deals_list_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStoreDetailDealsListItemViewBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id for the error message.
    int id;
    // With a single lookup, the only way to reach the throw is a missing item_deals_view, and id
    // holds that id when it gets there.
    missingId: {
      id = R.id.item_deals_view;
      ItemDealsView itemDealsView = ViewBindings.findChildViewById(rootView, id);
      if (itemDealsView == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException.
      return new LayoutStoreDetailDealsListItemViewBinding((LinearLayout) rootView, itemDealsView);
    }
    // getResourceName turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
