/*
 * Holds the coupons list item layout, a LinearLayout with description and valid-date text views, a
 * PrimaryActionButton and a CustomImageView icon, each found once and kept in a public final
 * field. inflate builds the tree and passes it to bind, and bind can also wrap a tree that already
 * exists. The holder sets no text, images or listeners; it only gives callers typed access to the
 * four children. It exists only if all four are found.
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

public final class LayoutCouponsListItemViewBinding implements ViewBinding {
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

  private LayoutCouponsListItemViewBinding(@NonNull LinearLayout rootView,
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
    // Returns the root given to bind; when it was created by the one-argument inflate, it has no
    // parent yet.
    return rootView;
  }

  @NonNull
  public static LayoutCouponsListItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCouponsListItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false leaves attaching to the addView step below, while a non-null parent still
    // provides layout parameters. attachToParent true with a null parent fails, because addView is
    // called on parent.
    View root = inflater.inflate(R.layout.layout_coupons_list_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCouponsListItemViewBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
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
      // The assignment casts the result to CustomImageView, so a view of another class under this
      // ID throws ClassCastException rather than breaking out.
      CustomImageView iconCustomImageView = ViewBindings.findChildViewById(rootView, id);
      if (iconCustomImageView == null) {
        break missingId;
      }

      id = R.id.valid_date_text_view;
      TextView validDateTextView = ViewBindings.findChildViewById(rootView, id);
      if (validDateTextView == null) {
        break missingId;
      }

      // The LinearLayout cast holds only if the layout root keeps that class.
      return new LayoutCouponsListItemViewBinding((LinearLayout) rootView, descriptionTextView,
          grabDealButton, iconCustomImageView, validDateTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
