/*
 * Wraps a layout made of a single root view with no children to look up. bind only null-checks the
 * root and keeps it as any View type, with no cast. inflate builds it from the layout resource and
 * attaches it to parent only on request.
 */
package com.norbelor.modisoftrewards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norbelor.modisoftrewards.R;

public final class LayoutGroupedListItemSpaceViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private LayoutGroupedListItemSpaceViewBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGroupedListItemSpaceViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGroupedListItemSpaceViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attach stays false so the returned view is the root itself; a true attachToParent then needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.layout_grouped_list_item_space_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGroupedListItemSpaceViewBinding bind(@NonNull View rootView) {
    // With no children to find, this check is the only failure path and throws a
    // NullPointerException labelled rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutGroupedListItemSpaceViewBinding(rootView);
  }
}
