/*
 * Wraps the RelativeLayout root of R.layout.fragment_custom_map_view and exposes no child views,
 * so binding needs no id lookups. Both inflate overloads end in bind, which only null-checks the
 * root and casts it.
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

public final class FragmentCustomMapViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private FragmentCustomMapViewBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCustomMapViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCustomMapViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_custom_map_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCustomMapViewBinding bind(@NonNull View rootView) {
    // Casting null does not fail, so without this check a null would pass the cast and be stored
    // as the root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root view type other than RelativeLayout fails here with a ClassCastException.
    return new FragmentCustomMapViewBinding((RelativeLayout) rootView);
  }
}
