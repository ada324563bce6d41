/*
 * Gives typed access to the navigation bar layout: a LinearLayout root with an ImageView, a badge
 * TextView, an ImageButton, a second ImageView, a RelativeLayout and a title TextView. Every
 * inflation goes through bind, which resolves the six children by id in a fixed order. It
 * constructs the holder only when all six are present; otherwise it throws with the name of the
 * first missing id. Once a holder is returned, its fields are final and never null.
 */
package com.norbelor.modisoftrewards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norbelor.modisoftrewards.R;

public final class LayoutCustomNavBarViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView backButton;

    @NonNull
    public final TextView badgeTextView;

    /**
     * Here first_button must be an ImageButton, while the same id name in the alert layout is a
     * Button. This works because each bind searches only under its own root.
     */
    @NonNull
    public final ImageButton firstButton;

    @NonNull
    public final ImageView secondButtonImageView;

    @NonNull
    public final RelativeLayout secondView;

    @NonNull
    public final TextView titleTextView;

    private LayoutCustomNavBarViewBinding(@NonNull LinearLayout rootView,
                                          @NonNull ImageView backButton, @NonNull TextView badgeTextView,
                                          @NonNull ImageButton firstButton, @NonNull ImageView secondButtonImageView,
                                          @NonNull RelativeLayout secondView, @NonNull TextView titleTextView) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.badgeTextView = badgeTextView;
        this.firstButton = firstButton;
        this.secondButtonImageView = secondButtonImageView;
        this.secondView = secondView;
        this.titleTextView = titleTextView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LayoutCustomNavBarViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root is detached and has no layout params from a
        // container until the caller attaches it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutCustomNavBarViewBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_custom_nav_bar_view, parent, false);
        // Attaching is separate from inflation and requires a non-null parent; a null parent
        // throws NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutCustomNavBarViewBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the first missing view can be reported by name.
        int id;

        missingId:
        {
            // The order only affects errors: the message names the earliest absent id in this
            // sequence. For example, if back_button and title_text_view are both missing,
            // back_button is reported.
            id = R.id.back_button;
            ImageView backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.badge_text_view;
            TextView badgeTextView = ViewBindings.findChildViewById(rootView, id);
            if (badgeTextView == null) {
                break missingId;
            }

            id = R.id.first_button;
            ImageButton firstButton = ViewBindings.findChildViewById(rootView, id);
            if (firstButton == null) {
                break missingId;
            }

            id = R.id.second_button_image_view;
            ImageView secondButtonImageView = ViewBindings.findChildViewById(rootView, id);
            if (secondButtonImageView == null) {
                break missingId;
            }

            id = R.id.second_view;
            RelativeLayout secondView = ViewBindings.findChildViewById(rootView, id);
            if (secondView == null) {
                break missingId;
            }

            id = R.id.title_text_view;
            TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
            if (titleTextView == null) {
                break missingId;
            }

            // Runs only after all six lookups succeed. The root must be a LinearLayout, or this
            // cast throws ClassCastException.
            return new LayoutCustomNavBarViewBinding((LinearLayout) rootView, backButton, badgeTextView,
                    firstButton, secondButtonImageView, secondView, titleTextView);
        }
        // id holds the failed lookup, and getResourceName expands it to a full name ending in id/
        // plus the entry; that name becomes the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
