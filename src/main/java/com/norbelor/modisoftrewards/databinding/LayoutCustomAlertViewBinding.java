/*
 * Holds typed references to the seven views of the custom alert layout, which has a
 * ConstraintLayout root, so callers use fields instead of repeated id lookups. Both inflate
 * overloads end in bind. bind finds every required child by id in a fixed order and either builds
 * the holder or throws, naming the first absent id. The constructor is private, so an instance
 * exists only after every lookup has succeeded. That is why all fields can be final and non-null.
 */
package com.norbelor.modisoftrewards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norbelor.modisoftrewards.R;

public final class LayoutCustomAlertViewBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot so its declared type matches the ViewBinding
     * contract. bind casts the inflated view to ConstraintLayout, so a layout whose root is
     * another type fails there with ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final View buttonsSeparatorView;

    @NonNull
    public final Button firstButton;

    @NonNull
    public final ImageView iconImageView;

    @NonNull
    public final LinearLayout mainView;

    @NonNull
    public final Button secondButton;

    @NonNull
    public final TextView subTitleTextView;

    @NonNull
    public final TextView titleTextView;

    private LayoutCustomAlertViewBinding(@NonNull ConstraintLayout rootView,
                                         @NonNull View buttonsSeparatorView, @NonNull Button firstButton,
                                         @NonNull ImageView iconImageView, @NonNull LinearLayout mainView,
                                         @NonNull Button secondButton, @NonNull TextView subTitleTextView,
                                         @NonNull TextView titleTextView) {
        this.rootView = rootView;
        this.buttonsSeparatorView = buttonsSeparatorView;
        this.firstButton = firstButton;
        this.iconImageView = iconImageView;
        this.mainView = mainView;
        this.secondButton = secondButton;
        this.subTitleTextView = subTitleTextView;
        this.titleTextView = titleTextView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LayoutCustomAlertViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, so the root gets no layout params from a
        // container and stays detached until the caller adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutCustomAlertViewBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is always passed as false here, so the parent only supplies layout
        // params; attaching is done separately below.
        View root = inflater.inflate(R.layout.layout_custom_alert_view, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true reaches this call and throws
            // NullPointerException, so parent must be non-null whenever attaching is requested.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutCustomAlertViewBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the first missing view can be reported by name.
        int id;

        // Any failed lookup breaks out of this block to the throw below. The block can only be
        // left normally through its return statement.
        missingId:
        {
            // The lookups run in this fixed order, so when several views are absent only the
            // earliest one is reported. For example, if buttons_separator_view and title_text_view
            // are both missing, the message names buttons_separator_view.
            id = R.id.buttons_separator_view;
            View buttonsSeparatorView = ViewBindings.findChildViewById(rootView, id);
            if (buttonsSeparatorView == null) {
                break missingId;
            }

            id = R.id.first_button;
            Button firstButton = ViewBindings.findChildViewById(rootView, id);
            if (firstButton == null) {
                break missingId;
            }

            id = R.id.icon_image_view;
            ImageView iconImageView = ViewBindings.findChildViewById(rootView, id);
            if (iconImageView == null) {
                break missingId;
            }

            id = R.id.main_view;
            LinearLayout mainView = ViewBindings.findChildViewById(rootView, id);
            if (mainView == null) {
                break missingId;
            }

            id = R.id.second_button;
            Button secondButton = ViewBindings.findChildViewById(rootView, id);
            if (secondButton == null) {
                break missingId;
            }

            id = R.id.sub_title_text_view;
            TextView subTitleTextView = ViewBindings.findChildViewById(rootView, id);
            if (subTitleTextView == null) {
                break missingId;
            }

            id = R.id.title_text_view;
            TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
            if (titleTextView == null) {
                break missingId;
            }

            // Reached only when all seven lookups returned non-null. The cast assumes the layout's
            // root is a ConstraintLayout.
            return new LayoutCustomAlertViewBinding((ConstraintLayout) rootView, buttonsSeparatorView, firstButton,
                    iconImageView, mainView, secondButton, subTitleTextView, titleTextView);
        }
        // id still holds the lookup that failed, and getResourceName expands it to a full resource
        // name. For example, a missing first_button yields a message ending in id/first_button.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning a partly filled binding guarantees that no field of a
        // returned instance is null.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
