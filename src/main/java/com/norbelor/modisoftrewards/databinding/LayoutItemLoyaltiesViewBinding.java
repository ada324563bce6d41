/*
 * Gives typed access to the close button, heading text and loyalties RecyclerView of a panel whose
 * root is a ConstraintLayout. inflate builds the layout and hands its root to bind. bind looks up
 * the three children in a fixed order and builds the binding only when all three are found;
 * otherwise it throws and names the first missing id. getRoot returns the root that bind was
 * given.
 */
package com.norbelor.modisoftrewards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norbelor.modisoftrewards.R;

public final class LayoutItemLoyaltiesViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final TextView headingTextView;

  @NonNull
  public final RecyclerView loyaltiesRecyclerView;

  private LayoutItemLoyaltiesViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton closeButton, @NonNull TextView headingTextView,
      @NonNull RecyclerView loyaltiesRecyclerView) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.headingTextView = headingTextView;
    this.loyaltiesRecyclerView = loyaltiesRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemLoyaltiesViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root is neither attached nor given layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemLoyaltiesViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag makes inflate return the inflated root rather than the parent. Attaching
    // happens below, and in that case parent must be non-null.
    View root = inflater.inflate(R.layout.layout_item_loyalties_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemLoyaltiesViewBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out
    // of the block so its resource name can be reported.
    int id;
    missingId: {
      // If close_button is present but heading_text_view is not, id still equals
      // R.id.heading_text_view at the break, and that name goes into the message.
      id = R.id.close_button;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.heading_text_view;
      TextView headingTextView = ViewBindings.findChildViewById(rootView, id);
      if (headingTextView == null) {
        break missingId;
      }

      id = R.id.loyalties_recycler_view;
      RecyclerView loyaltiesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (loyaltiesRecyclerView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given view is not a ConstraintLayout.
      return new LayoutItemLoyaltiesViewBinding((ConstraintLayout) rootView, closeButton,
          headingTextView, loyaltiesRecyclerView);
    }
    // Reached only through a break, with id set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
