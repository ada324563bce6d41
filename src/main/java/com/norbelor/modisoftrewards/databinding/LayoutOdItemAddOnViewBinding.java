/*
 * Holds typed references to the add-on summary of an order item: an ingredients detail label, an
 * ingredients total label and a total value label under a LinearLayout root. inflate creates the
 * views from the layout resource and passes the root to bind. bind checks that each of the three
 * labels exists before building the holder. Callers then set the text through the public fields.
 */
package com.norbelor.modisoftrewards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norbelor.modisoftrewards.R;

public final class LayoutOdItemAddOnViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView ingredientsDetailTextView;

  @NonNull
  public final TextView ingredientsTotalTextView;

  @NonNull
  public final TextView totalValueTextView;

  private LayoutOdItemAddOnViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView ingredientsDetailTextView, @NonNull TextView ingredientsTotalTextView,
      @NonNull TextView totalValueTextView) {
    this.rootView = rootView;
    this.ingredientsDetailTextView = ingredientsDetailTextView;
    this.ingredientsTotalTextView = ingredientsTotalTextView;
    this.totalValueTextView = totalValueTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOdItemAddOnViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the result is detached and has no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOdItemAddOnViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes layout params; adding the root is done explicitly so
    // bind always receives the inflated root itself.
    final View root = inflater.inflate(R.layout.layout_od_item_add_on_view, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOdItemAddOnViewBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Reaching the end of this labeled block is impossible on success, because the last step
    // returns; every path out of it by break is a missing view.
    missingId: {
      // Lookups go in this order, so the first missing label among the three is the one named in
      // the exception.
      id = R.id.ingredients_detail_text_view;
      TextView ingredientsDetailTextView = ViewBindings.findChildViewById(rootView, id);
      if (ingredientsDetailTextView == null) {
        break missingId;
      }

      id = R.id.ingredients_total_text_view;
      TextView ingredientsTotalTextView = ViewBindings.findChildViewById(rootView, id);
      if (ingredientsTotalTextView == null) {
        break missingId;
      }

      id = R.id.total_value_text_view;
      TextView totalValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (totalValueTextView == null) {
        break missingId;
      }

      // Casts the root to LinearLayout, so the layout's top-level element must be of that class.
      return new LayoutOdItemAddOnViewBinding((LinearLayout) rootView, ingredientsDetailTextView,
          ingredientsTotalTextView, totalValueTextView);
    }
    // Turns the numeric ID into its resource name for the message, for example one ending in
    // id/total_value_text_view if only that label is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
