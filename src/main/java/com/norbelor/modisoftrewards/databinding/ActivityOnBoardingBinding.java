/*
 * Holds typed references into one inflated activity_on_boarding view tree. Each inflate overload
 * ends in bind, and bind can also wrap a tree inflated elsewhere. bind builds the binding only
 * when fragment_on_boarding is found below the root, and throws otherwise. Both fields are final
 * and are set once by the private constructor.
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
 * Binding for activity_on_boarding: a ConstraintLayout root holding the
 * FragmentContainerView fragment_on_boarding, which hosts the screen's fragment.
 */
public final class ActivityOnBoardingBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the root to ConstraintLayout, so a root of another type throws
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView fragmentOnBoarding;

  private ActivityOnBoardingBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView fragmentOnBoarding) {
    this.rootView = rootView;
    this.fragmentOnBoarding = fragmentOnBoarding;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOnBoardingBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves no source for layout params, so the root's layout_ attributes are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOnBoardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, so the root is added at most once, below.
    View root = inflater.inflate(R.layout.activity_on_boarding, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOnBoardingBinding bind(@NonNull View rootView) {
    // On the first missing child, leave the block and report its ID.
    int id;
    missingId: {
      id = R.id.fragment_on_boarding;
      FragmentContainerView fragmentOnBoarding = ViewBindings.findChildViewById(rootView, id);
      if (fragmentOnBoarding == null) {
        break missingId;
      }

      return new ActivityOnBoardingBinding((ConstraintLayout) rootView, fragmentOnBoarding);
    }
    // id still holds fragment_on_boarding, so the message ends with its full resource name, such
    // as com.norbelor.modisoftrewards:id/fragment_on_boarding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
