/*
 * Ties the promotion list item layout to typed references for its description text, valid-date
 * text, icon image and grab deal button. Both inflate overloads build the tree from
 * layout_promotions_list_item_view and pass it to bind. bind looks the four children up by id in a
 * fixed order and throws on the first one it cannot find. Because the private constructor is
 * reached only from bind after every null check, a returned binding holds four non-null views plus
 * the LinearLayout root.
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

import com.norbelor.modisoftrewards.R;
import com.norbelor.modisoftrewards.activities.dashboard.primary_action_button.PrimaryActionButton;
import com.norbelor.modisoftrewards.controls.custom_image_view.CustomImageView;

public final class LayoutPromotionsListItemViewBinding implements ViewBinding {
  /**
   * Root of the inflated item; getRoot hands it out so a caller can place the whole item in a
   * hierarchy.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView descriptionTextView;

  @NonNull
  public final PrimaryActionButton grabDealButton;

  @NonNull
  public final CustomImageView iconCustomImageView;

  @NonNull
  public final TextView validDateTextView;

  private LayoutPromotionsListItemViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView descriptionTextView, @NonNull PrimaryActionButton grabDealButton,
      @NonNull CustomImageView iconCustomImageView, @NonNull TextView validDateTextView) {
    this.rootView = rootView;
    this.descriptionTextView = descriptionTextView;
    this.grabDealButton = grabDealButton;
    this.iconCustomImageView = iconCustomImageView;
    this.validDateTextView = validDateTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout attributes are not turned into layout params, so the caller
   * must supply params when adding the view.
   */
  @NonNull
  public static LayoutPromotionsListItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is given to the inflater only to size the root's layout params, and attachment is
   * always off there, because an attaching inflate returns the parent instead of the item root
   * that bind needs. When attachToParent is true, parent must be non-null, since addView is then
   * called on it.
   */
  @NonNull
  public static LayoutPromotionsListItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_promotions_list_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookups run as description, grab deal button, icon, valid date. If the icon is absent, the
   * first two succeed and id still holds icon_custom_image_view. The message then reads "Missing
   * required view with ID: " followed by a name of the form package:id/icon_custom_image_view.
   */
  @NonNull
  public static LayoutPromotionsListItemViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.description_text_view;
      TextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      id = R.id.grab_deal_button;
      PrimaryActionButton grabDealButton = ViewBindings.findChildViewById(rootView, id);
      if (grabDealButton == null) {
        break missingId;
      }

      id = R.id.icon_custom_image_view;
      CustomImageView iconCustomImageView = ViewBindings.findChildViewById(rootView, id);
      if (iconCustomImageView == null) {
        break missingId;
      }

      id = R.id.valid_date_text_view;
      TextView validDateTextView = ViewBindings.findChildViewById(rootView, id);
      if (validDateTextView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type raises
      // ClassCastException here, not the missing-view error.
      return new LayoutPromotionsListItemViewBinding((LinearLayout) rootView, descriptionTextView,
          grabDealButton, iconCustomImageView, validDateTextView);
    }
    // Converts the numeric id into its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
