/*
 * Holds typed references to the views of the layout_cart_exist_alert_view layout so callers need
 * no repeated lookups. A caller either inflates the layout through one of the two inflate methods,
 * which both end in bind, or hands an already inflated root to bind directly. bind looks up six
 * child views by ID in a fixed order, and the first one it cannot find aborts the whole binding
 * with a NullPointerException naming that ID. The resulting object only keeps references and
 * shares no state with other bindings.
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
import com.norbelor.modisoftrewards.activities.dashboard.primary_action_button.PrimaryActionButton;

public final class LayoutCartExistAlertViewBinding implements ViewBinding {
  /**
   * Root of the inflated layout, reachable only through getRoot so its static type stays
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final TextView descriptionTextView;

  @NonNull
  public final TextView headingTextView;

  @NonNull
  public final LinearLayout mainView;

  /**
   * Typed as the app's PrimaryActionButton rather than a plain Button, so the layout must declare
   * that class under this ID or the typed assignment in bind throws ClassCastException.
   */
  @NonNull
  public final PrimaryActionButton startNewOrderButton;

  @NonNull
  public final Button topButton;

  private LayoutCartExistAlertViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button cancelButton, @NonNull TextView descriptionTextView,
      @NonNull TextView headingTextView, @NonNull LinearLayout mainView,
      @NonNull PrimaryActionButton startNewOrderButton, @NonNull Button topButton) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.descriptionTextView = descriptionTextView;
    this.headingTextView = headingTextView;
    this.mainView = mainView;
    this.startNewOrderButton = startNewOrderButton;
    this.topButton = topButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCartExistAlertViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes are not resolved against any
    // container and the caller must add the root view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCartExistAlertViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so the inflater returns the layout's own root rather than the parent,
    // which is the view bind expects; attaching is done separately below.
    View root = inflater.inflate(R.layout.layout_cart_exist_alert_view, parent, false);
    if (attachToParent) {
      // Reached only with attachToParent true, which then requires a non-null parent, since
      // addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCartExistAlertViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Labeled block: any failed lookup breaks out with id still holding the ID that was missing,
    // so the code after the block can report it.
    missingId: {
      id = R.id.cancel_button;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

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

      id = R.id.main_view;
      LinearLayout mainView = ViewBindings.findChildViewById(rootView, id);
      if (mainView == null) {
        break missingId;
      }

      id = R.id.start_new_order_button;
      PrimaryActionButton startNewOrderButton = ViewBindings.findChildViewById(rootView, id);
      if (startNewOrderButton == null) {
        break missingId;
      }

      id = R.id.top_button;
      Button topButton = ViewBindings.findChildViewById(rootView, id);
      if (topButton == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new LayoutCartExistAlertViewBinding((ConstraintLayout) rootView, cancelButton,
          descriptionTextView, headingTextView, mainView, startNewOrderButton, topButton);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the message, e.g.
    // naming top_button when only that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
