/*
 * Inflates layout_cd_item_discount_lines_list_item_view, or binds an existing view of it, and
 * holds its LinearLayout root plus two TextViews. The inflate overloads delegate to bind. bind
 * returns a binding only if both children are found and throws otherwise.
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

public final class LayoutCdItemDiscountLinesListItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView descTextView;

  @NonNull
  public final TextView priceTextView;

  private LayoutCdItemDiscountLinesListItemViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView descTextView, @NonNull TextView priceTextView) {
    this.rootView = rootView;
    this.descTextView = descTextView;
    this.priceTextView = priceTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCdItemDiscountLinesListItemViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // This uses no parent, so the root is neither attached nor given a parent's layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCdItemDiscountLinesListItemViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs the root's layout parameters here. Attaching happens below and needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_cd_item_discount_lines_list_item_view, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCdItemDiscountLinesListItemViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.desc_text_view;
      TextView descTextView = ViewBindings.findChildViewById(rootView, id);
      if (descTextView == null) {
        break missingId;
      }

      id = R.id.price_text_view;
      TextView priceTextView = ViewBindings.findChildViewById(rootView, id);
      if (priceTextView == null) {
        break missingId;
      }

      // Both lookups succeeded. The root must be a LinearLayout for this cast to pass.
      return new LayoutCdItemDiscountLinesListItemViewBinding((LinearLayout) rootView, descTextView,
          priceTextView);
    }
    // If desc_text_view is missing, price_text_view is never looked up, and the message names
    // desc_text_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
