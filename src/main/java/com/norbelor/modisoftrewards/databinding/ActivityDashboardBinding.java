/*
 * Holds typed references into one inflated activity_dashboard view tree. Both inflate overloads
 * end in bind, and bind can also take a tree inflated elsewhere. bind returns a binding only when
 * every required child is found below the root, and throws otherwise. All fields are final and set
 * once by the private constructor, so a binding always points at the same views.
 */
package com.norbelor.modisoftrewards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.norbelor.modisoftrewards.R;
import np.com.susanthapa.curved_bottom_navigation.CurvedBottomNavigationView;

/**
 * Binding for activity_dashboard: the ViewPager2 that holds the five tab fragments and the curved
 * bottom navigation that switches between them.
 */
public final class ActivityDashboardBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the given root to ConstraintLayout, so a root of any other
   * type throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewPager2 dashboardPager;

  @NonNull
  public final CurvedBottomNavigationView navView;

  private ActivityDashboardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewPager2 dashboardPager, @NonNull CurvedBottomNavigationView navView) {
    this.rootView = rootView;
    this.dashboardPager = dashboardPager;
    this.navView = navView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout params from, so the root's
    // layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, so the root is added at most once, below.
    View root = inflater.inflate(R.layout.activity_dashboard, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDashboardBinding bind(@NonNull View rootView) {
    // On the first missing child, leave the block and report its ID.
    int id;
    missingId: {
      id = R.id.dashboard_pager;
      ViewPager2 dashboardPager = ViewBindings.findChildViewById(rootView, id);
      if (dashboardPager == null) {
        break missingId;
      }

      // Reached only after dashboard_pager is found. If both children are missing, the exception
      // names dashboard_pager, since id still holds that first ID.
      id = R.id.nav_view;
      CurvedBottomNavigationView navView = ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
        break missingId;
      }

      return new ActivityDashboardBinding((ConstraintLayout) rootView, dashboardPager, navView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
