/*
 * Wraps the order-types list-list item layout and gives callers typed references to a
 * MaterialCardView and a name TextView under a LinearLayout root. Both inflate methods funnel into
 * bind, which looks up each child by ID and constructs the binding only when every lookup
 * succeeds. It throws instead of returning a partly filled object.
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

import com.google.android.material.card.MaterialCardView;
import com.norbelor.modisoftrewards.R;

public final class LayoutOrderTypesListListItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialCardView backView;

  @NonNull
  public final TextView orderTypeNameTextView;

  private LayoutOrderTypesListListItemViewBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialCardView backView, @NonNull TextView orderTypeNameTextView) {
    this.rootView = rootView;
    this.backView = backView;
    this.orderTypeNameTextView = orderTypeNameTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOrderTypesListListItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOrderTypesListListItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching while parent still supplies layout params; attaching
    // is done by addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_order_types_list_list_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOrderTypesListListItemViewBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.back_view;
      // The lookup searches the root's descendants, so a view with this ID is found however deeply
      // it is nested inside the card structure.
      MaterialCardView backView = ViewBindings.findChildViewById(rootView, id);
      if (backView == null) {
        break missingId;
      }

      id = R.id.order_type_name_text_view;
      TextView orderTypeNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (orderTypeNameTextView == null) {
        break missingId;
      }

      // Requires the layout's root to be a LinearLayout, matching the type getRoot returns.
      return new LayoutOrderTypesListListItemViewBinding((LinearLayout) rootView, backView,
          orderTypeNameTextView);
    }
    // id holds whichever lookup failed first; if both views are missing, back_view is named
    // because it is checked before the text view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
