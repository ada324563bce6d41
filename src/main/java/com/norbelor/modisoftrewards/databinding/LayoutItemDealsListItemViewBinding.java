/*
 * Binds a deal-list row layout, giving typed access to its apply button, its description and
 * expiry texts, and its image. Both inflate overloads end in bind, which requires all four child
 * IDs under the LinearLayout root. The first ID not found makes bind throw a NullPointerException
 * with that ID's resource name.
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
import com.norbelor.modisoftrewards.controls.custom_image_view.CustomImageView;

public final class LayoutItemDealsListItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button applyDealButton;

  @NonNull
  public final TextView dealDescTextView;

  @NonNull
  public final TextView expiryTextView;

  @NonNull
  public final CustomImageView itemCustomImageView;

  private LayoutItemDealsListItemViewBinding(@NonNull LinearLayout rootView,
      @NonNull Button applyDealButton, @NonNull TextView dealDescTextView,
      @NonNull TextView expiryTextView, @NonNull CustomImageView itemCustomImageView) {
    this.rootView = rootView;
    this.applyDealButton = applyDealButton;
    this.dealDescTextView = dealDescTextView;
    this.expiryTextView = expiryTextView;
    this.itemCustomImageView = itemCustomImageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemDealsListItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means default layout params and a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemDealsListItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attach false means the inflater returns this layout's root rather than the parent,
    // which bind needs for its cast; addView below does the attaching.
    View root = inflater.inflate(R.layout.layout_item_deals_list_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemDealsListItemViewBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID of the lookup in progress, so a break reports exactly that view. For
    // example, a missing expiry_text_view stops the scan before item_custom_image_view is checked.
    missingId: {
      id = R.id.apply_deal_button;
      Button applyDealButton = ViewBindings.findChildViewById(rootView, id);
      if (applyDealButton == null) {
        break missingId;
      }

      id = R.id.deal_desc_text_view;
      TextView dealDescTextView = ViewBindings.findChildViewById(rootView, id);
      if (dealDescTextView == null) {
        break missingId;
      }

      id = R.id.expiry_text_view;
      TextView expiryTextView = ViewBindings.findChildViewById(rootView, id);
      if (expiryTextView == null) {
        break missingId;
      }

      // The modifier row binding uses the same ID name, but the search covers only this rootView's
      // tree, so this layout's own view is found.
      id = R.id.item_custom_image_view;
      CustomImageView itemCustomImageView = ViewBindings.findChildViewById(rootView, id);
      if (itemCustomImageView == null) {
        break missingId;
      }

      return new LayoutItemDealsListItemViewBinding((LinearLayout) rootView, applyDealButton,
          dealDescTextView, expiryTextView, itemCustomImageView);
    }
    // Thrown as NullPointerException, so callers catching a missing view must catch that type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
