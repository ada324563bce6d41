/*
 * Binds the views of the change-password layout into one object with a final field per view, so
 * callers reach them without repeated lookups. Callers start from inflate, which builds the layout
 * and passes its root to bind, or they call bind on a root they already have. bind looks up
 * fourteen child IDs in a fixed order. On the first ID it cannot find, it throws a
 * NullPointerException naming that ID, and only when all are found does it call the private
 * constructor. The root must be a ConstraintLayout, because bind casts it before storing it.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norbelor.modisoftrewards.R;
import com.norbelor.modisoftrewards.activities.dashboard.common_bar_view.custom_nav_bar_view.CustomNavBarView;
import com.norbelor.modisoftrewards.activities.dashboard.primary_action_button.PrimaryActionButton;
import com.norbelor.modisoftrewards.controls.edittexts.CustomEditTextView;

/**
 * A view holder class to hold a reference to the inflated root layout view
 * as well as references to all UI components that have a defined ID in the layout XML.
 * <p>
 * The root element is a {@link ConstraintLayout}, and a reference to it is returned
 * via {@code getRoot()} method.
 */
public final class FragmentChangePasswordBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot, which the ViewBinding interface requires. Its
     * type matches the cast done in bind.
     */
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final PrimaryActionButton changePasswordButton;
    @NonNull
    public final CustomNavBarView customNavBarView;
    @NonNull
    public final TextView forgotPasswordTextView;
    @NonNull
    public final ImageView iconImageView;
    @NonNull
    public final TextView messageTextView;
    @NonNull
    public final TextView newConfirmPasswordAsterisk;
    /**
     * The three CustomEditTextView fields (old, new, confirm) share one type, so mixing up their
     * IDs in bind would still compile and silently bind the wrong input to the wrong field.
     */
    @NonNull
    public final CustomEditTextView newConfirmPasswordCustomEditTextView;
    @NonNull
    public final LinearLayout newConfirmPasswordView;
    @NonNull
    public final TextView newPasswordAsterisk;
    @NonNull
    public final CustomEditTextView newPasswordCustomEditTextView;
    @NonNull
    public final LinearLayout newPasswordView;
    @NonNull
    public final TextView oldPasswordAsterisk;
    @NonNull
    public final CustomEditTextView oldPasswordCustomEditTextView;
    @NonNull
    public final LinearLayout oldPasswordView;

    /**
     * Private, so instances come only from bind, which has already checked that every argument was
     * found. The parameter order must match the call in bind, and since several parameters share a
     * type, a swap would not be caught by the compiler.
     */
    private FragmentChangePasswordBinding(@NonNull ConstraintLayout rootView,
                                          @NonNull PrimaryActionButton changePasswordButton,
                                          @NonNull CustomNavBarView customNavBarView,
                                          @NonNull TextView forgotPasswordTextView,
                                          @NonNull ImageView iconImageView,
                                          @NonNull TextView messageTextView,
                                          @NonNull TextView newConfirmPasswordAsterisk,
                                          @NonNull CustomEditTextView newConfirmPasswordCustomEditTextView,
                                          @NonNull LinearLayout newConfirmPasswordView,
                                          @NonNull TextView newPasswordAsterisk,
                                          @NonNull CustomEditTextView newPasswordCustomEditTextView,
                                          @NonNull LinearLayout newPasswordView,
                                          @NonNull TextView oldPasswordAsterisk,
                                          @NonNull CustomEditTextView oldPasswordCustomEditTextView,
                                          @NonNull LinearLayout oldPasswordView) {
        this.rootView = rootView;
        this.changePasswordButton = changePasswordButton;
        this.customNavBarView = customNavBarView;
        this.forgotPasswordTextView = forgotPasswordTextView;
        this.iconImageView = iconImageView;
        this.messageTextView = messageTextView;
        this.newConfirmPasswordAsterisk = newConfirmPasswordAsterisk;
        this.newConfirmPasswordCustomEditTextView = newConfirmPasswordCustomEditTextView;
        this.newConfirmPasswordView = newConfirmPasswordView;
        this.newPasswordAsterisk = newPasswordAsterisk;
        this.newPasswordCustomEditTextView = newPasswordCustomEditTextView;
        this.newPasswordView = newPasswordView;
        this.oldPasswordAsterisk = oldPasswordAsterisk;
        this.oldPasswordCustomEditTextView = oldPasswordCustomEditTextView;
        this.oldPasswordView = oldPasswordView;
    }

    /**
     * Returns the same root that bind received on every call. Every child field below was found
     * among this view's descendants.
     */
    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Passes no parent, so the root's layout params from XML are dropped and nothing is attached.
     * The caller must add the returned root to a hierarchy itself.
     */
    @NonNull
    public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false, since parent.addView is then called on
     * it and a null parent would throw.
     */
    @NonNull
    public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot false so the call returns the layout's own root rather
        // than parent. parent is still passed so the root gets layout params built from its XML
        // attributes. Attaching, when requested, happens on the next lines by hand.
        View root = inflater.inflate(R.layout.fragment_change_password, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach, so if a view is missing, the exception is thrown with the
        // root already added to parent.
        return bind(root);
    }

    /**
     * Also usable on a root inflated elsewhere, as long as it is a ConstraintLayout whose
     * descendants carry every ID below. Otherwise it throws ClassCastException or
     * NullPointerException.
     */
    @NonNull
    public static FragmentChangePasswordBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its ID kept for the error message.
        int id;
        // Lookups run in field order, so the error names only the first missing ID. For example,
        // if both custom_nav_bar_view and icon_image_view are absent, only custom_nav_bar_view is
        // reported.
        missingId:
        {
            id = R.id.change_password_button;
            // If the view with this ID is not a PrimaryActionButton, this assignment fails with
            // ClassCastException instead of reaching the missing-ID error. The same holds for each
            // typed lookup below.
            PrimaryActionButton changePasswordButton = ViewBindings.findChildViewById(rootView, id);
            if (changePasswordButton == null) {
                break missingId;
            }

            id = R.id.custom_nav_bar_view;
            CustomNavBarView customNavBarView = ViewBindings.findChildViewById(rootView, id);
            if (customNavBarView == null) {
                break missingId;
            }

            id = R.id.forgot_password_text_view;
            TextView forgotPasswordTextView = ViewBindings.findChildViewById(rootView, id);
            if (forgotPasswordTextView == null) {
                break missingId;
            }

            id = R.id.icon_image_view;
            ImageView iconImageView = ViewBindings.findChildViewById(rootView, id);
            if (iconImageView == null) {
                break missingId;
            }

            id = R.id.message_text_view;
            TextView messageTextView = ViewBindings.findChildViewById(rootView, id);
            if (messageTextView == null) {
                break missingId;
            }

            id = R.id.new_confirm_password_asterisk;
            TextView newConfirmPasswordAsterisk = ViewBindings.findChildViewById(rootView, id);
            if (newConfirmPasswordAsterisk == null) {
                break missingId;
            }

            id = R.id.new_confirm_password_custom_edit_text_view;
            CustomEditTextView newConfirmPasswordCustomEditTextView = ViewBindings.findChildViewById(rootView, id);
            if (newConfirmPasswordCustomEditTextView == null) {
                break missingId;
            }

            id = R.id.new_confirm_password_view;
            LinearLayout newConfirmPasswordView = ViewBindings.findChildViewById(rootView, id);
            if (newConfirmPasswordView == null) {
                break missingId;
            }

            id = R.id.new_password_asterisk;
            TextView newPasswordAsterisk = ViewBindings.findChildViewById(rootView, id);
            if (newPasswordAsterisk == null) {
                break missingId;
            }

            id = R.id.new_password_custom_edit_text_view;
            CustomEditTextView newPasswordCustomEditTextView = ViewBindings.findChildViewById(rootView, id);
            if (newPasswordCustomEditTextView == null) {
                break missingId;
            }

            id = R.id.new_password_view;
            LinearLayout newPasswordView = ViewBindings.findChildViewById(rootView, id);
            if (newPasswordView == null) {
                break missingId;
            }

            id = R.id.old_password_asterisk;
            TextView oldPasswordAsterisk = ViewBindings.findChildViewById(rootView, id);
            if (oldPasswordAsterisk == null) {
                break missingId;
            }

            id = R.id.old_password_custom_edit_text_view;
            CustomEditTextView oldPasswordCustomEditTextView = ViewBindings.findChildViewById(rootView, id);
            if (oldPasswordCustomEditTextView == null) {
                break missingId;
            }

            id = R.id.old_password_view;
            LinearLayout oldPasswordView = ViewBindings.findChildViewById(rootView, id);
            if (oldPasswordView == null) {
                break missingId;
            }

            // The root is cast only after every lookup succeeds. A non-ConstraintLayout root that
            // holds all the IDs therefore fails here with ClassCastException, not with the
            // missing-ID message.
            return new FragmentChangePasswordBinding((ConstraintLayout) rootView, changePasswordButton,
                    customNavBarView, forgotPasswordTextView, iconImageView, messageTextView,
                    newConfirmPasswordAsterisk, newConfirmPasswordCustomEditTextView,
                    newConfirmPasswordView, newPasswordAsterisk, newPasswordCustomEditTextView,
                    newPasswordView, oldPasswordAsterisk, oldPasswordCustomEditTextView,
                    oldPasswordView);
        }
        // Reached only through a break, with id holding the lookup that failed. getResourceName
        // turns it into the package:type/entry form, for example ending in id/old_password_view
        // when that view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here stops both the inflate and the bind paths, so no partly filled binding is
        // ever returned. Every public field of an instance is therefore non-null.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
