/*
 * Gives typed access to the order-type list item: a LinearLayout root holding a description text,
 * an order-type text and a right-hand icon. Both inflate overloads lead into bind. bind finds each
 * child once by ID and keeps it in a final field, so callers read fields instead of repeating view
 * searches.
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

public final class LayoutSelectOrderTypesListItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView descriptionTextView;

  @NonNull
  public final TextView orderTypeTextView;

  @NonNull
  public final ImageView rightIconImageView;

  private LayoutSelectOrderTypesListItemViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView descriptionTextView, @NonNull TextView orderTypeTextView,
      @NonNull ImageView rightIconImageView) {
    this.rootView = rootView;
    this.descriptionTextView = descriptionTextView;
    this.orderTypeTextView = orderTypeTextView;
    this.rightIconImageView = rightIconImageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSelectOrderTypesListItemViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent container, so the root gets no layout params from one and stays
    // detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSelectOrderTypesListItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, because LayoutInflater would then return the
    // parent rather than the new layout. The root is added by hand instead so that bind gets the
    // layout's own root, which means attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_select_order_types_list_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSelectOrderTypesListItemViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step writes its ID into id before searching, so a break leaves id naming the first
    // missing child. Once one child is missing, the later children are not checked.
    missingId: {
      id = R.id.description_text_view;
      TextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      id = R.id.order_type_text_view;
      TextView orderTypeTextView = ViewBindings.findChildViewById(rootView, id);
      if (orderTypeTextView == null) {
        break missingId;
      }

      id = R.id.right_icon_image_view;
      ImageView rightIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (rightIconImageView == null) {
        break missingId;
      }

      return new LayoutSelectOrderTypesListItemViewBinding((LinearLayout) rootView,
          descriptionTextView, orderTypeTextView, rightIconImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
