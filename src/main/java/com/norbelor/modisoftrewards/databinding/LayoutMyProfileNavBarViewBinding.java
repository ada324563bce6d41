/*
 * Holds typed references to the profile screen's navigation bar: a back button, an edit
 * ImageTextActionButton and a title, under a ConstraintLayout root. inflate builds the views from
 * the layout resource and passes the root to bind. bind checks that each child exists before
 * constructing the holder. Click handlers and text are then set by callers through the public
 * fields. getRoot returns the bar so it can be placed in a screen layout.
 */
package com.norbelor.modisoftrewards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norbelor.modisoftrewards.R;
import com.norbelor.modisoftrewards.activities.dashboard.image_text_action_button.ImageTextActionButton;

public final class LayoutMyProfileNavBarViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageTextActionButton editImageTextActionButton;

  @NonNull
  public final TextView titleTextView;

  private LayoutMyProfileNavBarViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backButton,
      @NonNull ImageTextActionButton editImageTextActionButton,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.editImageTextActionButton = editImageTextActionButton;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMyProfileNavBarViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is not attached and receives no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMyProfileNavBarViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and adds the root manually afterwards, so bind sees the same root
    // view in both cases.
    final View root = inflater.inflate(R.layout.layout_my_profile_nav_bar_view, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMyProfileNavBarViewBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Breaking out of this block skips the return and lands on the throw, so bind never yields a
    // holder with a null field.
    missingId: {
      id = R.id.back_button;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.edit_image_text_action_button;
      // The result is cast to ImageTextActionButton, an app view class; a view under this ID of
      // another type throws ClassCastException instead of reporting a missing ID.
      ImageTextActionButton editImageTextActionButton = ViewBindings.findChildViewById(rootView, id);
      if (editImageTextActionButton == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; this class differs from the
      // list item bindings, which cast to LinearLayout.
      return new LayoutMyProfileNavBarViewBinding((ConstraintLayout) rootView, backButton,
          editImageTextActionButton, titleTextView);
    }
    // Reports the last ID assigned, which is the lookup that came back null; for example, a
    // missing title gives a name ending in id/title_text_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
