/*
 * Gives typed access to the activity_test layout: a ConstraintLayout root containing one
 * FragmentContainerView. Inflating goes through bind. bind resolves the container by ID and throws
 * a NullPointerException naming the ID when it cannot be found. bind also works on a root view
 * that was inflated elsewhere.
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

public final class ActivityTestBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView fragmentTest;

  private ActivityTestBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView fragmentTest) {
    this.rootView = rootView;
    this.fragmentTest = fragmentTest;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the parent provide layout parameters.
    // When attachToParent is true, addView attaches the view afterwards, so the parent must then
    // be non-null.
    View root = inflater.inflate(R.layout.activity_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTestBinding bind(@NonNull View rootView) {
    // On the first missing child, leave the block and report its ID.
    int id;
    missingId: {
      id = R.id.fragment_test;
      FragmentContainerView fragmentTest = ViewBindings.findChildViewById(rootView, id);
      if (fragmentTest == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so the layout's top element must be of that type.
      return new ActivityTestBinding((ConstraintLayout) rootView, fragmentTest);
    }
    // id keeps the value assigned before the failed lookup, so the message names the view that is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
