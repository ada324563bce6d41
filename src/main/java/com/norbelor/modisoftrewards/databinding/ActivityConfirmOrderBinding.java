/*
 * Exposes the confirm order activity layout through a typed holder: a ConstraintLayout root plus
 * one required FragmentContainerView. Creation always goes through bind, either directly for an
 * existing view or after one of the inflate overloads builds the tree. bind either succeeds with
 * both views or throws.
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

public final class ActivityConfirmOrderBinding implements ViewBinding {
    /**
     * Set only in the constructor, and never null, because bind checks for it first.
     */
    public final FragmentContainerView fragmentConfirmOrder;
    private final ConstraintLayout rootView;

    private ActivityConfirmOrderBinding(ConstraintLayout rootView, FragmentContainerView fragmentConfirmOrder) {
        this.rootView = rootView;
        this.fragmentConfirmOrder = fragmentConfirmOrder;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityConfirmOrderBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent means no LayoutParams are generated from a container and no attach happens.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityConfirmOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflater from attaching, so the root is added at most once, by
        // the branch below.
        View root = inflater.inflate(R.layout.activity_confirm_order, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityConfirmOrderBinding bind(@NonNull View rootView) {
        FragmentContainerView fragmentConfirmOrder = (FragmentContainerView) ViewBindings.findChildViewById(rootView, R.id.fragment_confirm_order);
        if (fragmentConfirmOrder != null) {
            // The root must be a ConstraintLayout for this cast to succeed.
            return new ActivityConfirmOrderBinding((ConstraintLayout) rootView, fragmentConfirmOrder);
        }
        // The message is built from the resource entry name of the ID that was not found.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.fragment_confirm_order)));
    }
}
