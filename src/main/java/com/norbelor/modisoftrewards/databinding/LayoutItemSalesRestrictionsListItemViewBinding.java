/*
 * Gives typed access to four views of a row whose root is a LinearLayout: a MaterialCardView, a
 * CustomImageView and two TextViews. Either inflate builds the row from its layout resource and
 * passes the root to bind, or a caller passes an existing root to bind directly. bind looks the
 * views up one at a time in a fixed order. It builds the binding only after all four are non-null;
 * otherwise it throws with the resource name of the first view it could not find.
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
import com.norbelor.modisoftrewards.controls.custom_image_view.CustomImageView;

public final class LayoutItemSalesRestrictionsListItemViewBinding implements ViewBinding {
  /**
   * Typed as LinearLayout because bind casts the root to that type. It is returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialCardView dateOfBirthView;

  @NonNull
  public final CustomImageView itemCustomImageView;

  @NonNull
  public final TextView itemNameTextView;

  @NonNull
  public final TextView itemPriceTextView;

  /**
   * Called only from bind, after each argument has been checked for null.
   */
  private LayoutItemSalesRestrictionsListItemViewBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialCardView dateOfBirthView, @NonNull CustomImageView itemCustomImageView,
      @NonNull TextView itemNameTextView, @NonNull TextView itemPriceTextView) {
    this.rootView = rootView;
    this.dateOfBirthView = dateOfBirthView;
    this.itemCustomImageView = itemCustomImageView;
    this.itemNameTextView = itemNameTextView;
    this.itemPriceTextView = itemPriceTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemSalesRestrictionsListItemViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Same as inflate with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemSalesRestrictionsListItemViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, the inflater returns the row root itself, while a non-null parent still shapes
    // its layout params. Attaching is left to the addView call, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.layout_item_sales_restrictions_list_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemSalesRestrictionsListItemViewBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out
    // of the block so its resource name can be reported.
    int id;
    missingId: {
      // The lookups run in this order. If both date_of_birth_view and item_price_text_view are
      // missing, the message names date_of_birth_view, because it is checked first.
      id = R.id.date_of_birth_view;
      MaterialCardView dateOfBirthView = ViewBindings.findChildViewById(rootView, id);
      if (dateOfBirthView == null) {
        break missingId;
      }

      id = R.id.item_custom_image_view;
      // A view of another class under this id throws ClassCastException at this assignment.
      CustomImageView itemCustomImageView = ViewBindings.findChildViewById(rootView, id);
      if (itemCustomImageView == null) {
        break missingId;
      }

      id = R.id.item_name_text_view;
      TextView itemNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (itemNameTextView == null) {
        break missingId;
      }

      id = R.id.item_price_text_view;
      TextView itemPriceTextView = ViewBindings.findChildViewById(rootView, id);
      if (itemPriceTextView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new LayoutItemSalesRestrictionsListItemViewBinding((LinearLayout) rootView,
          dateOfBirthView, itemCustomImageView, itemNameTextView, itemPriceTextView);
    }
    // id holds the id of the failed lookup, because each lookup sets it first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
