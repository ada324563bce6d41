/*
 * Holds the tip list item layout: a LinearLayout root with a MaterialCardView, a FrameLayout and a
 * text view, each found once and kept in a public final field. Callers either inflate, which
 * creates the tree and passes it to bind, or call bind on a tree they already have. bind checks
 * the children one at a time and throws on the first missing one, so a returned holder never has a
 * null field.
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

import com.google.android.material.card.MaterialCardView;
import com.norbelor.modisoftrewards.R;

public final class LayoutCoTipListItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialCardView colorView;

  @NonNull
  public final FrameLayout segmentedButtonGroupBackView;

  @NonNull
  public final TextView tipTypeSignTextView;

  private LayoutCoTipListItemViewBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialCardView colorView,
      @NonNull FrameLayout segmentedButtonGroupBackView,
      @NonNull TextView tipTypeSignTextView) {
    this.rootView = rootView;
    this.colorView = colorView;
    this.segmentedButtonGroupBackView = segmentedButtonGroupBackView;
    this.tipTypeSignTextView = tipTypeSignTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same root view that bind received. When inflate ran with attachToParent false,
    // adding this view to a container is left to the caller.
    return rootView;
  }

  @NonNull
  public static LayoutCoTipListItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCoTipListItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_co_tip_list_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCoTipListItemViewBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // The lookups run in a fixed order and stop at the first failure. If both color_view and
    // tip_type_sign_text_view are absent, only color_view is named in the message.
    missingId: {
      id = R.id.color_view;
      MaterialCardView colorView = ViewBindings.findChildViewById(rootView, id);
      if (colorView == null) {
        break missingId;
      }

      id = R.id.segmented_button_group_back_view;
      FrameLayout segmentedButtonGroupBackView = ViewBindings.findChildViewById(rootView, id);
      if (segmentedButtonGroupBackView == null) {
        break missingId;
      }

      id = R.id.tip_type_sign_text_view;
      TextView tipTypeSignTextView = ViewBindings.findChildViewById(rootView, id);
      if (tipTypeSignTextView == null) {
        break missingId;
      }

      // The cast requires a LinearLayout at the root of the layout; any other root class throws
      // ClassCastException here instead of the missing-view error.
      return new LayoutCoTipListItemViewBinding((LinearLayout) rootView, colorView,
          segmentedButtonGroupBackView, tipTypeSignTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
