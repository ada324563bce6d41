/*
 * Inflates the add/edit card activity layout and holds its one required child, a
 * FragmentContainerView, next to the ConstraintLayout root. Both inflate overloads finish in bind,
 * which finds the child by ID and then either builds the holder or throws.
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

public final class ActivityAddEditCardBinding implements ViewBinding {
    public final FragmentContainerView fragmentAddEditCard;
    private final ConstraintLayout rootView;

    private ActivityAddEditCardBinding(ConstraintLayout rootView, FragmentContainerView fragmentAddEditCard) {
        this.rootView = rootView;
        this.fragmentAddEditCard = fragmentAddEditCard;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityAddEditCardBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_* attributes get no LayoutParams from a container, and
        // nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAddEditCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // False is passed here even when attaching, so the parent only supplies layout params. The
        // optional attach is done by hand below, and passing true as well would add the view
        // twice.
        View root = inflater.inflate(R.layout.activity_add_edit_card, parent, false);
        if (attachToParent) {
            // This dereferences parent, so parent must be non-null whenever attachToParent is
            // true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAddEditCardBinding bind(@NonNull View rootView) {
        FragmentContainerView fragmentAddEditCard = (FragmentContainerView) ViewBindings.findChildViewById(rootView, R.id.fragment_add_edit_card);
        if (fragmentAddEditCard != null) {
            // The cast requires the layout's root to be a ConstraintLayout, or a
            // ClassCastException is thrown.
            return new ActivityAddEditCardBinding((ConstraintLayout) rootView, fragmentAddEditCard);
        }
        // A missing child fails here, with its resource entry name, instead of leaving a null
        // public field.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.fragment_add_edit_card)));
    }
}
