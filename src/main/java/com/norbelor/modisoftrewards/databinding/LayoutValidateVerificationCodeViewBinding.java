/*
 * Wraps the verification-code layout in an object whose final fields point at its thirteen named
 * children: six code entry fields, the send-to label and the layout around it, a heading, the
 * edit, resend and verify buttons, and the layout holding the code fields. Both inflate overloads
 * end in bind. bind finds every child by id under the given root, then either builds the holder or
 * throws an exception naming the first id it could not find. Callers reach the top view through
 * getRoot.
 */
package com.norbelor.modisoftrewards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

public final class LayoutValidateVerificationCodeViewBinding implements ViewBinding {
  /**
   * Top view of the layout. bind casts the passed view to ScrollView before storing it here, so a
   * layout whose root is another class fails with ClassCastException in bind rather than later.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Each public field is final and set once in the constructor. bind only calls the constructor
   * after every lookup has returned non-null, so none of these fields is null on a built instance.
   */
  @NonNull
  public final CustomEditTextView code1CustomEditTextView;

  @NonNull
  public final CustomEditTextView code2CustomEditTextView;

  @NonNull
  public final CustomEditTextView code3CustomEditTextView;

  @NonNull
  public final CustomEditTextView code4CustomEditTextView;

  @NonNull
  public final CustomEditTextView code5CustomEditTextView;

  @NonNull
  public final CustomEditTextView code6CustomEditTextView;

  @NonNull
  public final TextView codeSendToTextView;

  @NonNull
  public final Button editButton;

  @NonNull
  public final TextView headingTextView;

  @NonNull
  public final Button reSendCodeButton;

  @NonNull
  public final LinearLayout sendToDetailView;

  @NonNull
  public final LinearLayout verificationCodesView;

  @NonNull
  public final PrimaryActionButton verifyCodeButton;

  /**
   * Private, so instances come only from bind, which supplies the non-null arguments; the
   * constructor stores them and checks nothing itself.
   */
  private LayoutValidateVerificationCodeViewBinding(@NonNull ScrollView rootView,
      @NonNull CustomEditTextView code1CustomEditTextView,
      @NonNull CustomEditTextView code2CustomEditTextView,
      @NonNull CustomEditTextView code3CustomEditTextView,
      @NonNull CustomEditTextView code4CustomEditTextView,
      @NonNull CustomEditTextView code5CustomEditTextView,
      @NonNull CustomEditTextView code6CustomEditTextView, @NonNull TextView codeSendToTextView,
      @NonNull Button editButton, @NonNull TextView headingTextView,
      @NonNull Button reSendCodeButton, @NonNull LinearLayout sendToDetailView,
      @NonNull LinearLayout verificationCodesView,
      @NonNull PrimaryActionButton verifyCodeButton) {
    this.rootView = rootView;
    this.code1CustomEditTextView = code1CustomEditTextView;
    this.code2CustomEditTextView = code2CustomEditTextView;
    this.code3CustomEditTextView = code3CustomEditTextView;
    this.code4CustomEditTextView = code4CustomEditTextView;
    this.code5CustomEditTextView = code5CustomEditTextView;
    this.code6CustomEditTextView = code6CustomEditTextView;
    this.codeSendToTextView = codeSendToTextView;
    this.editButton = editButton;
    this.headingTextView = headingTextView;
    this.reSendCodeButton = reSendCodeButton;
    this.sendToDetailView = sendToDetailView;
    this.verificationCodesView = verificationCodesView;
    this.verifyCodeButton = verifyCodeButton;
  }

  /**
   * Returns the same ScrollView on every call; the narrowed return type lets callers use
   * ScrollView methods without a cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach, so the root gets no layout params from a container; use
   * the three-argument form when the eventual parent is known.
   */
  @NonNull
  public static LayoutValidateVerificationCodeViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutValidateVerificationCodeViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // False always goes to the inflater, even when attaching, because inflating with attach set
    // would return the parent rather than the layout root, and bind needs the root; the parent
    // only supplies layout params here and the attach is done by hand below.
    View root = inflater.inflate(R.layout.layout_validate_verification_code_view, parent, false);
    // Passing attachToParent as true needs a non-null parent, since parent.addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutValidateVerificationCodeViewBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out with its id.
    int id;
    // A break from this labeled block skips the return and lands on the throw below, with id still
    // holding the id that failed; the label and the later String of the same name live in separate
    // namespaces.
    missingId: {
      id = R.id.code1_custom_edit_text_view;
      // Ids are checked in this fixed order, so if both code3 and code5 are absent, only code3 is
      // reported and the lookups after it never run.
      CustomEditTextView code1CustomEditTextView = ViewBindings.findChildViewById(rootView, id);
      if (code1CustomEditTextView == null) {
        break missingId;
      }

      id = R.id.code2_custom_edit_text_view;
      CustomEditTextView code2CustomEditTextView = ViewBindings.findChildViewById(rootView, id);
      if (code2CustomEditTextView == null) {
        break missingId;
      }

      id = R.id.code3_custom_edit_text_view;
      CustomEditTextView code3CustomEditTextView = ViewBindings.findChildViewById(rootView, id);
      if (code3CustomEditTextView == null) {
        break missingId;
      }

      id = R.id.code4_custom_edit_text_view;
      CustomEditTextView code4CustomEditTextView = ViewBindings.findChildViewById(rootView, id);
      if (code4CustomEditTextView == null) {
        break missingId;
      }

      id = R.id.code5_custom_edit_text_view;
      CustomEditTextView code5CustomEditTextView = ViewBindings.findChildViewById(rootView, id);
      if (code5CustomEditTextView == null) {
        break missingId;
      }

      id = R.id.code6_custom_edit_text_view;
      CustomEditTextView code6CustomEditTextView = ViewBindings.findChildViewById(rootView, id);
      if (code6CustomEditTextView == null) {
        break missingId;
      }

      id = R.id.code_send_to_text_view;
      TextView codeSendToTextView = ViewBindings.findChildViewById(rootView, id);
      if (codeSendToTextView == null) {
        break missingId;
      }

      id = R.id.edit_button;
      Button editButton = ViewBindings.findChildViewById(rootView, id);
      if (editButton == null) {
        break missingId;
      }

      id = R.id.heading_text_view;
      TextView headingTextView = ViewBindings.findChildViewById(rootView, id);
      if (headingTextView == null) {
        break missingId;
      }

      id = R.id.re_send_code_button;
      Button reSendCodeButton = ViewBindings.findChildViewById(rootView, id);
      if (reSendCodeButton == null) {
        break missingId;
      }

      id = R.id.send_to_detail_view;
      LinearLayout sendToDetailView = ViewBindings.findChildViewById(rootView, id);
      if (sendToDetailView == null) {
        break missingId;
      }

      id = R.id.verification_codes_view;
      LinearLayout verificationCodesView = ViewBindings.findChildViewById(rootView, id);
      if (verificationCodesView == null) {
        break missingId;
      }

      id = R.id.verify_code_button;
      PrimaryActionButton verifyCodeButton = ViewBindings.findChildViewById(rootView, id);
      if (verifyCodeButton == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded; the cast requires rootView to be a
      // ScrollView.
      return new LayoutValidateVerificationCodeViewBinding((ScrollView) rootView,
          code1CustomEditTextView, code2CustomEditTextView, code3CustomEditTextView,
          code4CustomEditTextView, code5CustomEditTextView, code6CustomEditTextView,
          codeSendToTextView, editButton, headingTextView, reSendCodeButton, sendToDetailView,
          verificationCodesView, verifyCodeButton);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message shows
    // which view is missing, for example one ending in id/edit_button when that lookup failed
    // first.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see a NullPointerException when a required child is missing from the layout; nothing
    // here catches it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
