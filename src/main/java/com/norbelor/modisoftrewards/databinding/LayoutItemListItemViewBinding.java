/*
 * Gives typed access to eleven child views of an item list row whose root is a LinearLayout. A
 * caller gets an instance in one of two ways: inflate builds the row from
 * R.layout.layout_item_list_item_view and passes its root to bind, or the caller passes an
 * existing root to bind directly. bind finds every child before it builds the object, so a
 * finished binding never holds a missing view. The first absent view stops bind with an exception
 * that names it. The constructor sets each final field once.
 */
package com.norbelor.modisoftrewards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.norbelor.modisoftrewards.R;
import com.norbelor.modisoftrewards.activities.menu_flow.common_views.age_banner_view.AgeBannerView;
import com.norbelor.modisoftrewards.activities.menu_flow.common_views.change_qty_view.ChangeQtyView;
import com.norbelor.modisoftrewards.controls.custom_image_view.CustomImageView;

public final class LayoutItemListItemViewBinding implements ViewBinding {
  /**
   * The row root. It is kept private and returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AgeBannerView ageBannerView;

  @NonNull
  public final MaterialCardView baseView;

  @NonNull
  public final ChangeQtyView changeQtyView;

  @NonNull
  public final CustomImageView itemCustomImageView;

  @NonNull
  public final TextView itemDescTextView;

  @NonNull
  public final TextView itemNameTextView;

  @NonNull
  public final TextView itemPriceTextView;

  @NonNull
  public final ImageView loyaltyButtonView;

  @NonNull
  public final TextView outOfStockTextView;

  @NonNull
  public final ImageView promotionButtonView;

  @NonNull
  public final FrameLayout topView;

  /**
   * Private, so an instance exists only after bind has checked that every argument is non-null.
   */
  private LayoutItemListItemViewBinding(@NonNull LinearLayout rootView,
      @NonNull AgeBannerView ageBannerView, @NonNull MaterialCardView baseView,
      @NonNull ChangeQtyView changeQtyView, @NonNull CustomImageView itemCustomImageView,
      @NonNull TextView itemDescTextView, @NonNull TextView itemNameTextView,
      @NonNull TextView itemPriceTextView, @NonNull ImageView loyaltyButtonView,
      @NonNull TextView outOfStockTextView, @NonNull ImageView promotionButtonView,
      @NonNull FrameLayout topView) {
    this.rootView = rootView;
    this.ageBannerView = ageBannerView;
    this.baseView = baseView;
    this.changeQtyView = changeQtyView;
    this.itemCustomImageView = itemCustomImageView;
    this.itemDescTextView = itemDescTextView;
    this.itemNameTextView = itemNameTextView;
    this.itemPriceTextView = itemPriceTextView;
    this.loyaltyButtonView = loyaltyButtonView;
    this.outOfStockTextView = outOfStockTextView;
    this.promotionButtonView = promotionButtonView;
    this.topView = topView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the view that bind was given, cast to LinearLayout. It is the same view the children
    // were found under.
    return rootView;
  }

  @NonNull
  public static LayoutItemListItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is not attached and gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemListItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attachToParent is true. The parent then only supplies layout params,
    // and inflate returns the row root instead of the parent. Attaching is done by addView below.
    View root = inflater.inflate(R.layout.layout_item_list_item_view, parent, false);
    // When attachToParent is true, parent must be non-null, because it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the add, so if a child is missing, the row is already inside parent when the
    // exception is thrown.
    return bind(root);
  }

  @NonNull
  public static LayoutItemListItemViewBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out
    // of the block so its resource name can be reported.
    int id;
    missingId: {
      // id is set before each lookup, so after a break it still holds the id that failed. For
      // example, if age_banner_view is found but base_view is not, id equals R.id.base_view when
      // the block ends.
      id = R.id.age_banner_view;
      AgeBannerView ageBannerView = ViewBindings.findChildViewById(rootView, id);
      if (ageBannerView == null) {
        break missingId;
      }

      id = R.id.base_view;
      MaterialCardView baseView = ViewBindings.findChildViewById(rootView, id);
      if (baseView == null) {
        break missingId;
      }

      id = R.id.change_qty_view;
      ChangeQtyView changeQtyView = ViewBindings.findChildViewById(rootView, id);
      if (changeQtyView == null) {
        break missingId;
      }

      // findChildViewById returns a generic type, so a view of another class under this id throws
      // ClassCastException when it is assigned here.
      id = R.id.item_custom_image_view;
      CustomImageView itemCustomImageView = ViewBindings.findChildViewById(rootView, id);
      if (itemCustomImageView == null) {
        break missingId;
      }

      id = R.id.item_desc_text_view;
      TextView itemDescTextView = ViewBindings.findChildViewById(rootView, id);
      if (itemDescTextView == null) {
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

      id = R.id.loyaltyButtonView;
      ImageView loyaltyButtonView = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyButtonView == null) {
        break missingId;
      }

      id = R.id.out_of_stock_text_view;
      TextView outOfStockTextView = ViewBindings.findChildViewById(rootView, id);
      if (outOfStockTextView == null) {
        break missingId;
      }

      id = R.id.promotionButtonView;
      ImageView promotionButtonView = ViewBindings.findChildViewById(rootView, id);
      if (promotionButtonView == null) {
        break missingId;
      }

      id = R.id.top_view;
      FrameLayout topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      // The cast applies to the root itself, not a child. It throws ClassCastException if the root
      // is not a LinearLayout, even when every child was found.
      return new LayoutItemListItemViewBinding((LinearLayout) rootView, ageBannerView, baseView,
          changeQtyView, itemCustomImageView, itemDescTextView, itemNameTextView,
          itemPriceTextView, loyaltyButtonView, outOfStockTextView, promotionButtonView, topView);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // bind throws instead of returning null, so its NonNull result holds whenever it returns.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
