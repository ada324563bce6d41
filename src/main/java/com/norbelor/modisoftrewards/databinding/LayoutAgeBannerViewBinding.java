/*
 * Binds the layout_age_banner_view layout: a FrameLayout root holding a ShapeView and two text
 * views for the age heading and value. Both inflate overloads hand the new root to bind, which
 * finds age_heading_text_view, age_value_text_view and shape_view in that order and throws on the
 * first that is missing.
 */
package com.norbelor.modisoftrewards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norbelor.modisoftrewards.R;
import com.norbelor.modisoftrewards.controls.shape_view.ShapeView;

public final class LayoutAgeBannerViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView ageHeadingTextView;

  @NonNull
  public final TextView ageValueTextView;

  @NonNull
  public final ShapeView shapeView;

  private LayoutAgeBannerViewBinding(@NonNull FrameLayout rootView,
      @NonNull TextView ageHeadingTextView, @NonNull TextView ageValueTextView,
      @NonNull ShapeView shapeView) {
    this.rootView = rootView;
    this.ageHeadingTextView = ageHeadingTextView;
    this.ageValueTextView = ageValueTextView;
    this.shapeView = shapeView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAgeBannerViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument overload with no parent and attachToParent false, so the result is
    // detached and the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAgeBannerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_age_banner_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAgeBannerViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block is exited either by returning the finished binding or by break, which
    // leaves id on the missing view. For example, a layout lacking shape_view gets past both text
    // views and fails with that name.
    missingId: {
      id = R.id.age_heading_text_view;
      TextView ageHeadingTextView = ViewBindings.findChildViewById(rootView, id);
      if (ageHeadingTextView == null) {
        break missingId;
      }

      id = R.id.age_value_text_view;
      TextView ageValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (ageValueTextView == null) {
        break missingId;
      }

      id = R.id.shape_view;
      ShapeView shapeView = ViewBindings.findChildViewById(rootView, id);
      if (shapeView == null) {
        break missingId;
      }

      // The root must be a FrameLayout, otherwise this cast throws ClassCastException.
      return new LayoutAgeBannerViewBinding((FrameLayout) rootView, ageHeadingTextView,
          ageValueTextView, shapeView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
