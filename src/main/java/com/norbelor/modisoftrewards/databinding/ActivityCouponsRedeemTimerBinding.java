/*
 * Wraps the coupons redeem timer activity layout in a holder with its ConstraintLayout root and a
 * single required FragmentContainerView. Callers inflate through either overload, or pass an
 * existing view to bind, and all paths end in bind. bind resolves the container by ID and throws
 * if it cannot be found.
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

public final class ActivityCouponsRedeemTimerBinding implements ViewBinding {
    /**
     * Never null in any instance, since no holder is built without it.
     */
    public final FragmentContainerView fragmentCouponsRedeemTimer;
    private final ConstraintLayout rootView;

    private ActivityCouponsRedeemTimerBinding(ConstraintLayout rootView, FragmentContainerView fragmentCouponsRedeemTimer) {
        this.rootView = rootView;
        this.fragmentCouponsRedeemTimer = fragmentCouponsRedeemTimer;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityCouponsRedeemTimerBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attach, so the root's layout_* attributes are not
        // turned into LayoutParams.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCouponsRedeemTimerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is given only for LayoutParams; attachment is deferred to the branch below so
        // it happens at most once.
        View root = inflater.inflate(R.layout.activity_coupons_redeem_timer, parent, false);
        if (attachToParent) {
            // parent must not be null when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCouponsRedeemTimerBinding bind(@NonNull View rootView) {
        // This searches the subtree under rootView and returns null if the ID is absent.
        FragmentContainerView fragmentCouponsRedeemTimer = (FragmentContainerView) ViewBindings.findChildViewById(rootView, R.id.fragment_coupons_redeem_timer);
        if (fragmentCouponsRedeemTimer != null) {
            // The cast throws ClassCastException if the root is not a ConstraintLayout.
            return new ActivityCouponsRedeemTimerBinding((ConstraintLayout) rootView, fragmentCouponsRedeemTimer);
        }
        // This reports the missing ID by resource entry name, for example the container's name
        // rather than its integer value.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.fragment_coupons_redeem_timer)));
    }
}
