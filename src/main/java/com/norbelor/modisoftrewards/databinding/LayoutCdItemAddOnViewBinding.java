/*
 * Inflates layout_cd_item_add_on_view, or binds an existing view of that layout, and exposes its
 * LinearLayout root together with two RecyclerViews, two LinearLayout containers and two
 * TextViews. All three entry points end in bind. bind looks the six children up in a fixed order
 * and either returns a complete binding or throws. No view reference can be null once an instance
 * exists, because the constructor is private and only bind calls it.
 */
package com.norbelor.modisoftrewards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norbelor.modisoftrewards.R;

public final class LayoutCdItemAddOnViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView discountLinesRecyclerView;

  @NonNull
  public final LinearLayout discountLinesView;

  @NonNull
  public final RecyclerView ingredientsRecyclerView;

  @NonNull
  public final TextView ingredientsTotalTextView;

  @NonNull
  public final LinearLayout ingredientsView;

  @NonNull
  public final TextView totalValueTextView;

  private LayoutCdItemAddOnViewBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView discountLinesRecyclerView, @NonNull LinearLayout discountLinesView,
      @NonNull RecyclerView ingredientsRecyclerView, @NonNull TextView ingredientsTotalTextView,
      @NonNull LinearLayout ingredientsView, @NonNull TextView totalValueTextView) {
    this.rootView = rootView;
    this.discountLinesRecyclerView = discountLinesRecyclerView;
    this.discountLinesView = discountLinesView;
    this.ingredientsRecyclerView = ingredientsRecyclerView;
    this.ingredientsTotalTextView = ingredientsTotalTextView;
    this.ingredientsView = ingredientsView;
    this.totalValueTextView = totalValueTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCdItemAddOnViewBinding inflate(@NonNull LayoutInflater inflater) {
    // This skips the parent entirely, so the inflated root has no layout parameters from a parent
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCdItemAddOnViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater never adds the view itself. Giving it the
    // parent still lets the parent shape the root's layout parameters.
    View root = inflater.inflate(R.layout.layout_cd_item_add_on_view, parent, false);
    if (attachToParent) {
      // addView runs before bind. If bind then throws for a missing child, the root is already
      // inside parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCdItemAddOnViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.discount_lines_recycler_view;
      // The generic result is cast to RecyclerView at this assignment. A view that has this id but
      // a different class therefore fails with ClassCastException, not with the missing-view
      // message below.
      RecyclerView discountLinesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (discountLinesRecyclerView == null) {
        break missingId;
      }

      id = R.id.discount_lines_view;
      LinearLayout discountLinesView = ViewBindings.findChildViewById(rootView, id);
      if (discountLinesView == null) {
        break missingId;
      }

      id = R.id.ingredients_recycler_view;
      RecyclerView ingredientsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (ingredientsRecyclerView == null) {
        break missingId;
      }

      id = R.id.ingredients_total_text_view;
      TextView ingredientsTotalTextView = ViewBindings.findChildViewById(rootView, id);
      if (ingredientsTotalTextView == null) {
        break missingId;
      }

      id = R.id.ingredients_view;
      LinearLayout ingredientsView = ViewBindings.findChildViewById(rootView, id);
      if (ingredientsView == null) {
        break missingId;
      }

      id = R.id.total_value_text_view;
      TextView totalValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (totalValueTextView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout whose top view has another type fails here
      // even if all six children were found.
      return new LayoutCdItemAddOnViewBinding((LinearLayout) rootView, discountLinesRecyclerView,
          discountLinesView, ingredientsRecyclerView, ingredientsTotalTextView, ingredientsView,
          totalValueTextView);
    }
    // getResourceName turns the numeric id into its full resource name for the message. Because id
    // was overwritten before each lookup, it names the first of the six that came back null; later
    // ones are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
