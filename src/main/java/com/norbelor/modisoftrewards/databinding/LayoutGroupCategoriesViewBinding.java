/*
 * Wraps the group-categories layout, a LinearLayout root that holds one RecyclerView. inflate
 * builds the view from the layout resource and bind finds the RecyclerView by ID, throwing with
 * the resource name when it is absent. The list is reached through the public field, and any
 * adapter is set elsewhere.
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

public final class LayoutGroupCategoriesViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView groupCategoriesRecyclerView;

  private LayoutGroupCategoriesViewBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView groupCategoriesRecyclerView) {
    this.rootView = rootView;
    this.groupCategoriesRecyclerView = groupCategoriesRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGroupCategoriesViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root stays detached and has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGroupCategoriesViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the inflated root comes back, and the manual addView below
    // attaches it only on request; that path needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_group_categories_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGroupCategoriesViewBinding bind(@NonNull View rootView) {
    int id;
    // id is set before the lookup so the block exit can report which ID was missing.
    missingId: {
      id = R.id.group_categories_recycler_view;
      RecyclerView groupCategoriesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (groupCategoriesRecyclerView == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new LayoutGroupCategoriesViewBinding((LinearLayout) rootView,
          groupCategoriesRecyclerView);
    }
    // The lookup failed, so the resource name of the last ID tried becomes the message of the
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
