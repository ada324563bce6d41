/*
 * Binds R.layout.fragment_delete_account, whose ConstraintLayout root must contain a
 * CustomNavBarView and a ValidateVerificationCodeView. inflate produces the root and hands it to
 * bind. bind finds both children by id and builds the binding only if neither is missing;
 * otherwise it throws with the name of the first missing id.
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
import com.norbelor.modisoftrewards.activities.dashboard.common_bar_view.custom_nav_bar_view.CustomNavBarView;
import com.norbelor.modisoftrewards.activities.start_flow.validate_verification_code_view.ValidateVerificationCodeView;

public final class FragmentDeleteAccountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomNavBarView customNavBarView;

  @NonNull
  public final ValidateVerificationCodeView validateVerificationCodeView;

  /**
   * The constructor is private; bind is its only caller and passes views it has already checked
   * for null.
   */
  private FragmentDeleteAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomNavBarView customNavBarView,
      @NonNull ValidateVerificationCodeView validateVerificationCodeView) {
    this.rootView = rootView;
    this.customNavBarView = customNavBarView;
    this.validateVerificationCodeView = validateVerificationCodeView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeleteAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because addView is called on it. The
   * inflater itself never attaches, so that addView call is the only place the root joins the
   * parent.
   */
  @NonNull
  public static FragmentDeleteAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_delete_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeleteAccountBinding bind(@NonNull View rootView) {
    // id holds the first required view that is missing, for the error message.
    int id;
    // Lookup order decides the reported id. If both views are absent, the message names
    // custom_nav_bar_view, because the first break leaves the block before id is reassigned.
    missingId: {
      id = R.id.custom_nav_bar_view;
      CustomNavBarView customNavBarView = ViewBindings.findChildViewById(rootView, id);
      if (customNavBarView == null) {
        break missingId;
      }

      id = R.id.validate_verification_code_view;
      ValidateVerificationCodeView validateVerificationCodeView = ViewBindings.findChildViewById(rootView, id);
      if (validateVerificationCodeView == null) {
        break missingId;
      }

      return new FragmentDeleteAccountBinding((ConstraintLayout) rootView, customNavBarView,
          validateVerificationCodeView);
    }
    // The message carries the full resource name, such as
    // "com.norbelor.modisoftrewards:id/validate_verification_code_view".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
