/*
 * Wraps the fragment_sign_up layout: a root ConstraintLayout with a back Button, a policy
 * TextView, shared top and bottom start-flow views, and three step views. The step views cover
 * sending a code, entering user details and validating a verification code. Both inflate overloads
 * end in bind, which requires all seven children and stops at the first absent one. Every step
 * view is therefore present in the tree at once, and callers reach each through its field.
 */
package com.norbelor.modisoftrewards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norbelor.modisoftrewards.R;
import com.norbelor.modisoftrewards.activities.start_flow.common_top_bottom_view.CommonBottomView;
import com.norbelor.modisoftrewards.activities.start_flow.common_top_bottom_view.CommonTopView;
import com.norbelor.modisoftrewards.activities.start_flow.sign_up.sign_up_send_code_view.SignUpSendCodeView;
import com.norbelor.modisoftrewards.activities.start_flow.sign_up.sign_up_user_detail_view.SignUpUserDetailView;
import com.norbelor.modisoftrewards.activities.start_flow.validate_verification_code_view.ValidateVerificationCodeView;

public final class FragmentSignUpBinding implements ViewBinding {
  /**
   * Returned by getRoot. The constructor stores it unchanged, so it is the exact View handed to
   * bind.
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
  public final TextView policyTextView;

  @NonNull
  public final SignUpSendCodeView signUpSendCodeView;

  @NonNull
  public final SignUpUserDetailView signUpUserDetailView;

  @NonNull
  public final ValidateVerificationCodeView validateVerificationCodeView;

  private FragmentSignUpBinding(@NonNull ConstraintLayout rootView, @NonNull Button backButton,
      @NonNull CommonBottomView commonBottomView, @NonNull CommonTopView commonTopView,
      @NonNull TextView policyTextView, @NonNull SignUpSendCodeView signUpSendCodeView,
      @NonNull SignUpUserDetailView signUpUserDetailView,
      @NonNull ValidateVerificationCodeView validateVerificationCodeView) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.commonBottomView = commonBottomView;
    this.commonTopView = commonTopView;
    this.policyTextView = policyTextView;
    this.signUpSendCodeView = signUpSendCodeView;
    this.signUpUserDetailView = signUpUserDetailView;
    this.validateVerificationCodeView = validateVerificationCodeView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignUpBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, giving an unattached tree; use the three-argument
    // form to attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets parent supply layout params while inflate still
    // returns the new root, which bind needs. Returning parent would make every lookup search the
    // wrong view.
    View root = inflater.inflate(R.layout.fragment_sign_up, parent, false);
    if (attachToParent) {
      // Called only when attachToParent is true, so that case needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignUpBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      // Order matters only for the error: back_button is checked first,
      // validate_verification_code_view last, and the first null ends the search.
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

      id = R.id.policy_text_view;
      TextView policyTextView = ViewBindings.findChildViewById(rootView, id);
      if (policyTextView == null) {
        break missingId;
      }

      id = R.id.sign_up_send_code_view;
      SignUpSendCodeView signUpSendCodeView = ViewBindings.findChildViewById(rootView, id);
      if (signUpSendCodeView == null) {
        break missingId;
      }

      id = R.id.sign_up_user_detail_view;
      SignUpUserDetailView signUpUserDetailView = ViewBindings.findChildViewById(rootView, id);
      if (signUpUserDetailView == null) {
        break missingId;
      }

      id = R.id.validate_verification_code_view;
      // The generic lookup is checked against ValidateVerificationCodeView on assignment, so a
      // view of another type under this id throws ClassCastException rather than reaching the
      // break.
      ValidateVerificationCodeView validateVerificationCodeView = ViewBindings.findChildViewById(rootView, id);
      if (validateVerificationCodeView == null) {
        break missingId;
      }

      // The ConstraintLayout cast assumes rootView is this layout's root, and it runs only once
      // all seven children are non-null.
      return new FragmentSignUpBinding((ConstraintLayout) rootView, backButton, commonBottomView,
          commonTopView, policyTextView, signUpSendCodeView, signUpUserDetailView,
          validateVerificationCodeView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is the type thrown for any missing view, and the message carries the
    // resolved resource name, never the raw integer id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
