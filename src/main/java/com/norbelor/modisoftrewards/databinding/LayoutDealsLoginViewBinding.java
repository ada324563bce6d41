/*
 * Binds the deals login layout, a ConstraintLayout root whose tree holds a LinearLayout, a text
 * view, a CustomImageView, login and cancel buttons, and a separator view. Both inflate overloads
 * funnel into bind. bind looks up the six child views by ID in a fixed order and returns a binding
 * only when every one is found. Fields are final and set once in the private constructor, so each
 * binding keeps pointing at the views found when it was built.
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
import com.norbelor.modisoftrewards.controls.custom_image_view.CustomImageView;

public final class LayoutDealsLoginViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as a plain View, so callers get only View methods on it.
   */
  @NonNull
  public final View buttonsSeparatorView;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final CustomImageView dealsCustomImageView;

  @NonNull
  public final TextView dealsDescTextView;

  @NonNull
  public final Button loginButton;

  @NonNull
  public final LinearLayout mainView;

  private LayoutDealsLoginViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull View buttonsSeparatorView, @NonNull Button cancelButton,
      @NonNull CustomImageView dealsCustomImageView, @NonNull TextView dealsDescTextView,
      @NonNull Button loginButton, @NonNull LinearLayout mainView) {
    this.rootView = rootView;
    this.buttonsSeparatorView = buttonsSeparatorView;
    this.cancelButton = cancelButton;
    this.dealsCustomImageView = dealsCustomImageView;
    this.dealsDescTextView = dealsDescTextView;
    this.loginButton = loginButton;
    this.mainView = mainView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDealsLoginViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no parent-derived layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDealsLoginViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_deals_login_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDealsLoginViewBinding bind(@NonNull View rootView) {
    // Holds the ID being searched at each step. It is read after the block only when a lookup
    // failed.
    int id;
    missingId: {
      id = R.id.buttons_separator_view;
      View buttonsSeparatorView = ViewBindings.findChildViewById(rootView, id);
      if (buttonsSeparatorView == null) {
        break missingId;
      }

      id = R.id.cancel_button;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.deals_custom_image_view;
      CustomImageView dealsCustomImageView = ViewBindings.findChildViewById(rootView, id);
      if (dealsCustomImageView == null) {
        break missingId;
      }

      id = R.id.deals_desc_text_view;
      TextView dealsDescTextView = ViewBindings.findChildViewById(rootView, id);
      if (dealsDescTextView == null) {
        break missingId;
      }

      id = R.id.login_button;
      Button loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.main_view;
      LinearLayout mainView = ViewBindings.findChildViewById(rootView, id);
      if (mainView == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded. The root is cast to ConstraintLayout, which
      // throws ClassCastException for any other root type.
      return new LayoutDealsLoginViewBinding((ConstraintLayout) rootView, buttonsSeparatorView,
          cancelButton, dealsCustomImageView, dealsDescTextView, loginButton, mainView);
    }
    // getResourceName turns the numeric ID into its resource-name string (package, type and entry)
    // for the message. It throws Resources.NotFoundException if the ID is unknown to the root's
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
