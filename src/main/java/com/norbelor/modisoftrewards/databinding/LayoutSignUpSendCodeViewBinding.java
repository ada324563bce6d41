/*
 * Wraps the sign-up "send code" layout, which has a ScrollView root holding a heading, an
 * email-or-phone field, a get-code button, another-option button and social sign-up views. The
 * inflate overloads create the layout and delegate to bind. bind looks up nine required children
 * in a fixed order and throws on the first absent one. Only when every lookup succeeds does it
 * build the binding through the private constructor.
 */
package com.norbelor.modisoftrewards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norbelor.modisoftrewards.R;
import com.norbelor.modisoftrewards.activities.dashboard.primary_action_button.PrimaryActionButton;
import com.norbelor.modisoftrewards.controls.edittexts.CustomEditTextView;

public final class LayoutSignUpSendCodeViewBinding implements ViewBinding {
  /**
   * Typed as ScrollView because bind casts the root to that type; getRoot returns this same
   * object.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final FrameLayout appleView;

  @NonNull
  public final CustomEditTextView emailOrPhoneCustomEditTextView;

  @NonNull
  public final FrameLayout facebookView;

  @NonNull
  public final PrimaryActionButton getCodeButton;

  @NonNull
  public final FrameLayout googleView;

  @NonNull
  public final TextView headingTextView;

  @NonNull
  public final TextView signUpWithTextView;

  @NonNull
  public final LinearLayout socialSignUpView;

  @NonNull
  public final Button useOtherOptionButton;

  /**
   * Private, so instances only come from bind once all nine children have been found.
   */
  private LayoutSignUpSendCodeViewBinding(@NonNull ScrollView rootView,
      @NonNull FrameLayout appleView, @NonNull CustomEditTextView emailOrPhoneCustomEditTextView,
      @NonNull FrameLayout facebookView, @NonNull PrimaryActionButton getCodeButton,
      @NonNull FrameLayout googleView, @NonNull TextView headingTextView,
      @NonNull TextView signUpWithTextView, @NonNull LinearLayout socialSignUpView,
      @NonNull Button useOtherOptionButton) {
    this.rootView = rootView;
    this.appleView = appleView;
    this.emailOrPhoneCustomEditTextView = emailOrPhoneCustomEditTextView;
    this.facebookView = facebookView;
    this.getCodeButton = getCodeButton;
    this.googleView = googleView;
    this.headingTextView = headingTextView;
    this.signUpWithTextView = signUpWithTextView;
    this.socialSignUpView = socialSignUpView;
    this.useOtherOptionButton = useOtherOptionButton;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSignUpSendCodeViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the layout with no parent and leaves it detached; the caller must add the returned
    // root to a view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSignUpSendCodeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; when attachToParent is true, addView attaches the
    // root afterwards, so parent must then be non-null.
    View root = inflater.inflate(R.layout.layout_sign_up_send_code_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSignUpSendCodeViewBinding bind(@NonNull View rootView) {
    // The first missing child breaks out with its id for the error message.
    int id;
    // The lookup order decides which id is reported when more than one child is absent, because
    // only the first failure reaches the throw.
    missingId: {
      id = R.id.apple_view;
      FrameLayout appleView = ViewBindings.findChildViewById(rootView, id);
      if (appleView == null) {
        break missingId;
      }

      id = R.id.email_or_phone_custom_edit_text_view;
      CustomEditTextView emailOrPhoneCustomEditTextView = ViewBindings.findChildViewById(rootView, id);
      if (emailOrPhoneCustomEditTextView == null) {
        break missingId;
      }

      id = R.id.facebook_view;
      FrameLayout facebookView = ViewBindings.findChildViewById(rootView, id);
      if (facebookView == null) {
        break missingId;
      }

      id = R.id.get_code_button;
      PrimaryActionButton getCodeButton = ViewBindings.findChildViewById(rootView, id);
      if (getCodeButton == null) {
        break missingId;
      }

      id = R.id.google_view;
      FrameLayout googleView = ViewBindings.findChildViewById(rootView, id);
      if (googleView == null) {
        break missingId;
      }

      id = R.id.heading_text_view;
      TextView headingTextView = ViewBindings.findChildViewById(rootView, id);
      if (headingTextView == null) {
        break missingId;
      }

      id = R.id.sign_up_with_text_view;
      TextView signUpWithTextView = ViewBindings.findChildViewById(rootView, id);
      if (signUpWithTextView == null) {
        break missingId;
      }

      id = R.id.social_sign_up_view;
      LinearLayout socialSignUpView = ViewBindings.findChildViewById(rootView, id);
      if (socialSignUpView == null) {
        break missingId;
      }

      id = R.id.use_other_option_button;
      Button useOtherOptionButton = ViewBindings.findChildViewById(rootView, id);
      if (useOtherOptionButton == null) {
        break missingId;
      }

      // The ScrollView cast throws ClassCastException if bind is given a root of another type.
      return new LayoutSignUpSendCodeViewBinding((ScrollView) rootView, appleView,
          emailOrPhoneCustomEditTextView, facebookView, getCodeButton, googleView, headingTextView,
          signUpWithTextView, socialSignUpView, useOtherOptionButton);
    }
    // id still holds the id of the lookup that failed, and getResourceName turns it into a
    // readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
