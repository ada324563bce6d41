/*
 * Gives typed access to the activity_sg_confirm_order layout. Both inflate overloads inflate the
 * layout and send its root to bind. bind looks up the fragment container by ID and either builds
 * an instance holding the root and container or throws, naming the missing ID. Both fields are
 * final and set only in the private constructor.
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
 * Binding for activity_sg_confirm_order: a ConstraintLayout root holding the
 * FragmentContainerView fragment_sg_confirm_order, which hosts the screen's fragment.
 */
public final class ActivitySgConfirmOrderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView fragmentSgConfirmOrder;

  /**
   * Reachable only from bind, so fragmentSgConfirmOrder is never null in a built instance.
   */
  private ActivitySgConfirmOrderBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView fragmentSgConfirmOrder) {
    this.rootView = rootView;
    this.fragmentSgConfirmOrder = fragmentSgConfirmOrder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySgConfirmOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attachment, the root comes back detached and its layout params are not
    // built from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySgConfirmOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, so the root is added at most once, below.
    View root = inflater.inflate(R.layout.activity_sg_confirm_order, parent, false);
    // Setting this flag with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySgConfirmOrderBinding bind(@NonNull View rootView) {
    // On the first missing child, leave the block and report its ID.
    int id;
    missingId: {
      id = R.id.fragment_sg_confirm_order;
      FragmentContainerView fragmentSgConfirmOrder = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSgConfirmOrder == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new ActivitySgConfirmOrderBinding((ConstraintLayout) rootView, fragmentSgConfirmOrder);
    }
    // Reached only after the break. id still holds the failed ID, and getResourceName renders it
    // as a full name ending in id/fragment_sg_confirm_order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
