/*
 * Wraps the forgot-password send-code layout, whose root is a ScrollView, and keeps direct
 * references to its description and heading text, icon, email-or-phone input and get-code button.
 * Both inflate methods build the view tree from the layout resource and pass its root to bind.
 * bind looks up each child by ID and builds the holder only when all five are found, otherwise it
 * throws. The references are final, so callers read the public fields instead of searching the
 * tree again.
 */
package com.norbelor.modisoftrewards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norbelor.modisoftrewards.R;
import com.norbelor.modisoftrewards.activities.dashboard.primary_action_button.PrimaryActionButton;
import com.norbelor.modisoftrewards.controls.edittexts.CustomEditTextView;

public final class LayoutForgotPasswordSendCodeViewBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView descriptionTextView;

  @NonNull
  public final CustomEditTextView emailOrPhoneCustomEditTextView;

  @NonNull
  public final PrimaryActionButton getCodeButton;

  @NonNull
  public final TextView headingTextView;

  @NonNull
  public final ImageView iconImageView;

  /**
   * Private, so an instance can only come from bind, which has already checked that every
   * reference is non-null.
   */
  private LayoutForgotPasswordSendCodeViewBinding(@NonNull ScrollView rootView,
      @NonNull TextView descriptionTextView,
      @NonNull CustomEditTextView emailOrPhoneCustomEditTextView,
      @NonNull PrimaryActionButton getCodeButton, @NonNull TextView headingTextView,
      @NonNull ImageView iconImageView) {
    this.rootView = rootView;
    this.descriptionTextView = descriptionTextView;
    this.emailOrPhoneCustomEditTextView = emailOrPhoneCustomEditTextView;
    this.getCodeButton = getCodeButton;
    this.headingTextView = headingTextView;
    this.iconImageView = iconImageView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutForgotPasswordSendCodeViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent with no attach gives the root no parent layout params and leaves it detached,
    // so the caller must add it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutForgotPasswordSendCodeViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the return value as the inflated root rather than the
    // parent, while a non-null parent still supplies layout params; attaching is then done by hand
    // below.
    View root = inflater.inflate(R.layout.layout_forgot_password_send_code_view, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutForgotPasswordSendCodeViewBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so breaking out of this labeled block
    // leaves id naming the first view not found; lookups run in the order written, so only that
    // first missing view is reported.
    missingId: {
      id = R.id.description_text_view;
      TextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      id = R.id.email_or_phone_custom_edit_text_view;
      CustomEditTextView emailOrPhoneCustomEditTextView = ViewBindings.findChildViewById(rootView, id);
      if (emailOrPhoneCustomEditTextView == null) {
        break missingId;
      }

      id = R.id.get_code_button;
      PrimaryActionButton getCodeButton = ViewBindings.findChildViewById(rootView, id);
      if (getCodeButton == null) {
        break missingId;
      }

      id = R.id.heading_text_view;
      TextView headingTextView = ViewBindings.findChildViewById(rootView, id);
      if (headingTextView == null) {
        break missingId;
      }

      id = R.id.icon_image_view;
      ImageView iconImageView = ViewBindings.findChildViewById(rootView, id);
      if (iconImageView == null) {
        break missingId;
      }

      // The root is cast to ScrollView, so binding a root of another type throws
      // ClassCastException even when all five children are present.
      return new LayoutForgotPasswordSendCodeViewBinding((ScrollView) rootView, descriptionTextView,
          emailOrPhoneCustomEditTextView, getCodeButton, headingTextView, iconImageView);
    }
    // getResourceName turns the numeric ID into its full resource name, such as
    // package:id/get_code_button, so the message names the missing view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
