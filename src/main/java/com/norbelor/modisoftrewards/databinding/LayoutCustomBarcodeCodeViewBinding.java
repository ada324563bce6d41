/*
 * Wraps the barcode layout, a LinearLayout root holding one ImageView and one TextView, in an
 * object with direct references to both. inflate builds the view tree and passes it to bind. bind
 * looks up the two children by id and throws a NullPointerException naming the first missing one;
 * otherwise it returns a holder whose fields stay fixed for its lifetime.
 */
package com.norbelor.modisoftrewards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norbelor.modisoftrewards.R;

public final class LayoutCustomBarcodeCodeViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView barcodeCodeImageView;

    @NonNull
    public final TextView barcodeTextView;

    private LayoutCustomBarcodeCodeViewBinding(@NonNull LinearLayout rootView,
                                               @NonNull ImageView barcodeCodeImageView, @NonNull TextView barcodeTextView) {
        this.rootView = rootView;
        this.barcodeCodeImageView = barcodeCodeImageView;
        this.barcodeTextView = barcodeTextView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LayoutCustomBarcodeCodeViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutCustomBarcodeCodeViewBinding inflate(@NonNull LayoutInflater inflater,
                                                             @Nullable ViewGroup parent, boolean attachToParent) {
        // A given parent only supplies layout params here, because attachment always waits for the
        // check below. Passing attachToParent true with a null parent fails at addView with
        // NullPointerException.
        View root = inflater.inflate(R.layout.layout_custom_barcode_code_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutCustomBarcodeCodeViewBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the first missing view can be reported by name.
        int id;

        missingId:
        {
            // The image view is checked before the text view, so if both ids are absent the
            // message names barcode_code_image_view.
            id = R.id.barcode_code_image_view;
            ImageView barcodeCodeImageView = ViewBindings.findChildViewById(rootView, id);
            if (barcodeCodeImageView == null) {
                break missingId;
            }

            id = R.id.barcode_text_view;
            TextView barcodeTextView = ViewBindings.findChildViewById(rootView, id);
            if (barcodeTextView == null) {
                break missingId;
            }

            // The root must itself be a LinearLayout; otherwise this cast throws
            // ClassCastException even though both children were found.
            return new LayoutCustomBarcodeCodeViewBinding((LinearLayout) rootView, barcodeCodeImageView,
                    barcodeTextView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
