/*
 * Holds typed references to the eight child views of the order history list item: store logo and
 * name, order number, date, status and total. The inflate methods build the view tree from the
 * layout resource and pass its root to bind. bind fills every field or throws. Any partly built
 * binding therefore never reaches a caller, and code that receives one can use all eight fields
 * without null checks. getRoot returns the LinearLayout that the caller attaches or recycles.
 */
package com.norbelor.modisoftrewards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norbelor.modisoftrewards.R;
import com.norbelor.modisoftrewards.controls.custom_image_view.CustomImageView;

public final class LayoutMyOrdersListItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout logoBackView;

  @NonNull
  public final TextView orderDateTextView;

  @NonNull
  public final TextView orderNumberTextView;

  @NonNull
  public final TextView orderStatusTextView;

  @NonNull
  public final TextView orderTotalTextView;

  /**
   * A view class from the app's own controls package, so the layout must declare this exact class
   * (or a subclass) under store_logo_custom_image_view.
   */
  @NonNull
  public final CustomImageView storeLogoCustomImageView;

  @NonNull
  public final TextView storeLogoNameTextView;

  @NonNull
  public final TextView storeNameTextView;

  private LayoutMyOrdersListItemViewBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout logoBackView, @NonNull TextView orderDateTextView,
      @NonNull TextView orderNumberTextView, @NonNull TextView orderStatusTextView,
      @NonNull TextView orderTotalTextView, @NonNull CustomImageView storeLogoCustomImageView,
      @NonNull TextView storeLogoNameTextView, @NonNull TextView storeNameTextView) {
    this.rootView = rootView;
    this.logoBackView = logoBackView;
    this.orderDateTextView = orderDateTextView;
    this.orderNumberTextView = orderNumberTextView;
    this.orderStatusTextView = orderStatusTextView;
    this.orderTotalTextView = orderTotalTextView;
    this.storeLogoCustomImageView = storeLogoCustomImageView;
    this.storeLogoNameTextView = storeLogoNameTextView;
    this.storeNameTextView = storeNameTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMyOrdersListItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the caller must attach the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMyOrdersListItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout attributes become params for that container
    // type; attaching is left to the explicit addView below.
    final View root = inflater.inflate(R.layout.layout_my_orders_list_item_view, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, and then parent must be non-null or this call
      // throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMyOrdersListItemViewBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // A labeled block lets every failed lookup jump to a single error path: reaching its end means
    // all views were found and the method has already returned.
    missingId: {
      // Lookups run in ID name order, so with several views missing only the first is reported; if
      // both order_total_text_view and store_name_text_view are absent, the message names
      // order_total_text_view.
      id = R.id.logo_back_view;
      FrameLayout logoBackView = ViewBindings.findChildViewById(rootView, id);
      if (logoBackView == null) {
        break missingId;
      }

      id = R.id.order_date_text_view;
      TextView orderDateTextView = ViewBindings.findChildViewById(rootView, id);
      if (orderDateTextView == null) {
        break missingId;
      }

      id = R.id.order_number_text_view;
      TextView orderNumberTextView = ViewBindings.findChildViewById(rootView, id);
      if (orderNumberTextView == null) {
        break missingId;
      }

      id = R.id.order_status_text_view;
      TextView orderStatusTextView = ViewBindings.findChildViewById(rootView, id);
      if (orderStatusTextView == null) {
        break missingId;
      }

      id = R.id.order_total_text_view;
      TextView orderTotalTextView = ViewBindings.findChildViewById(rootView, id);
      if (orderTotalTextView == null) {
        break missingId;
      }

      id = R.id.store_logo_custom_image_view;
      // findChildViewById is generic and its result is cast to the target type here, so a view
      // under this ID of another class throws ClassCastException rather than breaking to the
      // missing-ID path.
      CustomImageView storeLogoCustomImageView = ViewBindings.findChildViewById(rootView, id);
      if (storeLogoCustomImageView == null) {
        break missingId;
      }

      id = R.id.store_logo_name_text_view;
      TextView storeLogoNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (storeLogoNameTextView == null) {
        break missingId;
      }

      id = R.id.store_name_text_view;
      TextView storeNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (storeNameTextView == null) {
        break missingId;
      }

      // The root cast requires the layout's top-level view to be a LinearLayout.
      return new LayoutMyOrdersListItemViewBinding((LinearLayout) rootView, logoBackView,
          orderDateTextView, orderNumberTextView, orderStatusTextView, orderTotalTextView,
          storeLogoCustomImageView, storeLogoNameTextView, storeNameTextView);
    }
    // id names the lookup that failed, because it is reassigned before each search.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
