/*
 * Binds the deals page layout, whose only required child is item_deals_recycler_view inside a
 * LinearLayout root. inflate builds the layout, and bind either wraps both views or throws a
 * NullPointerException naming the missing ID.
 */
package com.norbelor.modisoftrewards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norbelor.modisoftrewards.R;

public final class LayoutItemDealsPageViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView itemDealsRecyclerView;

  private LayoutItemDealsPageViewBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView itemDealsRecyclerView) {
    this.rootView = rootView;
    this.itemDealsRecyclerView = itemDealsRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemDealsPageViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root built without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemDealsPageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the inflater returns the page's own root, so bind can cast it. A true
    // attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.layout_item_deals_page_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemDealsPageViewBinding bind(@NonNull View rootView) {
    int id;
    // With one lookup the labeled block has a single exit, and id already holds the recycler ID
    // when it breaks.
    missingId: {
      id = R.id.item_deals_recycler_view;
      RecyclerView itemDealsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (itemDealsRecyclerView == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout.
      return new LayoutItemDealsPageViewBinding((LinearLayout) rootView, itemDealsRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
