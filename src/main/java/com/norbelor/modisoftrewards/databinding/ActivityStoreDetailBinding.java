/*
 * Gives typed access to the activity_store_detail layout. Both inflate overloads inflate the
 * layout and pass its root to bind. bind finds the fragment container by ID and either builds an
 * instance holding root and container or throws, naming the missing ID. Both fields are final and
 * set only in the private constructor.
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
 * Binding for activity_store_detail: a ConstraintLayout root holding the
 * FragmentContainerView fragment_store_detail, which hosts the screen's fragment.
 */
public final class ActivityStoreDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView fragmentStoreDetail;

  /**
   * Reachable only from bind, so fragmentStoreDetail always refers to a view the lookup returned.
   */
  private ActivityStoreDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView fragmentStoreDetail) {
    this.rootView = rootView;
    this.fragmentStoreDetail = fragmentStoreDetail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStoreDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is returned detached and its layout params are
    // not built from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStoreDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, so the root is added at most once, below.
    View root = inflater.inflate(R.layout.activity_store_detail, parent, false);
    // parent must be non-null when this flag is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStoreDetailBinding bind(@NonNull View rootView) {
    // On the first missing child, leave the block and report its ID.
    int id;
    missingId: {
      id = R.id.fragment_store_detail;
      FragmentContainerView fragmentStoreDetail = ViewBindings.findChildViewById(rootView, id);
      if (fragmentStoreDetail == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root; another root type throws ClassCastException.
      return new ActivityStoreDetailBinding((ConstraintLayout) rootView, fragmentStoreDetail);
    }
    // Reached only after the break. id still holds the failed ID, which getResourceName renders as
    // a full name ending in id/fragment_store_detail.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
