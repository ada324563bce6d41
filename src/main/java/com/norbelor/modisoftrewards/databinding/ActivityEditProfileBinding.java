/*
 * Gives typed access to one inflated activity_edit_profile view tree. Callers get an instance only
 * through bind, either directly on an existing tree or through one of the two inflate overloads.
 * bind succeeds only if fragment_edit_profile exists below the root, and throws otherwise. Both
 * fields are final and are assigned once in the private constructor.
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
 * Binding for activity_edit_profile: a ConstraintLayout root holding the
 * FragmentContainerView fragment_edit_profile, which hosts the screen's fragment.
 */
public final class ActivityEditProfileBinding implements ViewBinding {
  /**
   * Backs getRoot. Because bind casts to ConstraintLayout, a layout whose root is another type
   * fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView fragmentEditProfile;

  private ActivityEditProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView fragmentEditProfile) {
    this.rootView = rootView;
    this.fragmentEditProfile = fragmentEditProfile;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to create layout params from, so the root's
    // layout_ attributes go unused.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, so the root is added at most once, below.
    View root = inflater.inflate(R.layout.activity_edit_profile, parent, false);
    // Needs a non-null parent when attachToParent is true, as addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditProfileBinding bind(@NonNull View rootView) {
    // On the first missing child, leave the block and report its ID.
    int id;
    missingId: {
      id = R.id.fragment_edit_profile;
      FragmentContainerView fragmentEditProfile = ViewBindings.findChildViewById(rootView, id);
      if (fragmentEditProfile == null) {
        break missingId;
      }

      return new ActivityEditProfileBinding((ConstraintLayout) rootView, fragmentEditProfile);
    }
    // The message ends with the full resource name, for example
    // com.norbelor.modisoftrewards:id/fragment_edit_profile.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
