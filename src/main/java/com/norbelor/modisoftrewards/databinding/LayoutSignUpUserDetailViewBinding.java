/*
 * Wraps the sign-up user detail layout, whose ScrollView root holds headings, name and password
 * input fields and a sign-up button. The inflate overloads create the layout and pass it to bind.
 * bind resolves eight required children one after another. The first child that is absent ends the
 * search with a NullPointerException naming it; otherwise the private constructor stores every
 * reference.
 */
package com.norbelor.modisoftrewards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norbelor.modisoftrewards.R;
import com.norbelor.modisoftrewards.activities.dashboard.primary_action_button.PrimaryActionButton;
import com.norbelor.modisoftrewards.controls.edittexts.CustomEditTextView;

public final class LayoutSignUpUserDetailViewBinding implements ViewBinding {
  /**
   * The ScrollView root returned by getRoot; bind casts the given view to this type.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final CustomEditTextView accountCreatedCustomEditTextView;

  @NonNull
  public final CustomEditTextView confirmPasswordCustomEditTextView;

  @NonNull
  public final CustomEditTextView firstNameCustomEditTextView;

  @NonNull
  public final TextView headingTextView;

  @NonNull
  public final CustomEditTextView lastNameCustomEditTextView;

  @NonNull
  public final CustomEditTextView passwordCustomEditTextView;

  @NonNull
  public final PrimaryActionButton signUpButton;

  @NonNull
  public final TextView subHeadingTextView;

  /**
   * Only bind calls this, and only with non-null views, so callers can use every public field
   * without null checks.
   */
  private LayoutSignUpUserDetailViewBinding(@NonNull ScrollView rootView,
      @NonNull CustomEditTextView accountCreatedCustomEditTextView,
      @NonNull CustomEditTextView confirmPasswordCustomEditTextView,
      @NonNull CustomEditTextView firstNameCustomEditTextView, @NonNull TextView headingTextView,
      @NonNull CustomEditTextView lastNameCustomEditTextView,
      @NonNull CustomEditTextView passwordCustomEditTextView,
      @NonNull PrimaryActionButton signUpButton, @NonNull TextView subHeadingTextView) {
    this.rootView = rootView;
    this.accountCreatedCustomEditTextView = accountCreatedCustomEditTextView;
    this.confirmPasswordCustomEditTextView = confirmPasswordCustomEditTextView;
    this.firstNameCustomEditTextView = firstNameCustomEditTextView;
    this.headingTextView = headingTextView;
    this.lastNameCustomEditTextView = lastNameCustomEditTextView;
    this.passwordCustomEditTextView = passwordCustomEditTextView;
    this.signUpButton = signUpButton;
    this.subHeadingTextView = subHeadingTextView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSignUpUserDetailViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater applies no parent-derived layout parameters to the root, and
    // the result is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSignUpUserDetailViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching so the inflater returns the layout's own root rather
    // than the parent; addView then attaches it when asked. attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_sign_up_user_detail_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSignUpUserDetailViewBinding bind(@NonNull View rootView) {
    // The first missing child breaks out with its id for the error message.
    int id;
    // Every lookup stores its id before searching, so a break leaves id pointing at the missing
    // child. For example, if first_name_custom_edit_text_view is absent, the two earlier lookups
    // pass and id equals R.id.first_name_custom_edit_text_view at the throw.
    missingId: {
      id = R.id.account_created_custom_edit_text_view;
      CustomEditTextView accountCreatedCustomEditTextView = ViewBindings.findChildViewById(rootView, id);
      if (accountCreatedCustomEditTextView == null) {
        break missingId;
      }

      id = R.id.confirm_password_custom_edit_text_view;
      CustomEditTextView confirmPasswordCustomEditTextView = ViewBindings.findChildViewById(rootView, id);
      if (confirmPasswordCustomEditTextView == null) {
        break missingId;
      }

      id = R.id.first_name_custom_edit_text_view;
      CustomEditTextView firstNameCustomEditTextView = ViewBindings.findChildViewById(rootView, id);
      if (firstNameCustomEditTextView == null) {
        break missingId;
      }

      id = R.id.heading_text_view;
      TextView headingTextView = ViewBindings.findChildViewById(rootView, id);
      if (headingTextView == null) {
        break missingId;
      }

      id = R.id.last_name_custom_edit_text_view;
      CustomEditTextView lastNameCustomEditTextView = ViewBindings.findChildViewById(rootView, id);
      if (lastNameCustomEditTextView == null) {
        break missingId;
      }

      id = R.id.password_custom_edit_text_view;
      CustomEditTextView passwordCustomEditTextView = ViewBindings.findChildViewById(rootView, id);
      if (passwordCustomEditTextView == null) {
        break missingId;
      }

      id = R.id.sign_up_button;
      PrimaryActionButton signUpButton = ViewBindings.findChildViewById(rootView, id);
      if (signUpButton == null) {
        break missingId;
      }

      id = R.id.sub_heading_text_view;
      TextView subHeadingTextView = ViewBindings.findChildViewById(rootView, id);
      if (subHeadingTextView == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; a root that is not a ScrollView fails here
      // with ClassCastException.
      return new LayoutSignUpUserDetailViewBinding((ScrollView) rootView,
          accountCreatedCustomEditTextView, confirmPasswordCustomEditTextView,
          firstNameCustomEditTextView, headingTextView, lastNameCustomEditTextView,
          passwordCustomEditTextView, signUpButton, subHeadingTextView);
    }
    // Converts the failing id into its resource name so the exception message shows which child
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
