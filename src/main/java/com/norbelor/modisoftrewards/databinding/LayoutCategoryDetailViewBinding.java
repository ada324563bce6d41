/*
 * Exposes the category_detail_recycler_view RecyclerView of the layout_category_detail_view layout
 * as a typed field next to its LinearLayout root. inflate always inflates detached, then attaches
 * on request, and every route ends in bind. bind either returns a complete binding or throws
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

public final class LayoutCategoryDetailViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView categoryDetailRecyclerView;

  private LayoutCategoryDetailViewBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView categoryDetailRecyclerView) {
    this.rootView = rootView;
    this.categoryDetailRecyclerView = categoryDetailRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout the binding was built from, not the parent passed to inflate.
    return rootView;
  }

  @NonNull
  public static LayoutCategoryDetailViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCategoryDetailViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the root's layout_ attributes be applied even when the root is not
    // attached.
    View root = inflater.inflate(R.layout.layout_category_detail_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCategoryDetailViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.category_detail_recycler_view;
      RecyclerView categoryDetailRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (categoryDetailRecyclerView == null) {
        break missingId;
      }

      // This cast to LinearLayout throws ClassCastException if the layout's root is another type.
      return new LayoutCategoryDetailViewBinding((LinearLayout) rootView, categoryDetailRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
