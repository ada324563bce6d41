/*
 * Binds the activity_web_view layout to a ConstraintLayout root and one FragmentContainerView
 * field. The inflate overloads inflate the layout, optionally attach it, and then call bind. bind
 * locates the container by ID and throws a NullPointerException naming the ID if it is not in the
 * tree.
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

public final class ActivityWebViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView fragmentWebView;

  private ActivityWebViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView fragmentWebView) {
    this.rootView = rootView;
    this.fragmentWebView = fragmentWebView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets the parent provide layout parameters while keeping
    // attachment under the flag below. That flag needs a non-null parent when it is true.
    View root = inflater.inflate(R.layout.activity_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebViewBinding bind(@NonNull View rootView) {
    // On the first missing child, leave the block and report its ID.
    int id;
    missingId: {
      id = R.id.fragment_web_view;
      FragmentContainerView fragmentWebView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentWebView == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so the inflated layout must use that type at its
      // top.
      return new ActivityWebViewBinding((ConstraintLayout) rootView, fragmentWebView);
    }
    // id holds the ID that was last looked up, which is the failed one, so the message points at
    // the missing container.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
