/*
 * Inflates the loyalty list item layout and resolves its five required child views by id once,
 * keeping them in final fields so callers need no further lookups. Both inflate overloads end in
 * bind, which can also be called on its own when a view of this layout already exists. bind either
 * returns a binding with every field non-null or throws, so a partly filled binding is never
 * handed out.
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

import com.google.android.material.card.MaterialCardView;
import com.norbelor.modisoftrewards.R;
import com.norbelor.modisoftrewards.controls.custom_image_view.CustomImageView;

/**
 * Instances come only from bind, as the constructor is private, and each one holds references into
 * exactly one view tree.
 */
public final class LayoutLoyaltiesListItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialCardView baseView;

  @NonNull
  public final TextView descriptionTextView;

  @NonNull
  public final CustomImageView iconCustomImageView;

  @NonNull
  public final ImageView kingIconImageView;

  @NonNull
  public final TextView validDateTextView;

  private LayoutLoyaltiesListItemViewBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialCardView baseView, @NonNull TextView descriptionTextView,
      @NonNull CustomImageView iconCustomImageView, @NonNull ImageView kingIconImageView,
      @NonNull TextView validDateTextView) {
    this.rootView = rootView;
    this.baseView = baseView;
    this.descriptionTextView = descriptionTextView;
    this.iconCustomImageView = iconCustomImageView;
    this.kingIconImageView = kingIconImageView;
    this.validDateTextView = validDateTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLoyaltiesListItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLoyaltiesListItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is still passed so the inflater can build layout params that suit it, while
    // attaching is left to the step below; attachToParent true with a null parent throws in
    // addView.
    View root = inflater.inflate(R.layout.layout_loyalties_list_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLoyaltiesListItemViewBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // Each check sets id right before its lookup, so when a break leaves the block, id names
    // exactly the missing view; the return below is reached only when all five views were found.
    missingId: {
      id = R.id.base_view;
      // findChildViewById looks through the views beneath the root, not at the root itself.
      MaterialCardView baseView = ViewBindings.findChildViewById(rootView, id);
      if (baseView == null) {
        break missingId;
      }

      id = R.id.description_text_view;
      TextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      id = R.id.icon_custom_image_view;
      CustomImageView iconCustomImageView = ViewBindings.findChildViewById(rootView, id);
      if (iconCustomImageView == null) {
        break missingId;
      }

      id = R.id.king_icon_image_view;
      ImageView kingIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (kingIconImageView == null) {
        break missingId;
      }

      id = R.id.valid_date_text_view;
      TextView validDateTextView = ViewBindings.findChildViewById(rootView, id);
      if (validDateTextView == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here instead of the
      // missing-view error.
      return new LayoutLoyaltiesListItemViewBinding((LinearLayout) rootView, baseView,
          descriptionTextView, iconCustomImageView, kingIconImageView, validDateTextView);
    }
    // getResourceName gives "package:type/entry", e.g.
    // "com.norbelor.modisoftrewards:id/base_view".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
