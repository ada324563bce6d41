/*
 * Binds the fragment_forgot_password layout to typed view references. Both inflate overloads build
 * the tree from that layout and pass its root to bind. bind finds six required children by id and
 * gives them, with the root, to the private constructor. Because bind is the only caller of that
 * constructor, an instance always holds non-null views from a single tree. Callers read the public
 * final fields and show getRoot; no other state is kept.
 */
package com.norbelor.modisoftrewards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norbelor.modisoftrewards.R;
import com.norbelor.modisoftrewards.activities.start_flow.common_top_bottom_view.CommonBottomView;
import com.norbelor.modisoftrewards.activities.start_flow.common_top_bottom_view.CommonTopView;
import com.norbelor.modisoftrewards.activities.start_flow.forgot_password.forgot_password_send_code_view.ForgotPasswordSendCodeView;
import com.norbelor.modisoftrewards.activities.start_flow.forgot_password.reset_password_view.ResetPasswordView;
import com.norbelor.modisoftrewards.activities.start_flow.validate_verification_code_view.ValidateVerificationCodeView;

public final class FragmentForgotPasswordBinding implements ViewBinding {
  /**
   * Root of the inflated tree, private and reachable only through getRoot. bind casts the root to
   * ConstraintLayout, so a layout with any other root type throws ClassCastException before an
   * instance exists.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button backButton;

  @NonNull
  public final CommonBottomView commonBottomView;

  @NonNull
  public final CommonTopView commonTopView;

  @NonNull
  public final ForgotPasswordSendCodeView forgotPasswordSendCodeView;

  @NonNull
  public final ResetPasswordView resetPasswordView;

  @NonNull
  public final ValidateVerificationCodeView validateVerificationCodeView;

  /**
   * Private so that instances come only from bind, after all six lookups have returned non-null
   * views.
   */
  private FragmentForgotPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button backButton, @NonNull CommonBottomView commonBottomView,
      @NonNull CommonTopView commonTopView,
      @NonNull ForgotPasswordSendCodeView forgotPasswordSendCodeView,
      @NonNull ResetPasswordView resetPasswordView,
      @NonNull ValidateVerificationCodeView validateVerificationCodeView) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.commonBottomView = commonBottomView;
    this.commonTopView = commonTopView;
    this.forgotPasswordSendCodeView = forgotPasswordSendCodeView;
    this.resetPasswordView = resetPasswordView;
    this.validateVerificationCodeView = validateVerificationCodeView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root takes no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater read layout params from parent
    // while leaving attachment to the next step. This is why attachToParent true needs a non-null
    // parent: addView is then called on it.
    View root = inflater.inflate(R.layout.fragment_forgot_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentForgotPasswordBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its id.
    int id;
    missingId: {
      // Each step assigns id before it searches, so after a break id still holds the id that came
      // back null. For example, a tree without reset_password_view passes the first four checks
      // and leaves id at R.id.reset_password_view.
      id = R.id.back_button;
      Button backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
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

      id = R.id.forgot_password_send_code_view;
      ForgotPasswordSendCodeView forgotPasswordSendCodeView = ViewBindings.findChildViewById(rootView, id);
      if (forgotPasswordSendCodeView == null) {
        break missingId;
      }

      id = R.id.reset_password_view;
      ResetPasswordView resetPasswordView = ViewBindings.findChildViewById(rootView, id);
      if (resetPasswordView == null) {
        break missingId;
      }

      id = R.id.validate_verification_code_view;
      ValidateVerificationCodeView validateVerificationCodeView = ViewBindings.findChildViewById(rootView, id);
      if (validateVerificationCodeView == null) {
        break missingId;
      }

      return new FragmentForgotPasswordBinding((ConstraintLayout) rootView, backButton,
          commonBottomView, commonTopView, forgotPasswordSendCodeView, resetPasswordView,
          validateVerificationCodeView);
    }
    // Reached only through a break, because a successful run returns from inside the labelled
    // block. getResourceName turns the integer id into its package:type/entry name, so the message
    // ends with text such as id/reset_password_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
