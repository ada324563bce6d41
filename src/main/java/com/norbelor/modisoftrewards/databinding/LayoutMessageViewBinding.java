/*
 * Binds a message layout holding an icon, a text and a PrimaryActionButton under a
 * ConstraintLayout root. Callers reach bind through either inflate overload or call it directly.
 * bind checks the three views in turn and throws at the first one missing, so a returned binding
 * has all three set. Nothing here sets the button's or the text's content; the fields only expose
 * the views.
 */
package com.norbelor.modisoftrewards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norbelor.modisoftrewards.R;
import com.norbelor.modisoftrewards.activities.dashboard.primary_action_button.PrimaryActionButton;

public final class LayoutMessageViewBinding implements ViewBinding {
  /**
   * It is typed as ConstraintLayout, so getRoot gives callers that type without a cast, unlike the
   * LinearLayout roots of the list item bindings.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PrimaryActionButton actionButton;

  @NonNull
  public final ImageView iconImageView;

  @NonNull
  public final TextView messageTextView;

  private LayoutMessageViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull PrimaryActionButton actionButton, @NonNull ImageView iconImageView,
      @NonNull TextView messageTextView) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.iconImageView = iconImageView;
    this.messageTextView = messageTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMessageViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMessageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater match its layout params; attaching happens separately
    // so bind sees this layout's own root.
    View root = inflater.inflate(R.layout.layout_message_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMessageViewBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // The order is button, icon, message; a layout lacking both the icon and the message reports
    // only the icon.
    missingId: {
      id = R.id.action_button;
      PrimaryActionButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.icon_image_view;
      ImageView iconImageView = ViewBindings.findChildViewById(rootView, id);
      if (iconImageView == null) {
        break missingId;
      }

      id = R.id.message_text_view;
      TextView messageTextView = ViewBindings.findChildViewById(rootView, id);
      if (messageTextView == null) {
        break missingId;
      }

      // The cast to ConstraintLayout throws ClassCastException for a root of any other class.
      return new LayoutMessageViewBinding((ConstraintLayout) rootView, actionButton, iconImageView,
          messageTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
