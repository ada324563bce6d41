/*
 * Binds the segment control container, whose single required child is the RecyclerView that holds
 * the segments. The inflate overloads pass the inflated root to bind, and bind builds the instance
 * only when that list is found below a LinearLayout root. A missing list ends in a
 * NullPointerException naming its ID.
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

public final class LayoutSegmentControlViewBinding implements ViewBinding {
  /**
   * Returned by getRoot; fixed to LinearLayout by the cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewSegmentControl;

  private LayoutSegmentControlViewBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerViewSegmentControl) {
    this.rootView = rootView;
    this.recyclerViewSegmentControl = recyclerViewSegmentControl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSegmentControlViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSegmentControlViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens only through addView, and only when requested. A null parent on that path
    // makes addView throw.
    View root = inflater.inflate(R.layout.layout_segment_control_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSegmentControlViewBinding bind(@NonNull View rootView) {
    int id;
    // With one lookup, a break here always means recycler_view_segment_control is missing.
    missingId: {
      id = R.id.recycler_view_segment_control;
      RecyclerView recyclerViewSegmentControl = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewSegmentControl == null) {
        break missingId;
      }

      // The cast fails with ClassCastException for a root that is not a LinearLayout.
      return new LayoutSegmentControlViewBinding((LinearLayout) rootView,
          recyclerViewSegmentControl);
    }
    // getResourceName converts the ID into a readable package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
