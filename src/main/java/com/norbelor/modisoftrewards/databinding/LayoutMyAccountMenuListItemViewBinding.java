/*
 * Holds typed references to the three child views of the account menu list item layout: an icon, a
 * label and a separator, all under a LinearLayout root. Both inflate methods build the view tree
 * from the layout resource and hand its root to bind. bind looks up each child by ID and creates
 * the holder only when all three are found. Callers then read the public final fields directly and
 * place the view returned by getRoot on screen.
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

public final class LayoutMyAccountMenuListItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView optionImageView;

  @NonNull
  public final TextView optionTextView;

  @NonNull
  public final View separatorView;

  private LayoutMyAccountMenuListItemViewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView optionImageView, @NonNull TextView optionTextView,
      @NonNull View separatorView) {
    this.rootView = rootView;
    this.optionImageView = optionImageView;
    this.optionTextView = optionTextView;
    this.separatorView = separatorView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMyAccountMenuListItemViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMyAccountMenuListItemViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so a non-null parent only supplies layout params
    // and the add happens in the next step; attachToParent true with a null parent fails at
    // addView.
    final View root = inflater.inflate(R.layout.layout_my_account_menu_list_item_view, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMyAccountMenuListItemViewBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      id = R.id.option_image_view;
      ImageView optionImageView = ViewBindings.findChildViewById(rootView, id);
      if (optionImageView == null) {
        break missingId;
      }

      id = R.id.option_text_view;
      TextView optionTextView = ViewBindings.findChildViewById(rootView, id);
      if (optionTextView == null) {
        break missingId;
      }

      id = R.id.separator_view;
      View separatorView = ViewBindings.findChildViewById(rootView, id);
      if (separatorView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new LayoutMyAccountMenuListItemViewBinding((LinearLayout) rootView, optionImageView,
          optionTextView, separatorView);
    }
    // id still holds the ID whose lookup failed, because each step assigns it before searching;
    // getResourceName returns it in package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
