/*
 * Collects typed references to the views of the contact-us layout, a back button, top and bottom
 * common views, a heading, four single-line inputs, a text area and a send button, into final
 * fields. inflate builds the layout and hands its root to bind. bind can also be called directly
 * on an existing root. bind checks eleven child IDs in a fixed order and throws a
 * NullPointerException naming the first one it cannot find. The private constructor runs only
 * after every lookup succeeds, with the root cast to ConstraintLayout.
 */
package com.norbelor.modisoftrewards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norbelor.modisoftrewards.R;
import com.norbelor.modisoftrewards.activities.dashboard.primary_action_button.PrimaryActionButton;
import com.norbelor.modisoftrewards.activities.start_flow.common_top_bottom_view.CommonBottomView;
import com.norbelor.modisoftrewards.activities.start_flow.common_top_bottom_view.CommonTopView;
import com.norbelor.modisoftrewards.controls.edittexts.CustomEditTextView;
import com.norbelor.modisoftrewards.controls.text_area.CustomTextAreaView;

/**
 * A view holder class to hold a reference to the inflated root layout view
 * as well as references to all UI components that have a defined ID in the layout XML.
 * <p>
 * The root element is a {@link ConstraintLayout}, and a reference to it is returned
 * via {@code getRoot()} method.
 */
public final class FragmentContactUsBinding implements ViewBinding {
    /**
     * Only reachable through getRoot. It is the same view that bind searched and then cast.
     */
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final Button backButton;
    @NonNull
    public final CommonBottomView commonBottomView;
    @NonNull
    public final CommonTopView commonTopView;
    /**
     * Four fields share the CustomEditTextView type (email, first name, last name, phone), so
     * swapped IDs in bind would compile and bind fields to the wrong inputs.
     */
    @NonNull
    public final CustomEditTextView emailCustomEditTextView;
    @NonNull
    public final CustomEditTextView firstNameCustomEditTextView;
    @NonNull
    public final TextView headingTextView;
    @NonNull
    public final CustomEditTextView lastNameCustomEditTextView;
    /**
     * messageCustomTextAreaView and messageTextView differ in type, so swapping their IDs would
     * fail at run time with ClassCastException rather than compile-time.
     */
    @NonNull
    public final CustomTextAreaView messageCustomTextAreaView;
    @NonNull
    public final TextView messageTextView;
    @NonNull
    public final CustomEditTextView phoneCustomEditTextView;
    @NonNull
    public final PrimaryActionButton sendMessageButton;

    /**
     * Private, so only bind creates instances after confirming each view exists. Argument order
     * must match the call in bind.
     */
    private FragmentContactUsBinding(@NonNull ConstraintLayout rootView, @NonNull Button backButton,
                                     @NonNull CommonBottomView commonBottomView,
                                     @NonNull CommonTopView commonTopView,
                                     @NonNull CustomEditTextView emailCustomEditTextView,
                                     @NonNull CustomEditTextView firstNameCustomEditTextView,
                                     @NonNull TextView headingTextView,
                                     @NonNull CustomEditTextView lastNameCustomEditTextView,
                                     @NonNull CustomTextAreaView messageCustomTextAreaView,
                                     @NonNull TextView messageTextView,
                                     @NonNull CustomEditTextView phoneCustomEditTextView,
                                     @NonNull PrimaryActionButton sendMessageButton) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.commonBottomView = commonBottomView;
        this.commonTopView = commonTopView;
        this.emailCustomEditTextView = emailCustomEditTextView;
        this.firstNameCustomEditTextView = firstNameCustomEditTextView;
        this.headingTextView = headingTextView;
        this.lastNameCustomEditTextView = lastNameCustomEditTextView;
        this.messageCustomTextAreaView = messageCustomTextAreaView;
        this.messageTextView = messageTextView;
        this.phoneCustomEditTextView = phoneCustomEditTextView;
        this.sendMessageButton = sendMessageButton;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the root's XML layout params are ignored and it is not attached, so the
     * caller must place the root itself.
     */
    @NonNull
    public static FragmentContactUsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true requires a non-null parent, because parent.addView is called on it.
     */
    @NonNull
    public static FragmentContactUsBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so this returns the layout's root, not parent. parent still
        // supplies layout params for that root.
        View root = inflater.inflate(R.layout.fragment_contact_us, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Any attach has already happened, so a bind failure leaves the root inside parent.
        return bind(root);
    }

    /**
     * Accepts any root, but it must be a ConstraintLayout containing all eleven IDs. Otherwise
     * bind throws ClassCastException or NullPointerException.
     */
    @NonNull
    public static FragmentContactUsBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its ID kept for the error message.
        int id;
        // Order of lookups decides which ID is reported. If back_button and heading_text_view are
        // both absent, only back_button appears in the message.
        missingId:
        {
            id = R.id.back_button;
            // A view with this ID that is not a Button fails this assignment with
            // ClassCastException instead of the missing-ID message. Each typed lookup below
            // behaves the same way.
            Button backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.common_bottom_view;
            CommonBottomView commonBottomView = ViewBindings.findChildViewById(rootView, id);
            if (commonBottomView == null) {
                break missingId;
            }

            id = R.id.common_top_view;
            CommonTopView commonTopView = ViewBindings.findChildViewById(rootView, id);
            if (commonTopView == null) {
                break missingId;
            }

            id = R.id.email_custom_edit_text_view;
            CustomEditTextView emailCustomEditTextView = ViewBindings.findChildViewById(rootView, id);
            if (emailCustomEditTextView == null) {
                break missingId;
            }

            id = R.id.first_name_custom_edit_text_view;
            CustomEditTextView firstNameCustomEditTextView = ViewBindings.findChildViewById(rootView, id);
            if (firstNameCustomEditTextView == null) {
                break missingId;
            }

            id = R.id.heading_text_view;
            TextView headingTextView = ViewBindings.findChildViewById(rootView, id);
            if (headingTextView == null) {
                break missingId;
            }

            id = R.id.last_name_custom_edit_text_view;
            CustomEditTextView lastNameCustomEditTextView = ViewBindings.findChildViewById(rootView, id);
            if (lastNameCustomEditTextView == null) {
                break missingId;
            }

            id = R.id.message_custom_text_area_view;
            CustomTextAreaView messageCustomTextAreaView = ViewBindings.findChildViewById(rootView, id);
            if (messageCustomTextAreaView == null) {
                break missingId;
            }

            id = R.id.message_text_view;
            TextView messageTextView = ViewBindings.findChildViewById(rootView, id);
            if (messageTextView == null) {
                break missingId;
            }

            id = R.id.phone_custom_edit_text_view;
            CustomEditTextView phoneCustomEditTextView = ViewBindings.findChildViewById(rootView, id);
            if (phoneCustomEditTextView == null) {
                break missingId;
            }

            id = R.id.send_message_button;
            PrimaryActionButton sendMessageButton = ViewBindings.findChildViewById(rootView, id);
            if (sendMessageButton == null) {
                break missingId;
            }

            // Reached only when all eleven lookups succeeded. The cast can still throw if the root
            // is some other view type.
            return new FragmentContactUsBinding((ConstraintLayout) rootView, backButton,
                    commonBottomView, commonTopView, emailCustomEditTextView,
                    firstNameCustomEditTextView, headingTextView, lastNameCustomEditTextView,
                    messageCustomTextAreaView, messageTextView, phoneCustomEditTextView,
                    sendMessageButton);
        }
        // Only reached through a break, so id is the failed lookup. For example, a missing send
        // button yields a name ending in id/send_message_button.
        String missingId = rootView.getResources().getResourceName(id);
        // No partial binding escapes. Any returned instance has every public field non-null.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
