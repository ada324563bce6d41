/*
 * Gives typed access to six children of a filter panel whose root is a ConstraintLayout: apply and
 * clear-all buttons, a close button, a FilterListTypeView, a RecyclerView and a heading. inflate
 * builds the layout from R.layout.layout_items_filter_view, attaches it to parent if asked, and
 * passes the root to bind. bind looks each child up by id in a fixed order. It stops at the first
 * absent child and throws with that child's resource name; otherwise it builds the binding with
 * all six fields set. getRoot then returns that same root.
 */
package com.norbelor.modisoftrewards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norbelor.modisoftrewards.R;
import com.norbelor.modisoftrewards.activities.dashboard.primary_action_button.PrimaryActionButton;
import com.norbelor.modisoftrewards.activities.menu_flow.items_filter.filter_list_type_view.FilterListTypeView;

public final class LayoutItemsFilterViewBinding implements ViewBinding {
  /**
   * The panel root. It is kept private and returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as the custom PrimaryActionButton, while clearAllButton is a plain Button.
   */
  @NonNull
  public final PrimaryActionButton applyButton;

  @NonNull
  public final Button clearAllButton;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final FilterListTypeView filterListTypeView;

  @NonNull
  public final RecyclerView filterTypesRecyclerView;

  @NonNull
  public final TextView headingTextView;

  /**
   * Called only by bind, with views that have already been checked for null.
   */
  private LayoutItemsFilterViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull PrimaryActionButton applyButton, @NonNull Button clearAllButton,
      @NonNull ImageButton closeButton, @NonNull FilterListTypeView filterListTypeView,
      @NonNull RecyclerView filterTypesRecyclerView, @NonNull TextView headingTextView) {
    this.rootView = rootView;
    this.applyButton = applyButton;
    this.clearAllButton = clearAllButton;
    this.closeButton = closeButton;
    this.filterListTypeView = filterListTypeView;
    this.filterTypesRecyclerView = filterTypesRecyclerView;
    this.headingTextView = headingTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemsFilterViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemsFilterViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the panel root rather than parent, so the binding wraps the
    // correct view.
    View root = inflater.inflate(R.layout.layout_items_filter_view, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing child throws with the panel already added.
    return bind(root);
  }

  @NonNull
  public static LayoutItemsFilterViewBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out
    // of the block so its resource name can be reported.
    int id;
    missingId: {
      // The lookup order decides which id is reported. If both apply_button and heading_text_view
      // are missing, the message names apply_button.
      id = R.id.apply_button;
      PrimaryActionButton applyButton = ViewBindings.findChildViewById(rootView, id);
      if (applyButton == null) {
        break missingId;
      }

      id = R.id.clear_all_button;
      Button clearAllButton = ViewBindings.findChildViewById(rootView, id);
      if (clearAllButton == null) {
        break missingId;
      }

      id = R.id.close_button;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      // A view found under this id but of another class fails with ClassCastException at this
      // assignment.
      id = R.id.filter_list_type_view;
      FilterListTypeView filterListTypeView = ViewBindings.findChildViewById(rootView, id);
      if (filterListTypeView == null) {
        break missingId;
      }

      id = R.id.filter_types_recycler_view;
      RecyclerView filterTypesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (filterTypesRecyclerView == null) {
        break missingId;
      }

      id = R.id.heading_text_view;
      TextView headingTextView = ViewBindings.findChildViewById(rootView, id);
      if (headingTextView == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException if the view is not a ConstraintLayout.
      return new LayoutItemsFilterViewBinding((ConstraintLayout) rootView, applyButton,
          clearAllButton, closeButton, filterListTypeView, filterTypesRecyclerView,
          headingTextView);
    }
    // id still holds the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means bind never returns a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
