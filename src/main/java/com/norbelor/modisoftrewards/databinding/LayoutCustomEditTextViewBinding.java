/*
 * Binds the edit-text layout, a LinearLayoutCompat root with a heading TextView and a
 * CustomEditText, into one object with direct references to both. inflate creates the tree and
 * hands it to bind. bind looks up both children by id and either returns the holder or throws a
 * NullPointerException naming the first id it could not find.
 */
package com.norbelor.modisoftrewards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norbelor.modisoftrewards.R;
import com.norbelor.modisoftrewards.controls.edittexts.CustomEditText;

public final class LayoutCustomEditTextViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final TextView headingTextView;

    /**
     * Typed as CustomEditText, so bind needs the view with id value_edit_text_view to be that
     * class or a subclass of it. A plain EditText under that id throws ClassCastException.
     */
    @NonNull
    public final CustomEditText valueEditTextView;

    private LayoutCustomEditTextViewBinding(@NonNull LinearLayoutCompat rootView,
                                            @NonNull TextView headingTextView, @NonNull CustomEditText valueEditTextView) {
        this.rootView = rootView;
        this.headingTextView = headingTextView;
        this.valueEditTextView = valueEditTextView;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LayoutCustomEditTextViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutCustomEditTextViewBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false keeps the parent's layout params and leaves
        // attachment to the check below. Asking to attach with a null parent throws
        // NullPointerException at addView.
        View root = inflater.inflate(R.layout.layout_custom_edit_text_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutCustomEditTextViewBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the first missing view can be reported by name.
        int id;

        missingId:
        {
            id = R.id.heading_text_view;
            TextView headingTextView = ViewBindings.findChildViewById(rootView, id);
            if (headingTextView == null) {
                break missingId;
            }

            id = R.id.value_edit_text_view;
            CustomEditText valueEditTextView = ViewBindings.findChildViewById(rootView, id);
            if (valueEditTextView == null) {
                break missingId;
            }

            return new LayoutCustomEditTextViewBinding((LinearLayoutCompat) rootView, headingTextView,
                    valueEditTextView);
        }
        // For example, when only value_edit_text_view is absent, id still holds that value here,
        // because the heading lookup had already passed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
