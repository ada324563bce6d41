/*
 * Wraps an item info-and-image layout: an age banner, an age message, a quantity control, item
 * name and price text, a photo scroller and an optional color card. inflate builds the tree from
 * the layout resource and passes the root to bind. bind requires six children and throws naming
 * the first missing one, but fetches the color card without checking, so its field may be null.
 * The root is kept as a plain View with no cast, so any root view type is accepted.
 */
package com.norbelor.modisoftrewards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.norbelor.modisoftrewards.R;
import com.norbelor.modisoftrewards.activities.menu_flow.common_views.age_banner_view.AgeBannerView;
import com.norbelor.modisoftrewards.activities.menu_flow.common_views.change_qty_view.ChangeQtyView;
import com.norbelor.modisoftrewards.controls.photo_scroller_view.PhotoScrollerView;

public final class LayoutIdItemInfoAndImageListItemViewBinding implements ViewBinding {
  /**
   * Typed as View because bind does no cast, so the root's concrete type is not fixed.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AgeBannerView ageBannerView;

  @NonNull
  public final TextView ageMsgTextView;

  @NonNull
  public final ChangeQtyView changeQtyView;

  /**
   * The only nullable field; callers must null-check it before use, since bind stores whatever the
   * lookup returned.
   */
  @Nullable
  public final MaterialCardView colorView;

  @NonNull
  public final TextView itemNameTextView;

  @NonNull
  public final TextView itemPriceTextView;

  @NonNull
  public final PhotoScrollerView photoScrollerView;

  private LayoutIdItemInfoAndImageListItemViewBinding(@NonNull View rootView,
      @NonNull AgeBannerView ageBannerView, @NonNull TextView ageMsgTextView,
      @NonNull ChangeQtyView changeQtyView, @Nullable MaterialCardView colorView,
      @NonNull TextView itemNameTextView, @NonNull TextView itemPriceTextView,
      @NonNull PhotoScrollerView photoScrollerView) {
    this.rootView = rootView;
    this.ageBannerView = ageBannerView;
    this.ageMsgTextView = ageMsgTextView;
    this.changeQtyView = changeQtyView;
    this.colorView = colorView;
    this.itemNameTextView = itemNameTextView;
    this.itemPriceTextView = itemPriceTextView;
    this.photoScrollerView = photoScrollerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutIdItemInfoAndImageListItemViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent with no attach leaves the root detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutIdItemInfoAndImageListItemViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the inflated root itself; addView below attaches it on
    // request, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_id_item_info_and_image_list_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutIdItemInfoAndImageListItemViewBinding bind(@NonNull View rootView) {
    int id;
    // Each required lookup sets id first, so a break carries the ID of the first missing child,
    // tried in the order age banner, age message, quantity, name, price, photos.
    missingId: {
      id = R.id.age_banner_view;
      AgeBannerView ageBannerView = ViewBindings.findChildViewById(rootView, id);
      if (ageBannerView == null) {
        break missingId;
      }

      id = R.id.age_msg_text_view;
      TextView ageMsgTextView = ViewBindings.findChildViewById(rootView, id);
      if (ageMsgTextView == null) {
        break missingId;
      }

      id = R.id.change_qty_view;
      ChangeQtyView changeQtyView = ViewBindings.findChildViewById(rootView, id);
      if (changeQtyView == null) {
        break missingId;
      }

      // Optional view: not present in every layout variant
      MaterialCardView colorView = ViewBindings.findChildViewById(rootView, R.id.color_view);

      // The optional lookup above never sets id and never breaks, so a missing color card cannot
      // reach the exception; id is reset here for the next required child.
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

      id = R.id.photo_scroller_view;
      PhotoScrollerView photoScrollerView = ViewBindings.findChildViewById(rootView, id);
      if (photoScrollerView == null) {
        break missingId;
      }

      // rootView is passed as is, so no ClassCastException can come from the root type, and
      // colorView may be null here.
      return new LayoutIdItemInfoAndImageListItemViewBinding(rootView, ageBannerView, ageMsgTextView,
          changeQtyView, colorView, itemNameTextView, itemPriceTextView, photoScrollerView);
    }
    // The resource name of the last required ID tried becomes the exception message, so the
    // failure names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
