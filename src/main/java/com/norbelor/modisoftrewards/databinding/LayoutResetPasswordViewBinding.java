/*
 * Gives typed access to the reset password layout: heading and description text, an icon, two
 * CustomEditTextViews for the new password and its confirmation, and a PrimaryActionButton, all
 * under a ScrollView root. Both inflate overloads create the tree without attaching it and then
 * call bind. bind checks six ids in a fixed order and throws a NullPointerException naming the
 * first absent one. A returned binding therefore has every field set to a real view.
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

public final class LayoutResetPasswordViewBinding implements ViewBinding {
  /**
   * Returned by getRoot as a ScrollView, so a caller gets the scroll container itself, not its
   * child.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView descriptionTextView;

  @NonNull
  public final TextView headingTextView;

  @NonNull
  public final ImageView iconImageView;

  /**
   * The two password fields are distinct views with distinct ids; bind resolves each separately,
   * and both must exist.
   */
  @NonNull
  public final CustomEditTextView newConfirmPasswordCustomEditTextView;

  @NonNull
  public final CustomEditTextView newPasswordCustomEditTextView;

  @NonNull
  public final PrimaryActionButton resetPasswordButton;

  private LayoutResetPasswordViewBinding(@NonNull ScrollView rootView,
      @NonNull TextView descriptionTextView, @NonNull TextView headingTextView,
      @NonNull ImageView iconImageView,
      @NonNull CustomEditTextView newConfirmPasswordCustomEditTextView,
      @NonNull CustomEditTextView newPasswordCustomEditTextView,
      @NonNull PrimaryActionButton resetPasswordButton) {
    this.rootView = rootView;
    this.descriptionTextView = descriptionTextView;
    this.headingTextView = headingTextView;
    this.iconImageView = iconImageView;
    this.newConfirmPasswordCustomEditTextView = newConfirmPasswordCustomEditTextView;
    this.newPasswordCustomEditTextView = newPasswordCustomEditTextView;
    this.resetPasswordButton = resetPasswordButton;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent, so the root gets no parent-based layout params and stays
   * detached.
   */
  @NonNull
  public static LayoutResetPasswordViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates unattached so the returned view is this layout's ScrollView, then attaches it only on
   * request; a true attachToParent with a null parent fails at addView.
   */
  @NonNull
  public static LayoutResetPasswordViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_reset_password_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The confirmation field is looked up before the new-password field. If only
   * new_password_custom_edit_text_view is absent, the first four lookups succeed and the fifth
   * returns null. The exception then names that id, and the button lookup never runs.
   */
  @NonNull
  public static LayoutResetPasswordViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.description_text_view;
      TextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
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

      id = R.id.new_confirm_password_custom_edit_text_view;
      CustomEditTextView newConfirmPasswordCustomEditTextView = ViewBindings.findChildViewById(rootView, id);
      if (newConfirmPasswordCustomEditTextView == null) {
        break missingId;
      }

      id = R.id.new_password_custom_edit_text_view;
      CustomEditTextView newPasswordCustomEditTextView = ViewBindings.findChildViewById(rootView, id);
      if (newPasswordCustomEditTextView == null) {
        break missingId;
      }

      id = R.id.reset_password_button;
      PrimaryActionButton resetPasswordButton = ViewBindings.findChildViewById(rootView, id);
      if (resetPasswordButton == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ScrollView; a different root type causes a
      // ClassCastException here.
      return new LayoutResetPasswordViewBinding((ScrollView) rootView, descriptionTextView,
          headingTextView, iconImageView, newConfirmPasswordCustomEditTextView,
          newPasswordCustomEditTextView, resetPasswordButton);
    }
    // getResourceName turns the id left by the failed lookup into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
