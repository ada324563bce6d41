/*
 * Binds the fragment_login layout to 23 typed child views plus the root. inflate builds the tree
 * from that layout, optionally attaches it, and always passes the root to bind. bind checks each
 * id in the order written and stops at the first one that returns null. Only when all 23 are found
 * does it call the private constructor, so a returned instance never has a null field. The fields
 * are final and public; callers read them directly and use getRoot as the view to display.
 */
package com.norbelor.modisoftrewards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norbelor.modisoftrewards.R;
import com.norbelor.modisoftrewards.activities.dashboard.primary_action_button.PrimaryActionButton;
import com.norbelor.modisoftrewards.activities.start_flow.common_top_bottom_view.CommonBottomView;
import com.norbelor.modisoftrewards.activities.start_flow.common_top_bottom_view.CommonTopView;
import com.norbelor.modisoftrewards.controls.edittexts.CustomEditTextView;

public final class FragmentLoginBinding implements ViewBinding {
  /**
   * The inflated root, kept private and returned by getRoot. bind casts it to ConstraintLayout, so
   * a different root type throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as FrameLayout, like facebookView and googleView, so only FrameLayout members are
   * available on it without a cast.
   */
  @NonNull
  public final FrameLayout appleView;

  @NonNull
  public final CommonBottomView commonBottomView;

  @NonNull
  public final CommonTopView commonTopView;

  @NonNull
  public final FrameLayout facebookView;

  @NonNull
  public final Button forgotPasswordButton;

  @NonNull
  public final FrameLayout googleView;

  @NonNull
  public final TextView headingTextView;

  /**
   * The lookup assigns to this custom type, so a login_button view of another class fails at the
   * assignment's cast.
   */
  @NonNull
  public final PrimaryActionButton loginButton;

  @NonNull
  public final TextView orTextView;

  @NonNull
  public final CustomEditTextView passwordCustomEditTextView;

  @NonNull
  public final TextView policyTextView;

  @NonNull
  public final LinearLayout rememberMeForgotPasswordView;

  @NonNull
  public final TextView rememberMeTextView;

  /**
   * A ConstraintLayout found among the root's children, distinct from rootView itself, which is
   * never one of the looked-up views.
   */
  @NonNull
  public final ConstraintLayout signInFormView;

  @NonNull
  public final TextView signInWithTextView;

  @NonNull
  public final ConstraintLayout signUpBackView;

  @NonNull
  public final TextView signUpHeadingTextView;

  /**
   * Typed as plain View, like signUpRightLineView, so any view class with this id satisfies the
   * lookup.
   */
  @NonNull
  public final View signUpLeftLineView;

  @NonNull
  public final View signUpRightLineView;

  @NonNull
  public final TextView signUpTextView;

  @NonNull
  public final LinearLayout signUpView;

  @NonNull
  public final LinearLayout socialSignInView;

  @NonNull
  public final CustomEditTextView userNameCustomEditTextView;

  /**
   * Private and called only from bind. The parameters are positional and several share a type
   * (TextView, LinearLayout, FrameLayout), so swapping two arguments in the call would still
   * compile but would assign views to the wrong fields.
   */
  private FragmentLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout appleView, @NonNull CommonBottomView commonBottomView,
      @NonNull CommonTopView commonTopView, @NonNull FrameLayout facebookView,
      @NonNull Button forgotPasswordButton, @NonNull FrameLayout googleView,
      @NonNull TextView headingTextView, @NonNull PrimaryActionButton loginButton,
      @NonNull TextView orTextView, @NonNull CustomEditTextView passwordCustomEditTextView,
      @NonNull TextView policyTextView, @NonNull LinearLayout rememberMeForgotPasswordView,
      @NonNull TextView rememberMeTextView, @NonNull ConstraintLayout signInFormView,
      @NonNull TextView signInWithTextView, @NonNull ConstraintLayout signUpBackView,
      @NonNull TextView signUpHeadingTextView, @NonNull View signUpLeftLineView,
      @NonNull View signUpRightLineView, @NonNull TextView signUpTextView,
      @NonNull LinearLayout signUpView, @NonNull LinearLayout socialSignInView,
      @NonNull CustomEditTextView userNameCustomEditTextView) {
    this.rootView = rootView;
    this.appleView = appleView;
    this.commonBottomView = commonBottomView;
    this.commonTopView = commonTopView;
    this.facebookView = facebookView;
    this.forgotPasswordButton = forgotPasswordButton;
    this.googleView = googleView;
    this.headingTextView = headingTextView;
    this.loginButton = loginButton;
    this.orTextView = orTextView;
    this.passwordCustomEditTextView = passwordCustomEditTextView;
    this.policyTextView = policyTextView;
    this.rememberMeForgotPasswordView = rememberMeForgotPasswordView;
    this.rememberMeTextView = rememberMeTextView;
    this.signInFormView = signInFormView;
    this.signInWithTextView = signInWithTextView;
    this.signUpBackView = signUpBackView;
    this.signUpHeadingTextView = signUpHeadingTextView;
    this.signUpLeftLineView = signUpLeftLineView;
    this.signUpRightLineView = signUpRightLineView;
    this.signUpTextView = signUpTextView;
    this.signUpView = signUpView;
    this.socialSignInView = socialSignInView;
    this.userNameCustomEditTextView = userNameCustomEditTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is kept out of the inflater call. When attachToParent is true, a null parent
    // leads to a NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its id.
    int id;
    missingId: {
      // Trace for a tree missing google_view: apple_view, common_bottom_view, common_top_view,
      // facebook_view and forgot_password_button are found; google_view returns null, and the
      // break leaves id at R.id.google_view.
      id = R.id.apple_view;
      FrameLayout appleView = ViewBindings.findChildViewById(rootView, id);
      if (appleView == null) {
        break missingId;
      }

      id = R.id.common_bottom_view;
      CommonBottomView commonBottomView = ViewBindings.findChildViewById(rootView, id);
      if (commonBottomView == null) {
        break missingId;
      }

      id = R.id.common_top_view;
      CommonTopView commonTopView = ViewBindings.findChildViewById(rootView, id);
      if (commonTopView == null) {
        break missingId;
      }

      id = R.id.facebook_view;
      FrameLayout facebookView = ViewBindings.findChildViewById(rootView, id);
      if (facebookView == null) {
        break missingId;
      }

      id = R.id.forgot_password_button;
      Button forgotPasswordButton = ViewBindings.findChildViewById(rootView, id);
      if (forgotPasswordButton == null) {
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

      id = R.id.login_button;
      // findChildViewById is generic, so the cast to PrimaryActionButton happens on this
      // assignment rather than inside the lookup.
      PrimaryActionButton loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.or_text_view;
      TextView orTextView = ViewBindings.findChildViewById(rootView, id);
      if (orTextView == null) {
        break missingId;
      }

      id = R.id.password_custom_edit_text_view;
      CustomEditTextView passwordCustomEditTextView = ViewBindings.findChildViewById(rootView, id);
      if (passwordCustomEditTextView == null) {
        break missingId;
      }

      id = R.id.policy_text_view;
      TextView policyTextView = ViewBindings.findChildViewById(rootView, id);
      if (policyTextView == null) {
        break missingId;
      }

      id = R.id.remember_me_forgot_password_view;
      LinearLayout rememberMeForgotPasswordView = ViewBindings.findChildViewById(rootView, id);
      if (rememberMeForgotPasswordView == null) {
        break missingId;
      }

      id = R.id.remember_me_text_view;
      TextView rememberMeTextView = ViewBindings.findChildViewById(rootView, id);
      if (rememberMeTextView == null) {
        break missingId;
      }

      // Both this lookup and sign_up_back_view expect ConstraintLayout. A view of another type
      // with either id throws ClassCastException here.
      id = R.id.sign_in_form_view;
      ConstraintLayout signInFormView = ViewBindings.findChildViewById(rootView, id);
      if (signInFormView == null) {
        break missingId;
      }

      id = R.id.sign_in_with_text_view;
      TextView signInWithTextView = ViewBindings.findChildViewById(rootView, id);
      if (signInWithTextView == null) {
        break missingId;
      }

      id = R.id.sign_up_back_view;
      ConstraintLayout signUpBackView = ViewBindings.findChildViewById(rootView, id);
      if (signUpBackView == null) {
        break missingId;
      }

      id = R.id.sign_up_heading_text_view;
      TextView signUpHeadingTextView = ViewBindings.findChildViewById(rootView, id);
      if (signUpHeadingTextView == null) {
        break missingId;
      }

      id = R.id.sign_up_left_line_view;
      // Any View satisfies this declared type, so only a missing id can stop binding at this step.
      View signUpLeftLineView = ViewBindings.findChildViewById(rootView, id);
      if (signUpLeftLineView == null) {
        break missingId;
      }

      id = R.id.sign_up_right_line_view;
      View signUpRightLineView = ViewBindings.findChildViewById(rootView, id);
      if (signUpRightLineView == null) {
        break missingId;
      }

      id = R.id.sign_up_text_view;
      TextView signUpTextView = ViewBindings.findChildViewById(rootView, id);
      if (signUpTextView == null) {
        break missingId;
      }

      id = R.id.sign_up_view;
      LinearLayout signUpView = ViewBindings.findChildViewById(rootView, id);
      if (signUpView == null) {
        break missingId;
      }

      id = R.id.social_sign_in_view;
      LinearLayout socialSignInView = ViewBindings.findChildViewById(rootView, id);
      if (socialSignInView == null) {
        break missingId;
      }

      // The last of the 23 checks. Reaching past it means every required view exists, and control
      // goes to the constructor call.
      id = R.id.user_name_custom_edit_text_view;
      CustomEditTextView userNameCustomEditTextView = ViewBindings.findChildViewById(rootView, id);
      if (userNameCustomEditTextView == null) {
        break missingId;
      }

      // This return exits the method from inside the labelled block, so the error lines below run
      // only after a break.
      return new FragmentLoginBinding((ConstraintLayout) rootView, appleView, commonBottomView,
          commonTopView, facebookView, forgotPasswordButton, googleView, headingTextView,
          loginButton, orTextView, passwordCustomEditTextView, policyTextView,
          rememberMeForgotPasswordView, rememberMeTextView, signInFormView, signInWithTextView,
          signUpBackView, signUpHeadingTextView, signUpLeftLineView, signUpRightLineView,
          signUpTextView, signUpView, socialSignInView, userNameCustomEditTextView);
    }
    // getResourceName yields the package:type/entry name, so the google_view example gives a
    // message ending in id/google_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
