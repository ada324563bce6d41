/*
 * Inflates the layout_cd_empty_cart_view resource, or wraps a view that is already inflated, and
 * holds typed references to its ConstraintLayout root and four child views. Both inflate overloads
 * end in bind. bind is the only place that checks the views exist and builds an instance; the
 * private constructor just stores what bind found. The fields are final, so a binding never
 * changes after bind returns.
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

public final class LayoutCdEmptyCartViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PrimaryActionButton continueShoppingButton;

  @NonNull
  public final TextView headingTextView;

  @NonNull
  public final Button signInButton;

  @NonNull
  public final PrimaryActionButton signUpButton;

  private LayoutCdEmptyCartViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull PrimaryActionButton continueShoppingButton, @NonNull TextView headingTextView,
      @NonNull Button signInButton, @NonNull PrimaryActionButton signUpButton) {
    this.rootView = rootView;
    this.continueShoppingButton = continueShoppingButton;
    this.headingTextView = headingTextView;
    this.signInButton = signInButton;
    this.signUpButton = signUpButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCdEmptyCartViewBinding inflate(@NonNull LayoutInflater inflater) {
    // The parent is null and nothing is attached, so the caller must add getRoot() to a view
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCdEmptyCartViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed to the inflater only so the root's layout parameters are built for it.
    // Attaching is left to the caller's flag. When attachToParent is true, parent must be
    // non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.layout_cd_empty_cart_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCdEmptyCartViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.continue_shopping_button;
      PrimaryActionButton continueShoppingButton = ViewBindings.findChildViewById(rootView, id);
      if (continueShoppingButton == null) {
        break missingId;
      }

      id = R.id.heading_text_view;
      TextView headingTextView = ViewBindings.findChildViewById(rootView, id);
      if (headingTextView == null) {
        break missingId;
      }

      id = R.id.sign_in_button;
      Button signInButton = ViewBindings.findChildViewById(rootView, id);
      if (signInButton == null) {
        break missingId;
      }

      id = R.id.sign_up_button;
      PrimaryActionButton signUpButton = ViewBindings.findChildViewById(rootView, id);
      if (signUpButton == null) {
        break missingId;
      }

      // This is reached only when all four lookups succeed. The cast assumes the layout's root is
      // a ConstraintLayout.
      return new LayoutCdEmptyCartViewBinding((ConstraintLayout) rootView, continueShoppingButton,
          headingTextView, signInButton, signUpButton);
    }
    // id still holds the value set just before the failed lookup, so only the first missing view
    // is named. For example, if both heading_text_view and sign_in_button are absent, the message
    // names heading_text_view, the second of the four checks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
