/*
 * Binds the scan screen: a navigation bar, a heading, a barcode view, a card and four corner image
 * views. bind looks up the eight children in field order and throws with the resource name of the
 * first one missing. If none is missing, it builds the binding through the private constructor.
 * Both inflate overloads inflate the layout without letting the inflater attach it, then call
 * bind.
 */
package com.norbelor.modisoftrewards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.norbelor.modisoftrewards.R;
import com.norbelor.modisoftrewards.activities.dashboard.common_bar_view.custom_nav_bar_view.CustomNavBarView;
import com.norbelor.modisoftrewards.controls.custom_barcode_view.CustomBarCodeView;

public final class FragmentScanBinding implements ViewBinding {
  /**
   * Root given to bind and returned by getRoot; bind casts it to ConstraintLayout, so the layout's
   * root must be that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound as MaterialCardView; it is the first lookup in bind, so its absence hides any later
   * missing IDs.
   */
  @NonNull
  public final MaterialCardView barCodeView;

  /**
   * One of four ImageViews looked up separately by ID; bind checks bottom-left and bottom-right
   * first, and top-left and top-right last, after the barcode, nav bar and heading.
   */
  @NonNull
  public final ImageView bottomLeftImageView;

  @NonNull
  public final ImageView bottomRightImageView;

  @NonNull
  public final CustomBarCodeView customBarCodeView;

  @NonNull
  public final CustomNavBarView customNavBarView;

  @NonNull
  public final TextView headingTextView;

  @NonNull
  public final ImageView topLeftImageView;

  @NonNull
  public final ImageView topRightImageView;

  private FragmentScanBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView barCodeView, @NonNull ImageView bottomLeftImageView,
      @NonNull ImageView bottomRightImageView, @NonNull CustomBarCodeView customBarCodeView,
      @NonNull CustomNavBarView customNavBarView, @NonNull TextView headingTextView,
      @NonNull ImageView topLeftImageView, @NonNull ImageView topRightImageView) {
    this.rootView = rootView;
    this.barCodeView = barCodeView;
    this.bottomLeftImageView = bottomLeftImageView;
    this.bottomRightImageView = bottomRightImageView;
    this.customBarCodeView = customBarCodeView;
    this.customNavBarView = customNavBarView;
    this.headingTextView = headingTextView;
    this.topLeftImageView = topLeftImageView;
    this.topRightImageView = topRightImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScanBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving attachment to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the layout root rather than parent, which bind
    // expects.
    View root = inflater.inflate(R.layout.fragment_scan, parent, false);
    if (attachToParent) {
      // Only with attachToParent true; parent must then be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScanBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks with id still set to the ID it searched. If both
    // bottom_left_image_view and top_right_image_view are missing, bind stops at the second lookup
    // and reports only bottom_left_image_view.
    missingId: {
      id = R.id.bar_code_view;
      MaterialCardView barCodeView = ViewBindings.findChildViewById(rootView, id);
      if (barCodeView == null) {
        break missingId;
      }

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
      // The generic result is cast to the variable's type at assignment, so a view of the wrong
      // class under this ID throws ClassCastException rather than being treated as missing.
      CustomBarCodeView customBarCodeView = ViewBindings.findChildViewById(rootView, id);
      if (customBarCodeView == null) {
        break missingId;
      }

      id = R.id.custom_nav_bar_view;
      CustomNavBarView customNavBarView = ViewBindings.findChildViewById(rootView, id);
      if (customNavBarView == null) {
        break missingId;
      }

      id = R.id.heading_text_view;
      TextView headingTextView = ViewBindings.findChildViewById(rootView, id);
      if (headingTextView == null) {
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

      // Reached only after all eight lookups found their views.
      return new FragmentScanBinding((ConstraintLayout) rootView, barCodeView, bottomLeftImageView,
          bottomRightImageView, customBarCodeView, customNavBarView, headingTextView,
          topLeftImageView, topRightImageView);
    }
    // Turns the failing ID into its full resource name for the message, for example
    // "com.norbelor.modisoftrewards:id/heading_text_view".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
