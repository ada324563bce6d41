/*
 * Binds the contact us activity layout to a holder with its ConstraintLayout root and a single
 * required FragmentContainerView. Each inflate overload produces the view tree and passes it to
 * bind. bind looks up the container and constructs the holder only when it is present, and throws
 * otherwise.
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

public final class ActivityContactUsBinding implements ViewBinding {
    /**
     * Always non-null in a constructed holder.
     */
    public final FragmentContainerView fragmentContactUs;
    private final ConstraintLayout rootView;

    private ActivityContactUsBinding(ConstraintLayout rootView, FragmentContainerView fragmentContactUs) {
        this.rootView = rootView;
        this.fragmentContactUs = fragmentContactUs;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityContactUsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityContactUsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater receives the parent for LayoutParams only, because attachToParent is
        // handled manually after inflation.
        View root = inflater.inflate(R.layout.activity_contact_us, parent, false);
        if (attachToParent) {
            // If attachToParent is true with a null parent, this call throws.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityContactUsBinding bind(@NonNull View rootView) {
        // A null result here means the layout has no view with this ID beneath the root.
        FragmentContainerView fragmentContactUs = (FragmentContainerView) ViewBindings.findChildViewById(rootView, R.id.fragment_contact_us);
        if (fragmentContactUs != null) {
            // The cast fails with ClassCastException if the root is not a ConstraintLayout.
            return new ActivityContactUsBinding((ConstraintLayout) rootView, fragmentContactUs);
        }
        // The error includes the resource entry name of the missing container.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.fragment_contact_us)));
    }
}
