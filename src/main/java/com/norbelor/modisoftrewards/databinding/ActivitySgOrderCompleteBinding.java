/*
 * Gives typed access to the activity_sg_order_complete layout. Both inflate overloads inflate the
 * layout and pass its root to bind. bind finds the fragment container by ID and either returns an
 * instance with root and container or throws, naming the missing ID. The fields are final, so a
 * binding never switches views after creation.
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
 * Binding for activity_sg_order_complete: a ConstraintLayout root holding the
 * FragmentContainerView fragment_sg_order_complete, which hosts the screen's fragment.
 */
public final class ActivitySgOrderCompleteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView fragmentSgOrderComplete;

  /**
   * Private, so every instance comes from bind and wraps a container the lookup actually returned.
   */
  private ActivitySgOrderCompleteBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView fragmentSgOrderComplete) {
    this.rootView = rootView;
    this.fragmentSgOrderComplete = fragmentSgOrderComplete;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySgOrderCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the caller receives a detached root to attach itself.
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent is handed to the inflater even when not attaching, but the root is added to
   * it only when attachToParent is true.
   */
  @NonNull
  public static ActivitySgOrderCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, so the root is added at most once, below.
    View root = inflater.inflate(R.layout.activity_sg_order_complete, parent, false);
    // With the flag true, parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySgOrderCompleteBinding bind(@NonNull View rootView) {
    // On the first missing child, leave the block and report its ID.
    int id;
    missingId: {
      id = R.id.fragment_sg_order_complete;
      FragmentContainerView fragmentSgOrderComplete = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSgOrderComplete == null) {
        break missingId;
      }

      // The cast expects a ConstraintLayout root; any other root type throws ClassCastException.
      return new ActivitySgOrderCompleteBinding((ConstraintLayout) rootView,
          fragmentSgOrderComplete);
    }
    // Reached only by the break. Expands the failed ID to a full resource name ending in
    // id/fragment_sg_order_complete.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
