/*
 * Binds the customer info list item layout: three groups of heading, icon and value views for
 * email, loyalty number and phone number, under a LinearLayout root. Callers get a binding through
 * either inflate overload, which inflates and then calls bind, or by calling bind on an existing
 * root. bind looks up all nine views in a fixed order and stops at the first one missing, throwing
 * with its resource name, so a returned binding has every field non-null. Filling the value texts
 * is left to the caller.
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

public final class LayoutMpCustomerInfoListItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Fields are declared in alphabetical order of their names, which says nothing of their order on
   * screen.
   */
  @NonNull
  public final TextView emailHeadingTextView;

  @NonNull
  public final ImageView emailImageView;

  @NonNull
  public final TextView emailValueTextView;

  @NonNull
  public final TextView loyaltyNumberHeadingTextView;

  @NonNull
  public final ImageView loyaltyNumberImageView;

  @NonNull
  public final TextView loyaltyNumberValueTextView;

  @NonNull
  public final TextView phoneNumberHeadingTextView;

  @NonNull
  public final ImageView phoneNumberImageView;

  @NonNull
  public final TextView phoneNumberValueTextView;

  /**
   * Takes the nine views by position; six are TextViews and three are ImageViews, so swapping two
   * arguments of the same type compiles and binds the wrong view.
   */
  private LayoutMpCustomerInfoListItemViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView emailHeadingTextView, @NonNull ImageView emailImageView,
      @NonNull TextView emailValueTextView, @NonNull TextView loyaltyNumberHeadingTextView,
      @NonNull ImageView loyaltyNumberImageView, @NonNull TextView loyaltyNumberValueTextView,
      @NonNull TextView phoneNumberHeadingTextView, @NonNull ImageView phoneNumberImageView,
      @NonNull TextView phoneNumberValueTextView) {
    this.rootView = rootView;
    this.emailHeadingTextView = emailHeadingTextView;
    this.emailImageView = emailImageView;
    this.emailValueTextView = emailValueTextView;
    this.loyaltyNumberHeadingTextView = loyaltyNumberHeadingTextView;
    this.loyaltyNumberImageView = loyaltyNumberImageView;
    this.loyaltyNumberValueTextView = loyaltyNumberValueTextView;
    this.phoneNumberHeadingTextView = phoneNumberHeadingTextView;
    this.phoneNumberImageView = phoneNumberImageView;
    this.phoneNumberValueTextView = phoneNumberValueTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMpCustomerInfoListItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root is left detached without parent-supplied layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMpCustomerInfoListItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false in the inflate call even when attachToParent is true; addView below does the
    // attaching, so bind gets this layout's root rather than the parent.
    View root = inflater.inflate(R.layout.layout_mp_customer_info_list_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMpCustomerInfoListItemViewBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // Lookups follow the field order. Example: if loyalty_number_image_view and
    // phone_number_value_text_view are both missing, the first four checks pass and the fifth
    // breaks. The phone view is never looked up, so the message names only the loyalty number
    // image.
    missingId: {
      id = R.id.email_heading_text_view;
      TextView emailHeadingTextView = ViewBindings.findChildViewById(rootView, id);
      if (emailHeadingTextView == null) {
        break missingId;
      }

      id = R.id.email_image_view;
      ImageView emailImageView = ViewBindings.findChildViewById(rootView, id);
      if (emailImageView == null) {
        break missingId;
      }

      id = R.id.email_value_text_view;
      TextView emailValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (emailValueTextView == null) {
        break missingId;
      }

      id = R.id.loyalty_number_heading_text_view;
      TextView loyaltyNumberHeadingTextView = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyNumberHeadingTextView == null) {
        break missingId;
      }

      id = R.id.loyalty_number_image_view;
      ImageView loyaltyNumberImageView = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyNumberImageView == null) {
        break missingId;
      }

      id = R.id.loyalty_number_value_text_view;
      TextView loyaltyNumberValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyNumberValueTextView == null) {
        break missingId;
      }

      id = R.id.phone_number_heading_text_view;
      TextView phoneNumberHeadingTextView = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberHeadingTextView == null) {
        break missingId;
      }

      id = R.id.phone_number_image_view;
      ImageView phoneNumberImageView = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberImageView == null) {
        break missingId;
      }

      id = R.id.phone_number_value_text_view;
      TextView phoneNumberValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberValueTextView == null) {
        break missingId;
      }

      // This is reached only after all nine lookups succeed; the cast to LinearLayout throws
      // ClassCastException for a root of any other class.
      return new LayoutMpCustomerInfoListItemViewBinding((LinearLayout) rootView,
          emailHeadingTextView, emailImageView, emailValueTextView, loyaltyNumberHeadingTextView,
          loyaltyNumberImageView, loyaltyNumberValueTextView, phoneNumberHeadingTextView,
          phoneNumberImageView, phoneNumberValueTextView);
    }
    // The message carries the full resource name, e.g. "Missing required view with ID:
    // com.norbelor.modisoftrewards:id/email_image_view".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
