/*
 * Maps the activity_track_delivery layout to a ConstraintLayout root and a single
 * FragmentContainerView field. Either inflate overload creates the views and passes them to bind.
 * bind finds the container by ID or throws a NullPointerException that names the missing ID. bind
 * can be called on its own with a root that has already been inflated.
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

public final class ActivityTrackDeliveryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView fragmentTrackDelivery;

  private ActivityTrackDeliveryBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView fragmentTrackDelivery) {
    this.rootView = rootView;
    this.fragmentTrackDelivery = fragmentTrackDelivery;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTrackDeliveryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTrackDeliveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attach set to false means the parent still provides layout
    // parameters. The explicit addView below does the attaching, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_track_delivery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTrackDeliveryBinding bind(@NonNull View rootView) {
    // On the first missing child, leave the block and report its ID.
    int id;
    missingId: {
      id = R.id.fragment_track_delivery;
      FragmentContainerView fragmentTrackDelivery = ViewBindings.findChildViewById(rootView, id);
      if (fragmentTrackDelivery == null) {
        break missingId;
      }

      // This line is reached only after the container lookup succeeded. The cast requires the
      // layout root to be a ConstraintLayout.
      return new ActivityTrackDeliveryBinding((ConstraintLayout) rootView, fragmentTrackDelivery);
    }
    // id was set just before the lookup that failed, so the resource name in the exception is the
    // one for the absent container.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
