/*
 * Gives typed access to the activity_payment_methods layout. Each inflate overload inflates the
 * layout and passes its root to bind. bind looks up the fragment container by ID and either builds
 * an instance holding root and container or throws, naming the missing ID. Both fields are final
 * and set only in the private constructor.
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
 * Binding for activity_payment_methods: a ConstraintLayout root holding the
 * FragmentContainerView fragment_payment_methods, which hosts the screen's fragment.
 */
public final class ActivityPaymentMethodsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView fragmentPaymentMethods;

  /**
   * Only bind calls this, after a successful lookup, so fragmentPaymentMethods is never null in a
   * built instance.
   */
  private ActivityPaymentMethodsBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView fragmentPaymentMethods) {
    this.rootView = rootView;
    this.fragmentPaymentMethods = fragmentPaymentMethods;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaymentMethodsBinding inflate(@NonNull LayoutInflater inflater) {
    // The null parent means the root comes back detached, with no parent to derive its layout
    // params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaymentMethodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, so the root is added at most once, below.
    View root = inflater.inflate(R.layout.activity_payment_methods, parent, false);
    // A true flag with a null parent makes parent.addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaymentMethodsBinding bind(@NonNull View rootView) {
    // On the first missing child, leave the block and report its ID.
    int id;
    missingId: {
      id = R.id.fragment_payment_methods;
      FragmentContainerView fragmentPaymentMethods = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPaymentMethods == null) {
        break missingId;
      }

      // Casts the caller's view, so bind accepts only a ConstraintLayout root; anything else
      // throws ClassCastException.
      return new ActivityPaymentMethodsBinding((ConstraintLayout) rootView, fragmentPaymentMethods);
    }
    // The id variable was declared outside the block so it still holds the ID that failed;
    // getResourceName expands it to the full name ending in id/fragment_payment_methods.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
