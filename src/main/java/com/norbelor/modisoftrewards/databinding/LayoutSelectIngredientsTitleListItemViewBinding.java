/*
 * Binds the title row of ingredient selection, made of a back image and a title text, so callers
 * reach both through typed fields. The static inflate overloads inflate the row and pass it to
 * bind. bind finds the two children in order, stops at the first missing one and throws a
 * NullPointerException naming it. The root must be a LinearLayout, and each child must have the
 * type its field declares.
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

public final class LayoutSelectIngredientsTitleListItemViewBinding implements ViewBinding {
  /**
   * Private root exposed through getRoot, typed by the LinearLayout cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backImageView;

  /**
   * title_text_view is also an ID in the header-row layout. Lookups stay per layout because bind
   * searches only below the root it is given.
   */
  @NonNull
  public final TextView titleTextView;

  private LayoutSelectIngredientsTitleListItemViewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView backImageView, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.backImageView = backImageView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSelectIngredientsTitleListItemViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Gives a detached row with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSelectIngredientsTitleListItemViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so parent serves only for layout params; the explicit addView attaches
    // when asked and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_select_ingredients_title_list_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSelectIngredientsTitleListItemViewBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup. A missing back_image_view breaks out with id still at
    // back_image_view, so title_text_view is not searched.
    missingId: {
      id = R.id.back_image_view;
      ImageView backImageView = ViewBindings.findChildViewById(rootView, id);
      if (backImageView == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout, even though both children
      // were found.
      return new LayoutSelectIngredientsTitleListItemViewBinding((LinearLayout) rootView,
          backImageView, titleTextView);
    }
    // The message names the absent view as package:id/entry, for example an entry of
    // title_text_view when only the back image is present.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
