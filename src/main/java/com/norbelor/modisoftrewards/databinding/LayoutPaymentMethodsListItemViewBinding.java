/*
 * Wraps the payment-method list item layout, giving typed access to an arrow image, delete and
 * edit ImageButtons, a description TextView, an icon image and a name TextView under a
 * LinearLayout root. Both inflate paths end in bind. bind looks up all six children before calling
 * the constructor, so every public field is non-null on any returned instance. Click handling and
 * content are left to the caller; the binding only holds the references.
 */
package com.norbelor.modisoftrewards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norbelor.modisoftrewards.R;

/**
 * Instances come only from bind, since the constructor is private.
 */
public final class LayoutPaymentMethodsListItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView arrowImageView;

  @NonNull
  public final ImageButton deleteButton;

  @NonNull
  public final TextView descTextView;

  @NonNull
  public final ImageButton editButton;

  @NonNull
  public final ImageView iconImageView;

  @NonNull
  public final TextView nameTextView;

  private LayoutPaymentMethodsListItemViewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView arrowImageView, @NonNull ImageButton deleteButton,
      @NonNull TextView descTextView, @NonNull ImageButton editButton,
      @NonNull ImageView iconImageView, @NonNull TextView nameTextView) {
    this.rootView = rootView;
    this.arrowImageView = arrowImageView;
    this.deleteButton = deleteButton;
    this.descTextView = descTextView;
    this.editButton = editButton;
    this.iconImageView = iconImageView;
    this.nameTextView = nameTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPaymentMethodsListItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, leaving the root without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPaymentMethodsListItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView below attaches only on request and then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_payment_methods_list_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPaymentMethodsListItemViewBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.arrow_image_view;
      // IDs are checked in the order arrow, delete, desc, edit, icon, name; with both
      // delete_button and name_text_view missing, only delete_button appears in the exception
      // because the first break ends the search.
      ImageView arrowImageView = ViewBindings.findChildViewById(rootView, id);
      if (arrowImageView == null) {
        break missingId;
      }

      id = R.id.delete_button;
      // A view found under this ID that is not an ImageButton causes a ClassCastException at this
      // assignment, not the missing-view exception.
      ImageButton deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.desc_text_view;
      TextView descTextView = ViewBindings.findChildViewById(rootView, id);
      if (descTextView == null) {
        break missingId;
      }

      id = R.id.edit_button;
      ImageButton editButton = ViewBindings.findChildViewById(rootView, id);
      if (editButton == null) {
        break missingId;
      }

      id = R.id.icon_image_view;
      ImageView iconImageView = ViewBindings.findChildViewById(rootView, id);
      if (iconImageView == null) {
        break missingId;
      }

      id = R.id.name_text_view;
      TextView nameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order; deleteButton and editButton share
      // a type, so swapping them would compile yet bind each field to the other button.
      return new LayoutPaymentMethodsListItemViewBinding((LinearLayout) rootView, arrowImageView,
          deleteButton, descTextView, editButton, iconImageView, nameTextView);
    }
    // Only reached after a break, with id naming the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
