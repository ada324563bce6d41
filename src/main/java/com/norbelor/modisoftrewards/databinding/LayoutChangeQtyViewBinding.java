/*
 * Inflates layout_change_qty_view, or binds an existing view of it, and keeps typed references to
 * its FrameLayout root and nine children: two LinearLayouts, two FrameLayouts and five TextViews.
 * Both inflate overloads finish in bind. bind performs nine lookups in a fixed order and creates
 * the binding only when every one returns a view. The binding holds references only and keeps no
 * other state, so the caller is responsible for any behaviour attached to these views.
 */
package com.norbelor.modisoftrewards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norbelor.modisoftrewards.R;

public final class LayoutChangeQtyViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout addItemView;

  @NonNull
  public final TextView addTextView;

  @NonNull
  public final TextView badgeTextView;

  @NonNull
  public final TextView itemQtyTextView;

  @NonNull
  public final FrameLayout minusQtyButtonView;

  @NonNull
  public final TextView minusQtyTextView;

  @NonNull
  public final FrameLayout plusQtyButtonView;

  @NonNull
  public final TextView plusQtyTextView;

  @NonNull
  public final LinearLayout updateItemQtyView;

  private LayoutChangeQtyViewBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout addItemView, @NonNull TextView addTextView,
      @NonNull TextView badgeTextView, @NonNull TextView itemQtyTextView,
      @NonNull FrameLayout minusQtyButtonView, @NonNull TextView minusQtyTextView,
      @NonNull FrameLayout plusQtyButtonView, @NonNull TextView plusQtyTextView,
      @NonNull LinearLayout updateItemQtyView) {
    this.rootView = rootView;
    this.addItemView = addItemView;
    this.addTextView = addTextView;
    this.badgeTextView = badgeTextView;
    this.itemQtyTextView = itemQtyTextView;
    this.minusQtyButtonView = minusQtyButtonView;
    this.minusQtyTextView = minusQtyTextView;
    this.plusQtyButtonView = plusQtyButtonView;
    this.plusQtyTextView = plusQtyTextView;
    this.updateItemQtyView = updateItemQtyView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChangeQtyViewBinding inflate(@NonNull LayoutInflater inflater) {
    // The null parent means no attaching and no parent-based layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChangeQtyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Handing the parent to the inflater sizes the root's layout parameters for it. Actually
    // adding the root is left to the flag below.
    View root = inflater.inflate(R.layout.layout_change_qty_view, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true; otherwise this throws a
      // NullPointerException before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChangeQtyViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // Each of the nine lookups below follows the same pattern. id is overwritten first, then the
      // cast to the declared type happens at the assignment, so a wrong view class throws
      // ClassCastException.
      id = R.id.add_item_view;
      LinearLayout addItemView = ViewBindings.findChildViewById(rootView, id);
      if (addItemView == null) {
        break missingId;
      }

      id = R.id.add_text_view;
      TextView addTextView = ViewBindings.findChildViewById(rootView, id);
      if (addTextView == null) {
        break missingId;
      }

      id = R.id.badge_text_view;
      TextView badgeTextView = ViewBindings.findChildViewById(rootView, id);
      if (badgeTextView == null) {
        break missingId;
      }

      id = R.id.item_qty_text_view;
      TextView itemQtyTextView = ViewBindings.findChildViewById(rootView, id);
      if (itemQtyTextView == null) {
        break missingId;
      }

      id = R.id.minus_qty_button_view;
      FrameLayout minusQtyButtonView = ViewBindings.findChildViewById(rootView, id);
      if (minusQtyButtonView == null) {
        break missingId;
      }

      id = R.id.minus_qty_text_view;
      TextView minusQtyTextView = ViewBindings.findChildViewById(rootView, id);
      if (minusQtyTextView == null) {
        break missingId;
      }

      id = R.id.plus_qty_button_view;
      FrameLayout plusQtyButtonView = ViewBindings.findChildViewById(rootView, id);
      if (plusQtyButtonView == null) {
        break missingId;
      }

      id = R.id.plus_qty_text_view;
      TextView plusQtyTextView = ViewBindings.findChildViewById(rootView, id);
      if (plusQtyTextView == null) {
        break missingId;
      }

      id = R.id.update_item_qty_view;
      LinearLayout updateItemQtyView = ViewBindings.findChildViewById(rootView, id);
      if (updateItemQtyView == null) {
        break missingId;
      }

      // This is reached only after all nine lookups succeed. The root must be a FrameLayout for
      // this cast to pass.
      return new LayoutChangeQtyViewBinding((FrameLayout) rootView, addItemView, addTextView,
          badgeTextView, itemQtyTextView, minusQtyButtonView, minusQtyTextView, plusQtyButtonView,
          plusQtyTextView, updateItemQtyView);
    }
    // For example, if minus_qty_text_view is the first missing child, five lookups have passed and
    // id holds minus_qty_text_view. The message names that view, and the three later children are
    // not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
