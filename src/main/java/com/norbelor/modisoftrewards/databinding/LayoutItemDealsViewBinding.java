/*
 * Binds the item-deals layout, which holds a TabLayout and a ViewPager under a LinearLayout root.
 * inflate builds R.layout.layout_item_deals_view, and bind checks the tab layout, then the pager,
 * throwing a NullPointerException for the first one absent.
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

public final class LayoutItemDealsViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout itemDealsTabLayout;

  @NonNull
  public final ViewPager itemDealsViewPager;

  private LayoutItemDealsViewBinding(@NonNull LinearLayout rootView,
      @NonNull TabLayout itemDealsTabLayout, @NonNull ViewPager itemDealsViewPager) {
    this.rootView = rootView;
    this.itemDealsTabLayout = itemDealsTabLayout;
    this.itemDealsViewPager = itemDealsViewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemDealsViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Yields a detached root, which the caller must add to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemDealsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false so the result is the layout's root, not the parent; the manual addView
    // below requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_item_deals_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemDealsViewBinding bind(@NonNull View rootView) {
    int id;
    // If item_deals_tab_layout is found but item_deals_view_pager is not, id already holds the
    // pager's ID when the break runs, so that is the one reported.
    missingId: {
      id = R.id.item_deals_tab_layout;
      TabLayout itemDealsTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemDealsTabLayout == null) {
        break missingId;
      }

      id = R.id.item_deals_view_pager;
      ViewPager itemDealsViewPager = ViewBindings.findChildViewById(rootView, id);
      if (itemDealsViewPager == null) {
        break missingId;
      }

      // Nothing here links the tabs to the pager; the binding only holds both views.
      return new LayoutItemDealsViewBinding((LinearLayout) rootView, itemDealsTabLayout,
          itemDealsViewPager);
    }
    // getResourceName turns the int into a readable resource name, so the message shows which of
    // the two views the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
