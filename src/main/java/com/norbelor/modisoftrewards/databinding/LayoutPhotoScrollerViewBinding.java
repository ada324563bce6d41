/*
 * Wraps the photo-scroller layout, a LinearLayout root holding a TabLayout and a ViewPager, and
 * exposes both as typed fields. The inflate methods create the hierarchy and pass it to bind,
 * which finds both children before constructing the binding. The binding only holds references; it
 * sets no adapter and links the tabs to the pager in no way, leaving that to the caller.
 */
package com.norbelor.modisoftrewards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.norbelor.modisoftrewards.R;

public final class LayoutPhotoScrollerViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout photoScrollerTabLayout;

  @NonNull
  public final ViewPager photoScrollerViewPager;

  private LayoutPhotoScrollerViewBinding(@NonNull LinearLayout rootView,
      @NonNull TabLayout photoScrollerTabLayout, @NonNull ViewPager photoScrollerViewPager) {
    this.rootView = rootView;
    this.photoScrollerTabLayout = photoScrollerTabLayout;
    this.photoScrollerViewPager = photoScrollerViewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPhotoScrollerViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent with attaching off, so the root has no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPhotoScrollerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never delegated to the inflater; addView below does it on request and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_photo_scroller_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPhotoScrollerViewBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.photo_scroller_tab_layout;
      // The tab layout is checked first, so when both views are missing the message names
      // photo_scroller_tab_layout.
      TabLayout photoScrollerTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (photoScrollerTabLayout == null) {
        break missingId;
      }

      id = R.id.photo_scroller_view_pager;
      // A view found under this ID that is not a ViewPager throws a ClassCastException at this
      // assignment.
      ViewPager photoScrollerViewPager = ViewBindings.findChildViewById(rootView, id);
      if (photoScrollerViewPager == null) {
        break missingId;
      }

      // Requires a LinearLayout root, matching getRoot.
      return new LayoutPhotoScrollerViewBinding((LinearLayout) rootView, photoScrollerTabLayout,
          photoScrollerViewPager);
    }
    // id holds the failed lookup's ID, which is turned into a readable resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
