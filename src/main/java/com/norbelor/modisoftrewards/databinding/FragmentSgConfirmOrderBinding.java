/*
 * Wraps the fragment_sg_confirm_order layout: a root ConstraintLayout with a RecyclerView, a
 * CustomNavBarView, an ImageView, a CustomEditTextView and a LinearLayout exposed as final fields.
 * Either inflate overload builds the view tree and passes its root to bind. bind finds the five
 * children by id in a fixed order and returns a binding holding all of them, or throws naming the
 * first that is absent. getRoot returns the same ConstraintLayout that bind was given.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norbelor.modisoftrewards.R;
import com.norbelor.modisoftrewards.activities.dashboard.common_bar_view.custom_nav_bar_view.CustomNavBarView;
import com.norbelor.modisoftrewards.controls.edittexts.CustomEditTextView;

public final class FragmentSgConfirmOrderBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout so callers of getRoot need no cast; the narrowing happens once in
   * bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView confirmOrderRecyclerView;

  @NonNull
  public final CustomNavBarView customNavBarView;

  @NonNull
  public final ImageView scanImageView;

  @NonNull
  public final CustomEditTextView searchCustomEditTextView;

  @NonNull
  public final LinearLayout topSectionView;

  private FragmentSgConfirmOrderBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView confirmOrderRecyclerView, @NonNull CustomNavBarView customNavBarView,
      @NonNull ImageView scanImageView, @NonNull CustomEditTextView searchCustomEditTextView,
      @NonNull LinearLayout topSectionView) {
    this.rootView = rootView;
    this.confirmOrderRecyclerView = confirmOrderRecyclerView;
    this.customNavBarView = customNavBarView;
    this.scanImageView = scanImageView;
    this.searchCustomEditTextView = searchCustomEditTextView;
    this.topSectionView = topSectionView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSgConfirmOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSgConfirmOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the inflated root rather than parent because attachToRoot is false. With true,
    // LayoutInflater would return parent and bind would search the wrong view.
    View root = inflater.inflate(R.layout.fragment_sg_confirm_order, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, since addView is called on it
      // without a check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSgConfirmOrderBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.confirm_order_recycler_view;
      RecyclerView confirmOrderRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (confirmOrderRecyclerView == null) {
        break missingId;
      }

      id = R.id.custom_nav_bar_view;
      CustomNavBarView customNavBarView = ViewBindings.findChildViewById(rootView, id);
      if (customNavBarView == null) {
        break missingId;
      }

      id = R.id.scan_image_view;
      ImageView scanImageView = ViewBindings.findChildViewById(rootView, id);
      if (scanImageView == null) {
        break missingId;
      }

      id = R.id.search_custom_edit_text_view;
      // findChildViewById is generic, so its result is checked against CustomEditTextView on
      // assignment. A view of another type under this id would throw ClassCastException instead of
      // breaking out.
      CustomEditTextView searchCustomEditTextView = ViewBindings.findChildViewById(rootView, id);
      if (searchCustomEditTextView == null) {
        break missingId;
      }

      id = R.id.top_section_view;
      LinearLayout topSectionView = ViewBindings.findChildViewById(rootView, id);
      if (topSectionView == null) {
        break missingId;
      }

      return new FragmentSgConfirmOrderBinding((ConstraintLayout) rootView, confirmOrderRecyclerView,
          customNavBarView, scanImageView, searchCustomEditTextView, topSectionView);
    }
    // getResourceName yields the full package:type/name string, so a missing top_section_view
    // gives a message ending in id/top_section_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
