/*
 * Binds the scan QR code layout, whose ConstraintLayout root must contain a close image, a
 * LinearLayout main view and a QRCodeView. Either inflate overload builds the hierarchy and passes
 * its root to bind, which finds the three children in a fixed order and stores them with the root
 * in final fields. If any child is missing, bind throws instead of returning a binding.
 */
package com.norbelor.modisoftrewards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norbelor.modisoftrewards.R;
import com.norbelor.modisoftrewards.activities.dashboard.qr_code_view.QRCodeView;

public final class LayoutOdScanQrCodeViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView crossImageView;

  @NonNull
  public final LinearLayout mainView;

  @NonNull
  public final QRCodeView qrCodeView;

  private LayoutOdScanQrCodeViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView crossImageView, @NonNull LinearLayout mainView,
      @NonNull QRCodeView qrCodeView) {
    this.rootView = rootView;
    this.crossImageView = crossImageView;
    this.mainView = mainView;
    this.qrCodeView = qrCodeView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOdScanQrCodeViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOdScanQrCodeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so it returns this layout's root; if attaching is
    // requested it is done below with addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_od_scan_qr_code_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOdScanQrCodeViewBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Lookups run in the order cross_image_view, main_view, qr_code_view, and the first that fails
    // decides the reported id. For example, a layout missing both main_view and qr_code_view
    // reports main_view.
    missingId: {
      id = R.id.cross_image_view;
      ImageView crossImageView = ViewBindings.findChildViewById(rootView, id);
      if (crossImageView == null) {
        break missingId;
      }

      id = R.id.main_view;
      LinearLayout mainView = ViewBindings.findChildViewById(rootView, id);
      if (mainView == null) {
        break missingId;
      }

      id = R.id.qr_code_view;
      QRCodeView qrCodeView = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed; a LinearLayout root here
      // would throw ClassCastException.
      return new LayoutOdScanQrCodeViewBinding((ConstraintLayout) rootView, crossImageView,
          mainView, qrCodeView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
