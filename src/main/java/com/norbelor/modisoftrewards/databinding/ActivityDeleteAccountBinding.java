/*
 * Holds typed references into one inflated activity_delete_account view tree. Both inflate
 * overloads finish in bind, and bind can also take a tree inflated elsewhere. It returns a binding
 * only when fragment_delete_account is found below the root, and throws otherwise. The two final
 * fields are set once by the private constructor, so a binding never changes which views it points
 * at.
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
 * Binding for activity_delete_account: a ConstraintLayout root holding the
 * FragmentContainerView fragment_delete_account, which hosts the screen's fragment.
 */
public final class ActivityDeleteAccountBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the given root to ConstraintLayout, so a root of another type
   * throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView fragmentDeleteAccount;

  private ActivityDeleteAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView fragmentDeleteAccount) {
    this.rootView = rootView;
    this.fragmentDeleteAccount = fragmentDeleteAccount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeleteAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeleteAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, so the root is added at most once, below.
    View root = inflater.inflate(R.layout.activity_delete_account, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeleteAccountBinding bind(@NonNull View rootView) {
    // On the first missing child, leave the block and report its ID.
    int id;
    missingId: {
      id = R.id.fragment_delete_account;
      FragmentContainerView fragmentDeleteAccount = ViewBindings.findChildViewById(rootView, id);
      if (fragmentDeleteAccount == null) {
        break missingId;
      }

      return new ActivityDeleteAccountBinding((ConstraintLayout) rootView, fragmentDeleteAccount);
    }
    // id still holds fragment_delete_account here, so the message carries its full resource name,
    // such as com.norbelor.modisoftrewards:id/fragment_delete_account.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
