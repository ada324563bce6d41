/*
 * Binds the filter list-type container: a ConstraintLayout root holding a single RecyclerView.
 * inflate builds the tree and delegates to bind. bind resolves the RecyclerView by ID and wraps it
 * with the root.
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

public final class LayoutFilterListTypeViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView filterListTypeRecyclerView;

  private LayoutFilterListTypeViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView filterListTypeRecyclerView) {
    this.rootView = rootView;
    this.filterListTypeRecyclerView = filterListTypeRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFilterListTypeViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFilterListTypeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, then added to the parent only when attachToParent is true. A true flag
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_filter_list_type_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFilterListTypeViewBinding bind(@NonNull View rootView) {
    int id;
    // With only one lookup, the labeled block still routes a missing view to the shared error path
    // after it.
    missingId: {
      id = R.id.filter_list_type_recycler_view;
      RecyclerView filterListTypeRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (filterListTypeRecyclerView == null) {
        break missingId;
      }

      // Root must be a ConstraintLayout, or the cast throws ClassCastException.
      return new LayoutFilterListTypeViewBinding((ConstraintLayout) rootView,
          filterListTypeRecyclerView);
    }
    // Reports filter_list_type_recycler_view by resource name, the only ID this binding checks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
