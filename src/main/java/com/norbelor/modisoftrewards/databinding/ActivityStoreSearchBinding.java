/*
 * Gives typed access to the activity_store_search layout. Both inflate overloads inflate the
 * layout and route its root through bind. bind finds the fragment container by ID and either
 * builds an instance holding root and container or throws, naming the missing ID. Both fields are
 * final and assigned once, in the private constructor.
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
 * Binding for activity_store_search: a ConstraintLayout root holding the
 * FragmentContainerView fragment_store_search, which hosts the screen's fragment.
 */
public final class ActivityStoreSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView fragmentStoreSearch;

  /**
   * Only bind constructs instances, so fragmentStoreSearch is never null in one.
   */
  private ActivityStoreSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView fragmentStoreSearch) {
    this.rootView = rootView;
    this.fragmentStoreSearch = fragmentStoreSearch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStoreSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // The null parent and false flag return the root detached, without layout params derived from
    // a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStoreSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, so the root is added at most once, below.
    View root = inflater.inflate(R.layout.activity_store_search, parent, false);
    // With this flag true, parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStoreSearchBinding bind(@NonNull View rootView) {
    // On the first missing child, leave the block and report its ID.
    int id;
    missingId: {
      id = R.id.fragment_store_search;
      FragmentContainerView fragmentStoreSearch = ViewBindings.findChildViewById(rootView, id);
      if (fragmentStoreSearch == null) {
        break missingId;
      }

      // The cast accepts only a ConstraintLayout root; another root type throws
      // ClassCastException.
      return new ActivityStoreSearchBinding((ConstraintLayout) rootView, fragmentStoreSearch);
    }
    // id was declared before the block so it survives the break; getResourceName expands it to the
    // full name ending in id/fragment_store_search.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
