/*
 * Binds the fragment_change_email_or_phone layout to a ConstraintLayout root holding three custom
 * views: a ChangeEmailOrPhoneSendCodeView, a CustomNavBarView and a ValidateVerificationCodeView.
 * Either inflate overload creates the views and hands the root to bind. bind finds each child by
 * ID in a fixed order and builds the binding only when all three exist. At the first miss it
 * throws a NullPointerException that names the missing ID. The object keeps only these final
 * references.
 */
package com.norbelor.modisoftrewards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norbelor.modisoftrewards.R;
import com.norbelor.modisoftrewards.activities.accounts_flow.profile.change_email_or_phone.ChangeEmailOrPhoneSendCodeView;
import com.norbelor.modisoftrewards.activities.dashboard.common_bar_view.custom_nav_bar_view.CustomNavBarView;
import com.norbelor.modisoftrewards.activities.start_flow.validate_verification_code_view.ValidateVerificationCodeView;

/**
 * The constructor is private, so the only way to get an instance is through bind or inflate; that
 * guarantees the three child fields are non-null.
 */
public final class FragmentChangeEmailOrPhoneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ChangeEmailOrPhoneSendCodeView changeEmailOrPhoneSendCodeView;

  @NonNull
  public final CustomNavBarView customNavBarView;

  @NonNull
  public final ValidateVerificationCodeView validateVerificationCodeView;

  private FragmentChangeEmailOrPhoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull ChangeEmailOrPhoneSendCodeView changeEmailOrPhoneSendCodeView,
      @NonNull CustomNavBarView customNavBarView,
      @NonNull ValidateVerificationCodeView validateVerificationCodeView) {
    this.rootView = rootView;
    this.changeEmailOrPhoneSendCodeView = changeEmailOrPhoneSendCodeView;
    this.customNavBarView = customNavBarView;
    this.validateVerificationCodeView = validateVerificationCodeView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChangeEmailOrPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChangeEmailOrPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so it can supply layout parameters. Attaching is done by addView
    // when attachToParent is true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_change_email_or_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChangeEmailOrPhoneBinding bind(@NonNull View rootView) {
    // On the first missing child, leave the block and report its ID.
    int id;
    missingId: {
      // The send-code view is looked up first, so if it is missing it is reported even when other
      // views are absent too.
      id = R.id.change_email_or_phone_send_code_view;
      ChangeEmailOrPhoneSendCodeView changeEmailOrPhoneSendCodeView = ViewBindings.findChildViewById(rootView, id);
      if (changeEmailOrPhoneSendCodeView == null) {
        break missingId;
      }

      // Each lookup reassigns id before searching, which keeps the reported ID in step with the
      // lookup that failed.
      id = R.id.custom_nav_bar_view;
      CustomNavBarView customNavBarView = ViewBindings.findChildViewById(rootView, id);
      if (customNavBarView == null) {
        break missingId;
      }

      // For example, if the send-code view and the nav bar are found but this view is not, the
      // break leaves id as R.id.validate_verification_code_view, and that name appears in the
      // exception.
      id = R.id.validate_verification_code_view;
      ValidateVerificationCodeView validateVerificationCodeView = ViewBindings.findChildViewById(rootView, id);
      if (validateVerificationCodeView == null) {
        break missingId;
      }

      // All three lookups succeeded by this point. The cast requires a ConstraintLayout root, and
      // the arguments follow the constructor's parameter order.
      return new FragmentChangeEmailOrPhoneBinding((ConstraintLayout) rootView,
          changeEmailOrPhoneSendCodeView, customNavBarView, validateVerificationCodeView);
    }
    // id still holds the ID of the failed lookup, and getResourceName turns it into the resource
    // name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
