/*
 * Wraps one inflated activity_forgot_password view tree with typed references to its root and
 * hosted container. Both inflate overloads funnel into bind, which can also be used on a tree
 * inflated elsewhere. bind builds the binding only when fragment_forgot_password is found below
 * the root, and throws otherwise. The final fields are set once by the private constructor.
 */
package com.norbelor.modisoftrewards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norbelor.modisoftrewards.R;

/**
 * Binding for activity_forgot_password: a ConstraintLayout root holding the
 * FragmentContainerView fragment_forgot_password, which hosts the screen's fragment.
 */
public final class ActivityForgotPasswordBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts to ConstraintLayout, so a layout with another root type throws
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView fragmentForgotPassword;

  private ActivityForgotPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView fragmentForgotPassword) {
    this.rootView = rootView;
    this.fragmentForgotPassword = fragmentForgotPassword;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent is used here only to create the root's layout params. Attaching happens in
   * the branch below.
   */
  @NonNull
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, so the root is added at most once, below.
    View root = inflater.inflate(R.layout.activity_forgot_password, parent, false);
    // attachToParent true with a null parent fails at addView, so a caller passing true must also
    // pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgotPasswordBinding bind(@NonNull View rootView) {
    // On the first missing child, leave the block and report its ID.
    int id;
    missingId: {
      id = R.id.fragment_forgot_password;
      FragmentContainerView fragmentForgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (fragmentForgotPassword == null) {
        break missingId;
      }

      // The cast runs only after the child is found, so a missing fragment_forgot_password is
      // reported as NullPointerException whatever the root type is.
      return new ActivityForgotPasswordBinding((ConstraintLayout) rootView, fragmentForgotPassword);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
