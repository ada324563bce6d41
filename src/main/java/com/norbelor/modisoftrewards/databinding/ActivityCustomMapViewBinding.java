/*
 * Binds the custom map view activity layout, which requires two children: a CustomNavBarView and a
 * FragmentContainerView under a ConstraintLayout root. Both inflate overloads build the tree,
 * optionally attach it, and call bind. bind checks the two children in order and builds the holder
 * only when both exist; otherwise it throws, naming the first one missing.
 */
package com.norbelor.modisoftrewards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norbelor.modisoftrewards.R;
import com.norbelor.modisoftrewards.activities.dashboard.common_bar_view.custom_nav_bar_view.CustomNavBarView;

public final class ActivityCustomMapViewBinding implements ViewBinding {
    /**
     * Both public views are non-null in any holder, because bind checks each before calling the
     * constructor.
     */
    public final CustomNavBarView customNavBarView;
    public final FragmentContainerView fragmentCustomMapView;
    private final ConstraintLayout rootView;

    private ActivityCustomMapViewBinding(ConstraintLayout rootView, CustomNavBarView customNavBarView, FragmentContainerView fragmentCustomMapView) {
        this.rootView = rootView;
        this.customNavBarView = customNavBarView;
        this.fragmentCustomMapView = fragmentCustomMapView;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityCustomMapViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCustomMapViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches; the parent only supplies LayoutParams, and attaching
        // happens once in the branch below.
        View root = inflater.inflate(R.layout.activity_custom_map_view, parent, false);
        if (attachToParent) {
            // This throws if attachToParent is true but parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCustomMapViewBinding bind(@NonNull View rootView) {
        // This holds whichever ID failed its lookup, so a single throw site can report either
        // view.
        int id;
        // The nav bar is checked first. If both views are missing, the error names
        // custom_nav_bar_view, and the container is never looked up.
        CustomNavBarView customNavBarView = (CustomNavBarView) ViewBindings.findChildViewById(rootView, R.id.custom_nav_bar_view);
        if (customNavBarView != null) {
            FragmentContainerView fragmentCustomMapView = (FragmentContainerView) ViewBindings.findChildViewById(rootView, R.id.fragment_custom_map_view);
            if (fragmentCustomMapView != null) {
                // The cast requires the layout's root to be a ConstraintLayout.
                return new ActivityCustomMapViewBinding((ConstraintLayout) rootView, customNavBarView, fragmentCustomMapView);
            }
            // Reached only when the nav bar was found but the fragment container was not.
            id = R.id.fragment_custom_map_view;
        } else {
            id = R.id.custom_nav_bar_view;
        }
        // The message carries the resource entry name of the recorded ID, so exactly one missing
        // view is reported per failure.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
