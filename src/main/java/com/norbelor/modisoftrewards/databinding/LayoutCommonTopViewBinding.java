/*
 * Holds the common top layout, a ConstraintLayout with a logo image, a skip button, tagline and
 * version text views and a top shape image. Each child is found once and kept in a public final
 * field. The inflate overloads build the tree and pass it to bind, and bind alone can wrap an
 * existing tree. The five lookups run in a set order, and a holder is returned only when all of
 * them succeed, so no field is ever null.
 */
package com.norbelor.modisoftrewards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norbelor.modisoftrewards.R;

public final class LayoutCommonTopViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView logoImageView;

  @NonNull
  public final Button skipButton;

  @NonNull
  public final TextView taglineTextView;

  @NonNull
  public final ImageView topShapeImageView;

  @NonNull
  public final TextView versionTextView;

  private LayoutCommonTopViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView logoImageView, @NonNull Button skipButton,
      @NonNull TextView taglineTextView, @NonNull ImageView topShapeImageView,
      @NonNull TextView versionTextView) {
    this.rootView = rootView;
    this.logoImageView = logoImageView;
    this.skipButton = skipButton;
    this.taglineTextView = taglineTextView;
    this.topShapeImageView = topShapeImageView;
    this.versionTextView = versionTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // This is the exact view handed to bind; it is attached to a parent only if inflate was asked
    // to do so.
    return rootView;
  }

  @NonNull
  public static LayoutCommonTopViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCommonTopViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater. With a non-null parent the inflater only
    // derives layout parameters, and attaching is left to the addView call, which needs parent to
    // be non-null.
    View root = inflater.inflate(R.layout.layout_common_top_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCommonTopViewBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.logo_image_view;
      ImageView logoImageView = ViewBindings.findChildViewById(rootView, id);
      if (logoImageView == null) {
        break missingId;
      }

      id = R.id.skip_button;
      // The lookup result is cast to Button on assignment, so a view of an unrelated class with
      // this ID fails with ClassCastException instead of the missing-view error.
      Button skipButton = ViewBindings.findChildViewById(rootView, id);
      if (skipButton == null) {
        break missingId;
      }

      id = R.id.tagline_text_view;
      TextView taglineTextView = ViewBindings.findChildViewById(rootView, id);
      if (taglineTextView == null) {
        break missingId;
      }

      id = R.id.top_shape_image_view;
      ImageView topShapeImageView = ViewBindings.findChildViewById(rootView, id);
      if (topShapeImageView == null) {
        break missingId;
      }

      id = R.id.version_text_view;
      TextView versionTextView = ViewBindings.findChildViewById(rootView, id);
      if (versionTextView == null) {
        break missingId;
      }

      // Reached only after all five checks pass; the cast then requires the root to be a
      // ConstraintLayout.
      return new LayoutCommonTopViewBinding((ConstraintLayout) rootView, logoImageView, skipButton,
          taglineTextView, topShapeImageView, versionTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
