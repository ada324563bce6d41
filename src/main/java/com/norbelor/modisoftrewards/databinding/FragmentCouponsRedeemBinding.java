/*
 * Holds typed references to the views of the coupon-redeem layout: a nav bar, a deal image, a
 * description and message text, a top section, and two action buttons. inflate builds the layout
 * and passes its root to bind, which can also take an existing root. bind checks seven child IDs
 * in order and throws a NullPointerException naming the first missing one. Only when all are found
 * does it cast the root to ConstraintLayout and call the private constructor.
 */
package com.norbelor.modisoftrewards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norbelor.modisoftrewards.R;
import com.norbelor.modisoftrewards.activities.dashboard.common_bar_view.custom_nav_bar_view.CustomNavBarView;
import com.norbelor.modisoftrewards.activities.dashboard.primary_action_button.PrimaryActionButton;
import com.norbelor.modisoftrewards.controls.custom_image_view.CustomImageView;

/**
 * A view holder class to hold a reference to the inflated root layout view
 * as well as references to all UI components that have a defined ID in the layout XML.
 * <p>
 * The root element is a {@link ConstraintLayout}, and a reference to it is returned
 * via {@code getRoot()} method.
 */
public final class FragmentCouponsRedeemBinding implements ViewBinding {
    /**
     * Exposed only via getRoot. It is the view bind searched, and it must be a ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final TextView couponDescTextView;
    @NonNull
    public final CustomNavBarView customNavBarView;
    @NonNull
    public final CustomImageView dealCustomImageView;
    @NonNull
    public final TextView messageTextView;
    /**
     * notReadyButton and readyButton share a type, so swapped IDs in bind would compile and wire
     * each field to the other button.
     */
    @NonNull
    public final PrimaryActionButton notReadyButton;
    @NonNull
    public final PrimaryActionButton readyButton;
    @NonNull
    public final ConstraintLayout topSectionView;

    /**
     * Private, so only bind constructs it, after every lookup has returned a view. The parameter
     * order must match the call in bind.
     */
    private FragmentCouponsRedeemBinding(@NonNull ConstraintLayout rootView,
                                         @NonNull TextView couponDescTextView,
                                         @NonNull CustomNavBarView customNavBarView,
                                         @NonNull CustomImageView dealCustomImageView,
                                         @NonNull TextView messageTextView,
                                         @NonNull PrimaryActionButton notReadyButton,
                                         @NonNull PrimaryActionButton readyButton,
                                         @NonNull ConstraintLayout topSectionView) {
        this.rootView = rootView;
        this.couponDescTextView = couponDescTextView;
        this.customNavBarView = customNavBarView;
        this.dealCustomImageView = dealCustomImageView;
        this.messageTextView = messageTextView;
        this.notReadyButton = notReadyButton;
        this.readyButton = readyButton;
        this.topSectionView = topSectionView;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Passes no parent, so the root's XML layout params are dropped and the caller must attach the
     * root.
     */
    @NonNull
    public static FragmentCouponsRedeemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false, since parent.addView is called
     * otherwise.
     */
    @NonNull
    public static FragmentCouponsRedeemBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent,
                                                       boolean attachToParent) {
        // attachToRoot is false so the layout's root is returned, while parent still supplies its
        // layout params. Attaching is done by hand next.
        View root = inflater.inflate(R.layout.fragment_coupons_redeem, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws ClassCastException if the root is not a ConstraintLayout, or NullPointerException if
     * any of the seven IDs is absent.
     */
    @NonNull
    public static FragmentCouponsRedeemBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its ID kept for the error message.
        int id;
        // Lookups follow field order, so with both deal_custom_image_view and ready_button
        // missing, only deal_custom_image_view is named.
        missingId:
        {
            id = R.id.coupon_desc_text_view;
            TextView couponDescTextView = ViewBindings.findChildViewById(rootView, id);
            if (couponDescTextView == null) {
                break missingId;
            }

            id = R.id.custom_nav_bar_view;
            CustomNavBarView customNavBarView = ViewBindings.findChildViewById(rootView, id);
            if (customNavBarView == null) {
                break missingId;
            }

            id = R.id.deal_custom_image_view;
            CustomImageView dealCustomImageView = ViewBindings.findChildViewById(rootView, id);
            if (dealCustomImageView == null) {
                break missingId;
            }

            id = R.id.message_text_view;
            TextView messageTextView = ViewBindings.findChildViewById(rootView, id);
            if (messageTextView == null) {
                break missingId;
            }

            id = R.id.not_ready_button;
            PrimaryActionButton notReadyButton = ViewBindings.findChildViewById(rootView, id);
            if (notReadyButton == null) {
                break missingId;
            }

            id = R.id.ready_button;
            PrimaryActionButton readyButton = ViewBindings.findChildViewById(rootView, id);
            if (readyButton == null) {
                break missingId;
            }

            id = R.id.top_section_view;
            // topSectionView has the same type as the root, but it is a separate view found by its
            // own ID among the root's descendants.
            ConstraintLayout topSectionView = ViewBindings.findChildViewById(rootView, id);
            if (topSectionView == null) {
                break missingId;
            }

            return new FragmentCouponsRedeemBinding((ConstraintLayout) rootView, couponDescTextView,
                    customNavBarView, dealCustomImageView, messageTextView, notReadyButton,
                    readyButton, topSectionView);
        }
        // Reached only via a break, so id holds the failed lookup. A missing ready button gives a
        // name ending in id/ready_button.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
