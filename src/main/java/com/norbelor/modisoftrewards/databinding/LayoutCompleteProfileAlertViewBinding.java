/*
 * Holds the complete-profile alert layout, a ConstraintLayout with heading and description text
 * views, a remind-me-later Button and a PrimaryActionButton, each kept in a public final field.
 * inflate creates the tree and passes it to bind, which can also wrap a tree created elsewhere.
 * Children are looked up in a set order and the first missing one throws, so a returned holder
 * always has all four views. The holder itself sets no text or listeners.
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
import com.norbelor.modisoftrewards.activities.dashboard.primary_action_button.PrimaryActionButton;

public final class LayoutCompleteProfileAlertViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView descriptionTextView;

  @NonNull
  public final TextView headingTextView;

  @NonNull
  public final Button remindMeLaterButton;

  @NonNull
  public final PrimaryActionButton updateProfileButton;

  private LayoutCompleteProfileAlertViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView descriptionTextView, @NonNull TextView headingTextView,
      @NonNull Button remindMeLaterButton, @NonNull PrimaryActionButton updateProfileButton) {
    this.rootView = rootView;
    this.descriptionTextView = descriptionTextView;
    this.headingTextView = headingTextView;
    this.remindMeLaterButton = remindMeLaterButton;
    this.updateProfileButton = updateProfileButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCompleteProfileAlertViewBinding inflate(@NonNull LayoutInflater inflater) {
    // The view comes back unattached and, with no parent, without layout parameters from its XML
    // layout attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCompleteProfileAlertViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_complete_profile_alert_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCompleteProfileAlertViewBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // description_text_view is checked first, so it is the one named when it is absent, even if
    // later views are missing too.
    missingId: {
      id = R.id.description_text_view;
      TextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      id = R.id.heading_text_view;
      TextView headingTextView = ViewBindings.findChildViewById(rootView, id);
      if (headingTextView == null) {
        break missingId;
      }

      id = R.id.remind_me_later_button;
      Button remindMeLaterButton = ViewBindings.findChildViewById(rootView, id);
      if (remindMeLaterButton == null) {
        break missingId;
      }

      id = R.id.update_profile_button;
      // The generic lookup is cast to PrimaryActionButton on assignment, so a different view class
      // under this ID throws ClassCastException.
      PrimaryActionButton updateProfileButton = ViewBindings.findChildViewById(rootView, id);
      if (updateProfileButton == null) {
        break missingId;
      }

      return new LayoutCompleteProfileAlertViewBinding((ConstraintLayout) rootView,
          descriptionTextView, headingTextView, remindMeLaterButton, updateProfileButton);
    }
    // Example: if heading_text_view is absent, id is R.id.heading_text_view here and the message
    // carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
