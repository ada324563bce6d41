/*
 * Holds the common bottom layout, a ConstraintLayout with two ShapeView children and an image
 * view, each kept in a public final field after one lookup. inflate creates the tree and sends it
 * to bind, which can also be called directly on an existing tree. The root is cast to
 * ConstraintLayout, so the layout file must keep that root class.
 */
package com.norbelor.modisoftrewards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norbelor.modisoftrewards.R;
import com.norbelor.modisoftrewards.controls.shape_view.ShapeView;

public final class LayoutCommonBottomViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeView shape1;

  @NonNull
  public final ShapeView shape2;

  @NonNull
  public final ImageView topImageView;

  private LayoutCommonBottomViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeView shape1, @NonNull ShapeView shape2, @NonNull ImageView topImageView) {
    this.rootView = rootView;
    this.shape1 = shape1;
    this.shape2 = shape2;
    this.topImageView = topImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCommonBottomViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's XML layout attributes are not turned into layout
    // parameters, and the view is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCommonBottomViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_common_bottom_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCommonBottomViewBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // shape1 is checked before shape2 and top_image_view, so when several of them are absent the
    // error names shape1.
    missingId: {
      id = R.id.shape1;
      ShapeView shape1 = ViewBindings.findChildViewById(rootView, id);
      if (shape1 == null) {
        break missingId;
      }

      id = R.id.shape2;
      ShapeView shape2 = ViewBindings.findChildViewById(rootView, id);
      if (shape2 == null) {
        break missingId;
      }

      id = R.id.top_image_view;
      ImageView topImageView = ViewBindings.findChildViewById(rootView, id);
      if (topImageView == null) {
        break missingId;
      }

      return new LayoutCommonBottomViewBinding((ConstraintLayout) rootView, shape1, shape2,
          topImageView);
    }
    // getResourceName turns the int ID back into its full package:type/entry name for the message;
    // it runs only on this failure path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
