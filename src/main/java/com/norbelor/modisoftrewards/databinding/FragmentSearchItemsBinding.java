/*
 * Wraps the fragment_search_items layout, giving callers its root LinearLayout and four child
 * views as typed final fields instead of repeated id lookups. Both inflate overloads end in bind.
 * bind resolves every child by id and either builds the binding or throws, so a returned instance
 * has no null field. The one-argument inflate yields a detached tree, and the three-argument one
 * can also attach it to a parent.
 */
package com.norbelor.modisoftrewards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norbelor.modisoftrewards.R;
import com.norbelor.modisoftrewards.activities.dashboard.common_bar_view.search_nav_bar_view.SearchNavBarView;

public final class FragmentSearchItemsBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose return type narrows ViewBinding's View to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button filtersButton;

  @NonNull
  public final RecyclerView itemsRecyclerView;

  @NonNull
  public final SearchNavBarView searchNavBarView;

  @NonNull
  public final LinearLayout topView;

  private FragmentSearchItemsBinding(@NonNull LinearLayout rootView, @NonNull Button filtersButton,
      @NonNull RecyclerView itemsRecyclerView, @NonNull SearchNavBarView searchNavBarView,
      @NonNull LinearLayout topView) {
    this.rootView = rootView;
    this.filtersButton = filtersButton;
    this.itemsRecyclerView = itemsRecyclerView;
    this.searchNavBarView = searchNavBarView;
    this.topView = topView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so parent only supplies layout params
    // here and the root is added by hand below. An attachToParent of true therefore needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_search_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchItemsBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.filters_button;
      Button filtersButton = ViewBindings.findChildViewById(rootView, id);
      if (filtersButton == null) {
        break missingId;
      }

      id = R.id.items_recycler_view;
      RecyclerView itemsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (itemsRecyclerView == null) {
        break missingId;
      }

      id = R.id.search_nav_bar_view;
      SearchNavBarView searchNavBarView = ViewBindings.findChildViewById(rootView, id);
      if (searchNavBarView == null) {
        break missingId;
      }

      id = R.id.top_view;
      LinearLayout topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout, and it is reached only after all
      // four children were found.
      return new FragmentSearchItemsBinding((LinearLayout) rootView, filtersButton, itemsRecyclerView,
          searchNavBarView, topView);
    }
    // id still holds the last id tried, which is the first missing one in lookup order.
    // getResourceName gives its full package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
