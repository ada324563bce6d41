/*
 * Inflates layout_change_email_or_phone_send_code_view, or binds an existing view of it, and holds
 * its ScrollView root with six children: two CustomEditTextViews, a PrimaryActionButton and three
 * TextViews. The inflate overloads delegate to bind. bind looks the six children up in order and
 * throws on the first one it cannot find. Every field is set once by the private constructor and
 * never changes.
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

public final class LayoutChangeEmailOrPhoneSendCodeViewBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final CustomEditTextView emailOrPhoneCustomEditTextView;

  @NonNull
  public final TextView forgotPasswordTextView;

  @NonNull
  public final PrimaryActionButton getCodeButton;

  @NonNull
  public final TextView headingTextView;

  @NonNull
  public final TextView messageTextView;

  @NonNull
  public final CustomEditTextView oldPasswordCustomEditTextView;

  private LayoutChangeEmailOrPhoneSendCodeViewBinding(@NonNull ScrollView rootView,
      @NonNull CustomEditTextView emailOrPhoneCustomEditTextView,
      @NonNull TextView forgotPasswordTextView, @NonNull PrimaryActionButton getCodeButton,
      @NonNull TextView headingTextView, @NonNull TextView messageTextView,
      @NonNull CustomEditTextView oldPasswordCustomEditTextView) {
    this.rootView = rootView;
    this.emailOrPhoneCustomEditTextView = emailOrPhoneCustomEditTextView;
    this.forgotPasswordTextView = forgotPasswordTextView;
    this.getCodeButton = getCodeButton;
    this.headingTextView = headingTextView;
    this.messageTextView = messageTextView;
    this.oldPasswordCustomEditTextView = oldPasswordCustomEditTextView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChangeEmailOrPhoneSendCodeViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is used, so the root is not attached and gets no parent-based layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChangeEmailOrPhoneSendCodeViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater never adds the view. The parent still shapes the
    // root's layout parameters.
    View root = inflater.inflate(R.layout.layout_change_email_or_phone_send_code_view, parent,
        false);
    if (attachToParent) {
      // This runs before bind. If a child is missing, the exception is thrown after the root has
      // already joined parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChangeEmailOrPhoneSendCodeViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.email_or_phone_custom_edit_text_view;
      // The cast to CustomEditTextView happens at this assignment. A view with this id of another
      // class throws ClassCastException instead of reaching the missing-view message.
      CustomEditTextView emailOrPhoneCustomEditTextView = ViewBindings.findChildViewById(rootView,
          id);
      if (emailOrPhoneCustomEditTextView == null) {
        break missingId;
      }

      id = R.id.forgot_password_text_view;
      TextView forgotPasswordTextView = ViewBindings.findChildViewById(rootView, id);
      if (forgotPasswordTextView == null) {
        break missingId;
      }

      id = R.id.get_code_button;
      PrimaryActionButton getCodeButton = ViewBindings.findChildViewById(rootView, id);
      if (getCodeButton == null) {
        break missingId;
      }

      // The lookup only searches below this binding's root. The same heading_text_view id can
      // therefore exist in other layouts without affecting this one.
      id = R.id.heading_text_view;
      TextView headingTextView = ViewBindings.findChildViewById(rootView, id);
      if (headingTextView == null) {
        break missingId;
      }

      id = R.id.message_text_view;
      TextView messageTextView = ViewBindings.findChildViewById(rootView, id);
      if (messageTextView == null) {
        break missingId;
      }

      id = R.id.old_password_custom_edit_text_view;
      CustomEditTextView oldPasswordCustomEditTextView = ViewBindings.findChildViewById(rootView,
          id);
      if (oldPasswordCustomEditTextView == null) {
        break missingId;
      }

      // The root is cast to ScrollView, so the layout's top view must have that type.
      return new LayoutChangeEmailOrPhoneSendCodeViewBinding((ScrollView) rootView,
          emailOrPhoneCustomEditTextView, forgotPasswordTextView, getCodeButton, headingTextView,
          messageTextView, oldPasswordCustomEditTextView);
    }
    // For example, if message_text_view is the first child missing, four lookups have passed, id
    // holds message_text_view, and old_password_custom_edit_text_view is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
