/*
 * Binds layout_qr_code_view to a CustomBarCodeView and four corner ImageViews held under a
 * ConstraintLayout root. inflate creates the tree, then bind resolves the five children one after
 * another, stopping at the first that cannot be found. Only when all five resolve does bind build
 * the binding. getRoot returns the concrete ConstraintLayout, so callers need no cast.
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
import com.norbelor.modisoftrewards.controls.custom_barcode_view.CustomBarCodeView;

public final class LayoutQrCodeViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * None of the four corner image views is optional; if any one is removed from the layout, bind
   * throws instead of returning a partial binding.
   */
  @NonNull
  public final ImageView bottomLeftImageView;

  @NonNull
  public final ImageView bottomRightImageView;

  /**
   * The one non-ImageView child; bind fetches it with the CustomBarCodeView type, so the view
   * under this id must be that class or a subclass.
   */
  @NonNull
  public final CustomBarCodeView customBarCodeView;

  @NonNull
  public final ImageView topLeftImageView;

  @NonNull
  public final ImageView topRightImageView;

  private LayoutQrCodeViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bottomLeftImageView, @NonNull ImageView bottomRightImageView,
      @NonNull CustomBarCodeView customBarCodeView, @NonNull ImageView topLeftImageView,
      @NonNull ImageView topRightImageView) {
    this.rootView = rootView;
    this.bottomLeftImageView = bottomLeftImageView;
    this.bottomRightImageView = bottomRightImageView;
    this.customBarCodeView = customBarCodeView;
    this.topLeftImageView = topLeftImageView;
    this.topRightImageView = topRightImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutQrCodeViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent for layout params but without attaching, so bind receives the layout
   * root rather than the parent; with attachToParent true, parent must not be null.
   */
  @NonNull
  public static LayoutQrCodeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_qr_code_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookup order is bottom left, bottom right, barcode, top left, top right. If only
   * top_left_image_view is absent, three lookups succeed, the fourth returns null, and the error
   * names a resource of the form package:id/top_left_image_view. The fifth lookup is never
   * attempted.
   */
  @NonNull
  public static LayoutQrCodeViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.bottom_left_image_view;
      ImageView bottomLeftImageView = ViewBindings.findChildViewById(rootView, id);
      if (bottomLeftImageView == null) {
        break missingId;
      }

      id = R.id.bottom_right_image_view;
      ImageView bottomRightImageView = ViewBindings.findChildViewById(rootView, id);
      if (bottomRightImageView == null) {
        break missingId;
      }

      id = R.id.custom_bar_code_view;
      CustomBarCodeView customBarCodeView = ViewBindings.findChildViewById(rootView, id);
      if (customBarCodeView == null) {
        break missingId;
      }

      id = R.id.top_left_image_view;
      ImageView topLeftImageView = ViewBindings.findChildViewById(rootView, id);
      if (topLeftImageView == null) {
        break missingId;
      }

      id = R.id.top_right_image_view;
      ImageView topRightImageView = ViewBindings.findChildViewById(rootView, id);
      if (topRightImageView == null) {
        break missingId;
      }

      // Fails with ClassCastException if the layout root is anything other than a
      // ConstraintLayout.
      return new LayoutQrCodeViewBinding((ConstraintLayout) rootView, bottomLeftImageView,
          bottomRightImageView, customBarCodeView, topLeftImageView, topRightImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
