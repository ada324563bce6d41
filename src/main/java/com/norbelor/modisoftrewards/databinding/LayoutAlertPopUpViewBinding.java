/*
 * Resolves the layout_alert_pop_up_view resource into a holder with its root ConstraintLayout and
 * four descendant views: two buttons, a LinearLayout and a message TextView. inflate builds the
 * tree and hands it to bind, which checks each id in order and only then constructs the holder, so
 * every public field is non-null once an instance exists.
 */
package com.norbelor.modisoftrewards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norbelor.modisoftrewards.R;

public final class LayoutAlertPopUpViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button firstButton;

  @NonNull
  public final LinearLayout mainView;

  @NonNull
  public final TextView messageTextView;

  @NonNull
  public final Button secondButton;

  private LayoutAlertPopUpViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button firstButton, @NonNull LinearLayout mainView,
      @NonNull TextView messageTextView, @NonNull Button secondButton) {
    this.rootView = rootView;
    this.firstButton = firstButton;
    this.mainView = mainView;
    this.messageTextView = messageTextView;
    this.secondButton = secondButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAlertPopUpViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAlertPopUpViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so bind gets the layout's root; attaching afterwards by
    // addView means a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_alert_pop_up_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAlertPopUpViewBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      // The lookups run first_button, main_view, message_text_view, second_button; if both buttons
      // are absent, the error names first_button only, since the break happens at the first check
      // and the later lookups are skipped.
      id = R.id.first_button;
      Button firstButton = ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = R.id.main_view;
      LinearLayout mainView = ViewBindings.findChildViewById(rootView, id);
      if (mainView == null) {
        break missingId;
      }

      id = R.id.message_text_view;
      TextView messageTextView = ViewBindings.findChildViewById(rootView, id);
      if (messageTextView == null) {
        break missingId;
      }

      id = R.id.second_button;
      Button secondButton = ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout passes the id checks but fails here with a
      // ClassCastException.
      return new LayoutAlertPopUpViewBinding((ConstraintLayout) rootView, firstButton, mainView,
          messageTextView, secondButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
