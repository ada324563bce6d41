/*
 * Binds the change password activity layout, exposing its ConstraintLayout root and the one
 * FragmentContainerView it requires. Both inflate overloads create the tree, attach it only if
 * asked, and then call bind. bind checks the container by ID and throws when it is absent, so any
 * holder it returns is complete.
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

public final class ActivityChangePasswordBinding implements ViewBinding {
    /**
     * Guaranteed non-null, since bind refuses to construct a holder without it.
     */
    public final FragmentContainerView fragmentChangePassword;
    private final ConstraintLayout rootView;

    private ActivityChangePasswordBinding(ConstraintLayout rootView, FragmentContainerView fragmentChangePassword) {
        this.rootView = rootView;
        this.fragmentChangePassword = fragmentChangePassword;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent argument gives the root correct LayoutParams, but the inflater never attaches
        // it. Attaching is left to the conditional below.
        View root = inflater.inflate(R.layout.activity_change_password, parent, false);
        if (attachToParent) {
            // parent must be non-null here, or this call throws a NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityChangePasswordBinding bind(@NonNull View rootView) {
        // This looks for the ID among rootView's descendants and yields null if no view carries
        // it.
        FragmentContainerView fragmentChangePassword = (FragmentContainerView) ViewBindings.findChildViewById(rootView, R.id.fragment_change_password);
        if (fragmentChangePassword != null) {
            return new ActivityChangePasswordBinding((ConstraintLayout) rootView, fragmentChangePassword);
        }
        // This fails immediately with the missing view's resource name, instead of letting a null
        // surface later in a fragment transaction.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.fragment_change_password)));
    }
}
