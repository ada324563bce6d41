/*
 * Wraps the order-type list item layout and gives callers typed references to its bottom border
 * view, icon ImageView and name TextView under a LinearLayout root. Callers either inflate the
 * layout through one of the two inflate methods, both of which end in bind, or pass an already
 * inflated view straight to bind. bind resolves every child before the private constructor runs,
 * so an instance never exists with any of the three fields unset.
 */
package com.norbelor.modisoftrewards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norbelor.modisoftrewards.R;

public final class LayoutOrderTypesListItemViewBinding implements ViewBinding {
  /**
   * The layout's top-level view, exposed through getRoot; this is the view a caller places into a
   * parent.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View bottomBorderView;

  @NonNull
  public final ImageView orderTypeIconImageView;

  @NonNull
  public final TextView orderTypeNameTextView;

  private LayoutOrderTypesListItemViewBinding(@NonNull LinearLayout rootView,
      @NonNull View bottomBorderView, @NonNull ImageView orderTypeIconImageView,
      @NonNull TextView orderTypeNameTextView) {
    this.rootView = rootView;
    this.bottomBorderView = bottomBorderView;
    this.orderTypeIconImageView = orderTypeIconImageView;
    this.orderTypeNameTextView = orderTypeNameTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOrderTypesListItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOrderTypesListItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build the root's layout params from it, while false stops
    // the inflater from attaching; attaching happens only in the step below, so parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_order_types_list_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOrderTypesListItemViewBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.bottom_border_view;
      View bottomBorderView = ViewBindings.findChildViewById(rootView, id);
      if (bottomBorderView == null) {
        break missingId;
      }

      id = R.id.order_type_icon_image_view;
      ImageView orderTypeIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (orderTypeIconImageView == null) {
        break missingId;
      }

      id = R.id.order_type_name_text_view;
      TextView orderTypeNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (orderTypeNameTextView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type fails here
      // with a ClassCastException.
      return new LayoutOrderTypesListItemViewBinding((LinearLayout) rootView, bottomBorderView,
          orderTypeIconImageView, orderTypeNameTextView);
    }
    // Reached only through a break, so id still holds the ID of the failed lookup; with only the
    // icon missing, the message names order_type_icon_image_view because the border lookup
    // succeeded first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
