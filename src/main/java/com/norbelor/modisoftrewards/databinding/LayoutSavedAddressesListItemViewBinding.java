/*
 * Binds the saved-address list item layout to its address text, two Buttons, and two plain Views,
 * buttonsSeparatorView and leftDefaultIndicatorView, under a LinearLayout root. inflate produces
 * the tree without attaching it and calls bind. bind fetches the five children in order and throws
 * a NullPointerException naming the first id it cannot find, so every field of a returned binding
 * is a real view.
 */
package com.norbelor.modisoftrewards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norbelor.modisoftrewards.R;

public final class LayoutSavedAddressesListItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addressTextView;

  /**
   * Typed only as View, so any widget under buttons_separator_view satisfies bind; the same holds
   * for leftDefaultIndicatorView.
   */
  @NonNull
  public final View buttonsSeparatorView;

  /**
   * The two Buttons must be android.widget.Button or a subclass for their typed lookups to return
   * them.
   */
  @NonNull
  public final Button editButton;

  @NonNull
  public final View leftDefaultIndicatorView;

  @NonNull
  public final Button setAsDefaultButton;

  private LayoutSavedAddressesListItemViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView addressTextView, @NonNull View buttonsSeparatorView,
      @NonNull Button editButton, @NonNull View leftDefaultIndicatorView,
      @NonNull Button setAsDefaultButton) {
    this.rootView = rootView;
    this.addressTextView = addressTextView;
    this.buttonsSeparatorView = buttonsSeparatorView;
    this.editButton = editButton;
    this.leftDefaultIndicatorView = leftDefaultIndicatorView;
    this.setAsDefaultButton = setAsDefaultButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent; the detached root gets no layout params from a parent.
   */
  @NonNull
  public static LayoutSavedAddressesListItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches, so the returned view is the item root; parent.addView runs only
   * when attachToParent is true, which needs a non-null parent.
   */
  @NonNull
  public static LayoutSavedAddressesListItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_saved_addresses_list_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookup order is address, separator, edit button, default indicator, set-as-default button. If
   * only set_as_default_button is absent, four lookups succeed and the fifth returns null. The
   * exception then names a resource of the form package:id/set_as_default_button.
   */
  @NonNull
  public static LayoutSavedAddressesListItemViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.address_text_view;
      TextView addressTextView = ViewBindings.findChildViewById(rootView, id);
      if (addressTextView == null) {
        break missingId;
      }

      id = R.id.buttons_separator_view;
      View buttonsSeparatorView = ViewBindings.findChildViewById(rootView, id);
      if (buttonsSeparatorView == null) {
        break missingId;
      }

      id = R.id.edit_button;
      Button editButton = ViewBindings.findChildViewById(rootView, id);
      if (editButton == null) {
        break missingId;
      }

      id = R.id.left_default_indicator_view;
      View leftDefaultIndicatorView = ViewBindings.findChildViewById(rootView, id);
      if (leftDefaultIndicatorView == null) {
        break missingId;
      }

      id = R.id.set_as_default_button;
      Button setAsDefaultButton = ViewBindings.findChildViewById(rootView, id);
      if (setAsDefaultButton == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException if the layout root is another
      // type.
      return new LayoutSavedAddressesListItemViewBinding((LinearLayout) rootView, addressTextView,
          buttonsSeparatorView, editButton, leftDefaultIndicatorView, setAsDefaultButton);
    }
    // Resolves the failed id to its resource name so the exception shows which view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
