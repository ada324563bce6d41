/*
 * Holds typed references into one inflated activity_my_profile view tree. Both inflate overloads
 * end in bind, and bind can also be called on a tree inflated elsewhere. bind returns a binding
 * only if fragment_my_profile exists below the root, and throws otherwise. The final fields are
 * set once in the private constructor.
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
 * Binding for activity_my_profile: a ConstraintLayout root holding the
 * FragmentContainerView fragment_my_profile, which hosts the screen's fragment.
 */
public final class ActivityMyProfileBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts to ConstraintLayout, so any other root type throws
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView fragmentMyProfile;

  private ActivityMyProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView fragmentMyProfile) {
    this.rootView = rootView;
    this.fragmentMyProfile = fragmentMyProfile;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater cannot build layout params, so the root's layout_ attributes are
    // ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, so the root is added at most once, below.
    View root = inflater.inflate(R.layout.activity_my_profile, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyProfileBinding bind(@NonNull View rootView) {
    // On the first missing child, leave the block and report its ID.
    int id;
    missingId: {
      id = R.id.fragment_my_profile;
      FragmentContainerView fragmentMyProfile = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMyProfile == null) {
        break missingId;
      }

      return new ActivityMyProfileBinding((ConstraintLayout) rootView, fragmentMyProfile);
    }
    // id still holds fragment_my_profile, so the message gives its full resource name, for example
    // com.norbelor.modisoftrewards:id/fragment_my_profile.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
