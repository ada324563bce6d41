/*
 * Gives typed access to the change email or phone activity layout: its ConstraintLayout root and
 * one required FragmentContainerView. inflate builds the view tree and delegates to bind. bind can
 * also take a view inflated elsewhere, and in both cases it checks that the container exists
 * before constructing the holder.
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

public final class ActivityChangeEmailOrPhoneBinding implements ViewBinding {
    public final FragmentContainerView fragmentChangeEmailOrPhone;
    private final ConstraintLayout rootView;

    private ActivityChangeEmailOrPhoneBinding(ConstraintLayout rootView, FragmentContainerView fragmentChangeEmailOrPhone) {
        this.rootView = rootView;
        this.fragmentChangeEmailOrPhone = fragmentChangeEmailOrPhone;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityChangeEmailOrPhoneBinding inflate(@NonNull LayoutInflater inflater) {
        // This overload uses a null parent and no attach, so the root receives no container layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityChangeEmailOrPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is kept out of the inflater call so that attaching, when requested,
        // happens exactly once through addView below.
        View root = inflater.inflate(R.layout.activity_change_email_or_phone, parent, false);
        if (attachToParent) {
            // This throws if attachToParent is true and parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityChangeEmailOrPhoneBinding bind(@NonNull View rootView) {
        FragmentContainerView fragmentChangeEmailOrPhone = (FragmentContainerView) ViewBindings.findChildViewById(rootView, R.id.fragment_change_email_or_phone);
        if (fragmentChangeEmailOrPhone != null) {
            // The cast assumes the layout's top element is a ConstraintLayout.
            return new ActivityChangeEmailOrPhoneBinding((ConstraintLayout) rootView, fragmentChangeEmailOrPhone);
        }
        // The exception reports the resource entry name of the absent container, rather than a raw
        // integer.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.fragment_change_email_or_phone)));
    }
}
