/*
 * Provides typed access to the coupons redeem activity layout: a ConstraintLayout root and one
 * FragmentContainerView that must exist. Both inflate paths delegate to bind after inflating and
 * optionally attaching. bind can also wrap a view tree created elsewhere, and it throws rather
 * than return a holder missing the container.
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

public final class ActivityCouponsRedeemBinding implements ViewBinding {
    /**
     * Non-null by construction, because bind's check precedes the constructor call.
     */
    public final FragmentContainerView fragmentCouponsRedeem;
    private final ConstraintLayout rootView;

    private ActivityCouponsRedeemBinding(ConstraintLayout rootView, FragmentContainerView fragmentCouponsRedeem) {
        this.rootView = rootView;
        this.fragmentCouponsRedeem = fragmentCouponsRedeem;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityCouponsRedeemBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses a null parent, so the root is neither attached nor given container LayoutParams.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCouponsRedeemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // False here keeps attaching in one place, the conditional addView below, so the view is
        // never added twice.
        View root = inflater.inflate(R.layout.activity_coupons_redeem, parent, false);
        if (attachToParent) {
            // This dereferences parent, so a null parent with attachToParent true throws.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCouponsRedeemBinding bind(@NonNull View rootView) {
        FragmentContainerView fragmentCouponsRedeem = (FragmentContainerView) ViewBindings.findChildViewById(rootView, R.id.fragment_coupons_redeem);
        if (fragmentCouponsRedeem != null) {
            // This cast requires the root element to be a ConstraintLayout.
            return new ActivityCouponsRedeemBinding((ConstraintLayout) rootView, fragmentCouponsRedeem);
        }
        // The resource name in the message identifies which required view the layout is missing.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.fragment_coupons_redeem)));
    }
}
