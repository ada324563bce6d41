/*
 * Binds R.layout.fragment_edit_profile, a ConstraintLayout with seventeen required children. Four
 * groups (first name, last name, email, phone) are each bound as a LinearLayout, a
 * CustomEditTextView and an asterisk TextView. The rest are two Buttons, a message TextView, a
 * CustomNavBarView and a PrimaryActionButton. inflate creates the root without attaching it,
 * optionally adds it to the parent, then calls bind. bind looks up each child by id in a fixed
 * order and constructs the binding only when all of them are present. The fields are final
 * references set once, and the binding holds no other state.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norbelor.modisoftrewards.R;
import com.norbelor.modisoftrewards.activities.dashboard.common_bar_view.custom_nav_bar_view.CustomNavBarView;
import com.norbelor.modisoftrewards.activities.dashboard.primary_action_button.PrimaryActionButton;
import com.norbelor.modisoftrewards.controls.edittexts.CustomEditTextView;

public final class FragmentEditProfileBinding implements ViewBinding {
  /**
   * getRoot returns this view. bind casts the passed view to ConstraintLayout, so a differently
   * typed layout root fails with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * changeEmailButton and changePhoneButton are typed as plain Button, while updateNowButton is a
   * PrimaryActionButton. Code using these fields gets only the API of the declared type.
   */
  @NonNull
  public final Button changeEmailButton;

  @NonNull
  public final Button changePhoneButton;

  @NonNull
  public final CustomNavBarView customNavBarView;

  @NonNull
  public final TextView emailAsterisk;

  /**
   * The email fields, like each group, come from separate lookups. bind does not check that one is
   * nested inside another, only that each exists somewhere under the root.
   */
  @NonNull
  public final CustomEditTextView emailCustomEditTextView;

  @NonNull
  public final LinearLayout emailView;

  @NonNull
  public final TextView firstNameAsterisk;

  @NonNull
  public final CustomEditTextView firstNameCustomEditTextView;

  @NonNull
  public final LinearLayout firstNameView;

  @NonNull
  public final TextView lastNameAsterisk;

  @NonNull
  public final CustomEditTextView lastNameCustomEditTextView;

  @NonNull
  public final LinearLayout lastNameView;

  @NonNull
  public final TextView messageTextView;

  @NonNull
  public final TextView phoneAsterisk;

  @NonNull
  public final CustomEditTextView phoneCustomEditTextView;

  @NonNull
  public final LinearLayout phoneView;

  @NonNull
  public final PrimaryActionButton updateNowButton;

  /**
   * The argument order must match the call in bind. Many arguments share a type, so swapping two
   * TextViews or two CustomEditTextViews would still compile but store the wrong view in each
   * field.
   */
  private FragmentEditProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button changeEmailButton, @NonNull Button changePhoneButton,
      @NonNull CustomNavBarView customNavBarView, @NonNull TextView emailAsterisk,
      @NonNull CustomEditTextView emailCustomEditTextView, @NonNull LinearLayout emailView,
      @NonNull TextView firstNameAsterisk,
      @NonNull CustomEditTextView firstNameCustomEditTextView, @NonNull LinearLayout firstNameView,
      @NonNull TextView lastNameAsterisk, @NonNull CustomEditTextView lastNameCustomEditTextView,
      @NonNull LinearLayout lastNameView, @NonNull TextView messageTextView,
      @NonNull TextView phoneAsterisk, @NonNull CustomEditTextView phoneCustomEditTextView,
      @NonNull LinearLayout phoneView, @NonNull PrimaryActionButton updateNowButton) {
    this.rootView = rootView;
    this.changeEmailButton = changeEmailButton;
    this.changePhoneButton = changePhoneButton;
    this.customNavBarView = customNavBarView;
    this.emailAsterisk = emailAsterisk;
    this.emailCustomEditTextView = emailCustomEditTextView;
    this.emailView = emailView;
    this.firstNameAsterisk = firstNameAsterisk;
    this.firstNameCustomEditTextView = firstNameCustomEditTextView;
    this.firstNameView = firstNameView;
    this.lastNameAsterisk = lastNameAsterisk;
    this.lastNameCustomEditTextView = lastNameCustomEditTextView;
    this.lastNameView = lastNameView;
    this.messageTextView = messageTextView;
    this.phoneAsterisk = phoneAsterisk;
    this.phoneCustomEditTextView = phoneCustomEditTextView;
    this.phoneView = phoneView;
    this.updateNowButton = updateNowButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params during inflation. When attachToParent is true, parent
   * must be non-null, because addView is called on it after inflation.
   */
  @NonNull
  public static FragmentEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root, not the parent, which is the
    // view bind expects.
    View root = inflater.inflate(R.layout.fragment_edit_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditProfileBinding bind(@NonNull View rootView) {
    // id holds the first required view that is missing, for the error message.
    int id;
    // Every lookup sets id before searching, so a break leaves id naming the failing view. For
    // example, if phone_asterisk and update_now_button are both missing, the thirteen earlier
    // lookups succeed and the error names only phone_asterisk.
    missingId: {
      id = R.id.change_email_button;
      Button changeEmailButton = ViewBindings.findChildViewById(rootView, id);
      if (changeEmailButton == null) {
        break missingId;
      }

      id = R.id.change_phone_button;
      Button changePhoneButton = ViewBindings.findChildViewById(rootView, id);
      if (changePhoneButton == null) {
        break missingId;
      }

      id = R.id.custom_nav_bar_view;
      CustomNavBarView customNavBarView = ViewBindings.findChildViewById(rootView, id);
      if (customNavBarView == null) {
        break missingId;
      }

      id = R.id.email_asterisk;
      TextView emailAsterisk = ViewBindings.findChildViewById(rootView, id);
      if (emailAsterisk == null) {
        break missingId;
      }

      id = R.id.email_custom_edit_text_view;
      // findChildViewById is generic, so the declared type of the variable fixes the cast. A view
      // with this id but of another class fails with a ClassCastException here, not at the null
      // check.
      CustomEditTextView emailCustomEditTextView = ViewBindings.findChildViewById(rootView, id);
      if (emailCustomEditTextView == null) {
        break missingId;
      }

      id = R.id.email_view;
      LinearLayout emailView = ViewBindings.findChildViewById(rootView, id);
      if (emailView == null) {
        break missingId;
      }

      id = R.id.first_name_asterisk;
      TextView firstNameAsterisk = ViewBindings.findChildViewById(rootView, id);
      if (firstNameAsterisk == null) {
        break missingId;
      }

      id = R.id.first_name_custom_edit_text_view;
      CustomEditTextView firstNameCustomEditTextView = ViewBindings.findChildViewById(rootView, id);
      if (firstNameCustomEditTextView == null) {
        break missingId;
      }

      id = R.id.first_name_view;
      LinearLayout firstNameView = ViewBindings.findChildViewById(rootView, id);
      if (firstNameView == null) {
        break missingId;
      }

      id = R.id.last_name_asterisk;
      TextView lastNameAsterisk = ViewBindings.findChildViewById(rootView, id);
      if (lastNameAsterisk == null) {
        break missingId;
      }

      id = R.id.last_name_custom_edit_text_view;
      CustomEditTextView lastNameCustomEditTextView = ViewBindings.findChildViewById(rootView, id);
      if (lastNameCustomEditTextView == null) {
        break missingId;
      }

      id = R.id.last_name_view;
      LinearLayout lastNameView = ViewBindings.findChildViewById(rootView, id);
      if (lastNameView == null) {
        break missingId;
      }

      id = R.id.message_text_view;
      TextView messageTextView = ViewBindings.findChildViewById(rootView, id);
      if (messageTextView == null) {
        break missingId;
      }

      id = R.id.phone_asterisk;
      TextView phoneAsterisk = ViewBindings.findChildViewById(rootView, id);
      if (phoneAsterisk == null) {
        break missingId;
      }

      id = R.id.phone_custom_edit_text_view;
      CustomEditTextView phoneCustomEditTextView = ViewBindings.findChildViewById(rootView, id);
      if (phoneCustomEditTextView == null) {
        break missingId;
      }

      id = R.id.phone_view;
      LinearLayout phoneView = ViewBindings.findChildViewById(rootView, id);
      if (phoneView == null) {
        break missingId;
      }

      id = R.id.update_now_button;
      PrimaryActionButton updateNowButton = ViewBindings.findChildViewById(rootView, id);
      if (updateNowButton == null) {
        break missingId;
      }

      // This point is reached only when all seventeen lookups returned a view.
      return new FragmentEditProfileBinding((ConstraintLayout) rootView, changeEmailButton,
          changePhoneButton, customNavBarView, emailAsterisk, emailCustomEditTextView, emailView,
          firstNameAsterisk, firstNameCustomEditTextView, firstNameView, lastNameAsterisk,
          lastNameCustomEditTextView, lastNameView, messageTextView, phoneAsterisk,
          phoneCustomEditTextView, phoneView, updateNowButton);
    }
    // getResourceName turns the numeric id back into "package:type/name", e.g.
    // "com.norbelor.modisoftrewards:id/update_now_button", so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing at bind time means a layout missing any view fails before a field could ever be
    // read as null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
