/*
 * Binds the order-type selection screen layout: a ConstraintLayout root with a close button, a
 * heading text and a RecyclerView for the choices. A binding comes either from inflate, which
 * builds the view tree and passes it on, or from bind on a tree that already exists. Either way
 * every child is resolved up front, so a layout missing one fails at once rather than on first
 * use.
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

public final class LayoutSelectOrderTypesViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final TextView headingTextView;

  @NonNull
  public final RecyclerView orderTypesRecyclerView;

  private LayoutSelectOrderTypesViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton closeButton, @NonNull TextView headingTextView,
      @NonNull RecyclerView orderTypesRecyclerView) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.headingTextView = headingTextView;
    this.orderTypesRecyclerView = orderTypesRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSelectOrderTypesViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating detached, with parent null and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSelectOrderTypesViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent here, even when not attaching, lets the inflater build layout params for
    // the root that suit that container.
    View root = inflater.inflate(R.layout.layout_select_order_types_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSelectOrderTypesViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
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

      id = R.id.order_types_recycler_view;
      RecyclerView orderTypesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (orderTypesRecyclerView == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a ConstraintLayout; any other root type
      // fails here with a ClassCastException.
      return new LayoutSelectOrderTypesViewBinding((ConstraintLayout) rootView, closeButton,
          headingTextView, orderTypesRecyclerView);
    }
    // getResourceName turns the numeric ID into its package:type/entry name. For example, with no
    // heading in the layout the message ends in id/heading_text_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
