/*
 * Binds the text-area layout, a LinearLayoutCompat root holding a LinearLayout, a heading
 * TextView, an ImageView and an EditText, into one object. inflate always hands the root to bind.
 * bind resolves the four children by id in order and throws a NullPointerException naming the
 * first missing id, so a returned holder has all fields set.
 */
package com.norbelor.modisoftrewards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norbelor.modisoftrewards.R;

public final class LayoutCustomTextAreaViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final LinearLayout editTextBackView;

    @NonNull
    public final TextView headingTextView;

    @NonNull
    public final ImageView rightIconImageView;

    /**
     * A plain EditText, unlike the CustomEditText in the edit-text layout, so bind accepts any
     * EditText subclass under value_edit_text_view.
     */
    @NonNull
    public final EditText valueEditTextView;

    private LayoutCustomTextAreaViewBinding(@NonNull LinearLayoutCompat rootView,
                                            @NonNull LinearLayout editTextBackView, @NonNull TextView headingTextView,
                                            @NonNull ImageView rightIconImageView, @NonNull EditText valueEditTextView) {
        this.rootView = rootView;
        this.editTextBackView = editTextBackView;
        this.headingTextView = headingTextView;
        this.rightIconImageView = rightIconImageView;
        this.valueEditTextView = valueEditTextView;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LayoutCustomTextAreaViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutCustomTextAreaViewBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToParent false and attaches below only on request, so the parent's
        // layout params apply either way. attachToParent true with a null parent throws at
        // addView.
        View root = inflater.inflate(R.layout.layout_custom_text_area_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutCustomTextAreaViewBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the first missing view can be reported by name.
        int id;

        missingId:
        {
            // edit_text_back_view is looked up first, so it is the id reported whenever it is
            // missing, whatever else is missing too.
            id = R.id.edit_text_back_view;
            LinearLayout editTextBackView = ViewBindings.findChildViewById(rootView, id);
            if (editTextBackView == null) {
                break missingId;
            }

            id = R.id.heading_text_view;
            TextView headingTextView = ViewBindings.findChildViewById(rootView, id);
            if (headingTextView == null) {
                break missingId;
            }

            id = R.id.right_icon_image_view;
            ImageView rightIconImageView = ViewBindings.findChildViewById(rootView, id);
            if (rightIconImageView == null) {
                break missingId;
            }

            id = R.id.value_edit_text_view;
            EditText valueEditTextView = ViewBindings.findChildViewById(rootView, id);
            if (valueEditTextView == null) {
                break missingId;
            }

            // Reached only when all four lookups returned views. A root that is not a
            // LinearLayoutCompat fails this cast with ClassCastException.
            return new LayoutCustomTextAreaViewBinding((LinearLayoutCompat) rootView, editTextBackView,
                    headingTextView, rightIconImageView, valueEditTextView);
        }
        // getResourceName turns the int id of the failed lookup into its full resource name for
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
