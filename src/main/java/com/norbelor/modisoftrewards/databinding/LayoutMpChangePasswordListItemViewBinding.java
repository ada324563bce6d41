/*
 * Binds a list item layout whose one required child is a PrimaryActionButton for changing the
 * password, under a ConstraintLayout root. Both inflate overloads funnel into bind, which returns
 * a binding with the button set or throws naming the missing id.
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
import com.norbelor.modisoftrewards.activities.dashboard.primary_action_button.PrimaryActionButton;

public final class LayoutMpChangePasswordListItemViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The binding only exposes the button; attaching a click handler to it is left to the caller.
   */
  @NonNull
  public final PrimaryActionButton changePasswordButton;

  private LayoutMpChangePasswordListItemViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull PrimaryActionButton changePasswordButton) {
    this.rootView = rootView;
    this.changePasswordButton = changePasswordButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMpChangePasswordListItemViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is given, so the root is detached and gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMpChangePasswordListItemViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here; with attachToParent true, addView below does the attaching and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_mp_change_password_list_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMpChangePasswordListItemViewBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    // There is a single check, yet the label keeps the same shape as the larger bindings: break,
    // then build the message from id.
    missingId: {
      id = R.id.change_password_button;
      PrimaryActionButton changePasswordButton = ViewBindings.findChildViewById(rootView, id);
      if (changePasswordButton == null) {
        break missingId;
      }

      return new LayoutMpChangePasswordListItemViewBinding((ConstraintLayout) rootView,
          changePasswordButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
