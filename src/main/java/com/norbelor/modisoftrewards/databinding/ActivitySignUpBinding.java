/*
 * Gives typed access to the activity_sign_up layout. Each inflate overload inflates the layout and
 * routes its root through bind. bind finds the fragment container by ID and either builds an
 * instance holding root and container or throws, naming the missing ID. Both fields are final and
 * assigned once.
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
 * Binding for activity_sign_up: a ConstraintLayout root holding the
 * FragmentContainerView fragment_sign_up, which hosts the screen's fragment.
 */
public final class ActivitySignUpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView fragmentSignUp;

  /**
   * Only bind calls this, after the lookup succeeds, so fragmentSignUp is never null in an
   * instance.
   */
  private ActivitySignUpBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView fragmentSignUp) {
    this.rootView = rootView;
    this.fragmentSignUp = fragmentSignUp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySignUpBinding inflate(@NonNull LayoutInflater inflater) {
    // The null parent and false flag return the root detached, with no parent to derive its layout
    // params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, so the root is added at most once, below.
    View root = inflater.inflate(R.layout.activity_sign_up, parent, false);
    // A true flag needs a non-null parent; otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySignUpBinding bind(@NonNull View rootView) {
    // On the first missing child, leave the block and report its ID.
    int id;
    missingId: {
      id = R.id.fragment_sign_up;
      FragmentContainerView fragmentSignUp = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSignUp == null) {
        break missingId;
      }

      // The cast accepts only a ConstraintLayout root; another root type throws
      // ClassCastException.
      return new ActivitySignUpBinding((ConstraintLayout) rootView, fragmentSignUp);
    }
    // id was declared outside the block so it survives the break; getResourceName expands it to
    // the full name ending in id/fragment_sign_up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
