/*
 * Wraps the cart detail activity layout in a typed holder whose single required child is a
 * FragmentContainerView. Callers either inflate through one of two overloads or pass an existing
 * view to bind. Every path reaches bind, which resolves the child by ID and pairs it with the
 * ConstraintLayout root.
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

public final class ActivityCartDetailBinding implements ViewBinding {
    /**
     * Never null once a holder exists, because bind throws rather than construct one without it.
     */
    public final FragmentContainerView fragmentCartDetail;
    private final ConstraintLayout rootView;

    private ActivityCartDetailBinding(ConstraintLayout rootView, FragmentContainerView fragmentCartDetail) {
        this.rootView = rootView;
        this.fragmentCartDetail = fragmentCartDetail;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityCartDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCartDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only provides layout params; attachToParent is applied in the next step, not
        // by the inflater.
        View root = inflater.inflate(R.layout.activity_cart_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCartDetailBinding bind(@NonNull View rootView) {
        // This searches beneath rootView for the ID and returns null when the layout lacks that
        // view.
        FragmentContainerView fragmentCartDetail = (FragmentContainerView) ViewBindings.findChildViewById(rootView, R.id.fragment_cart_detail);
        if (fragmentCartDetail != null) {
            return new ActivityCartDetailBinding((ConstraintLayout) rootView, fragmentCartDetail);
        }
        // The message names the missing resource, so a layout edited without this container fails
        // loudly on bind.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.fragment_cart_detail)));
    }
}
