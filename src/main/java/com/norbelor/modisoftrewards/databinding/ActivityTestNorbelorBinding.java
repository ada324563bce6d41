/*
 * Wraps the activity_test_norbelor layout, whose root is a RelativeLayout with no child views
 * exposed. Both inflate overloads end in bind, which only checks for null and casts.
 */
package com.norbelor.modisoftrewards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norbelor.modisoftrewards.R;

public final class ActivityTestNorbelorBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private ActivityTestNorbelorBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTestNorbelorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTestNorbelorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters here, but attaching is left to the addView call below,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_test_norbelor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTestNorbelorBinding bind(@NonNull View rootView) {
    // There are no child IDs to look up, so the only check in bind is an explicit null check on
    // the root itself.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a RelativeLayout throws ClassCastException at this cast.
    return new ActivityTestNorbelorBinding((RelativeLayout) rootView);
  }
}
