package com.norbelor.modisoftrewards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norbelor.modisoftrewards.R;
import com.norbelor.modisoftrewards.activities.dashboard.common_bar_view.custom_nav_bar_view.CustomNavBarView;

/**
 * A view holder class to hold a reference to the inflated root layout view
 * as well as references to all UI components that have a defined ID in the layout XML.
 * <p>
 * The root element is a {@link ConstraintLayout}, and a reference to it is returned
 * via {@code getRoot()} method.
 */
public final class FragmentConfirmOrderBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final RecyclerView confirmOrderRecyclerView;
    @NonNull
    public final CustomNavBarView customNavBarView;

    /**
     * Only bind() calls this constructor, after both lookups return non-null views.
     */
    private FragmentConfirmOrderBinding(@NonNull ConstraintLayout rootView,
                                        @NonNull RecyclerView confirmOrderRecyclerView,
                                        @NonNull CustomNavBarView customNavBarView) {
        this.rootView = rootView;
        this.confirmOrderRecyclerView = confirmOrderRecyclerView;
        this.customNavBarView = customNavBarView;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentConfirmOrderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentConfirmOrderBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only shapes the root's layout params. Attaching happens below, and only when
        // attachToParent is true, in which case parent must be non-null.
        View root = inflater.inflate(R.layout.fragment_confirm_order, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentConfirmOrderBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its ID kept for the error message.
        int id;
        missingId:
        {
            // The lookups run in field order. If both views are missing, the recycler view's ID is
            // the one reported.
            id = R.id.confirm_order_recycler_view;
            RecyclerView confirmOrderRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (confirmOrderRecyclerView == null) {
                break missingId;
            }

            // This ID also appears in other layouts. The search is scoped to rootView, so it only
            // finds the bar inside this layout.
            id = R.id.custom_nav_bar_view;
            CustomNavBarView customNavBarView = ViewBindings.findChildViewById(rootView, id);
            if (customNavBarView == null) {
                break missingId;
            }

            // The cast throws ClassCastException if rootView is not a ConstraintLayout.
            return new FragmentConfirmOrderBinding((ConstraintLayout) rootView,
                    confirmOrderRecyclerView, customNavBarView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
