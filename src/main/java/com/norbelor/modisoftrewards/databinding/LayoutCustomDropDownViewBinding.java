/*
 * Gives typed access to the drop-down layout: a LinearLayoutCompat root with an ImageView, a
 * heading TextView, a Spinner and a LinearLayout. Every inflation ends in bind, which resolves the
 * four children by id in order and builds the holder only when all of them exist. The first absent
 * id is turned into its resource name and reported in a NullPointerException. The holder keeps no
 * state beyond these final references.
 */
package com.norbelor.modisoftrewards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norbelor.modisoftrewards.R;

public final class LayoutCustomDropDownViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final ImageView arrowIconImageView;

    @NonNull
    public final TextView headingTextView;

    /**
     * Resolved by the bare id spinner. findChildViewById has a generic return type, so the cast
     * happens at this assignment; a view with that id that is not a Spinner makes bind throw
     * ClassCastException.
     */
    @NonNull
    public final Spinner spinner;

    @NonNull
    public final LinearLayout spinnerBackView;

    private LayoutCustomDropDownViewBinding(@NonNull LinearLayoutCompat rootView,
                                            @NonNull ImageView arrowIconImageView, @NonNull TextView headingTextView,
                                            @NonNull Spinner spinner, @NonNull LinearLayout spinnerBackView) {
        this.rootView = rootView;
        this.arrowIconImageView = arrowIconImageView;
        this.headingTextView = headingTextView;
        this.spinner = spinner;
        this.spinnerBackView = spinnerBackView;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LayoutCustomDropDownViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attachment, so the returned root has no layout
        // params derived from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutCustomDropDownViewBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_custom_drop_down_view, parent, false);
        if (attachToParent) {
            // Runs only when attaching is requested. parent must be non-null in that case, because
            // a null parent throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutCustomDropDownViewBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the first missing view can be reported by name.
        int id;

        missingId:
        {
            id = R.id.arrow_icon_image_view;
            ImageView arrowIconImageView = ViewBindings.findChildViewById(rootView, id);
            if (arrowIconImageView == null) {
                break missingId;
            }

            id = R.id.heading_text_view;
            TextView headingTextView = ViewBindings.findChildViewById(rootView, id);
            if (headingTextView == null) {
                break missingId;
            }

            id = R.id.spinner;
            Spinner spinner = ViewBindings.findChildViewById(rootView, id);
            if (spinner == null) {
                break missingId;
            }

            id = R.id.spinner_back_view;
            LinearLayout spinnerBackView = ViewBindings.findChildViewById(rootView, id);
            if (spinnerBackView == null) {
                break missingId;
            }

            // Reached only after all four lookups succeed. The root must be a LinearLayoutCompat
            // for this cast to pass.
            return new LayoutCustomDropDownViewBinding((LinearLayoutCompat) rootView, arrowIconImageView,
                    headingTextView, spinner, spinnerBackView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
