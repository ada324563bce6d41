/*
 * Turns the layout_age_verify_view resource into one object holding typed references to its root
 * ConstraintLayout and fifteen descendant views. Callers either let inflate create the view tree
 * from the resource or pass an existing tree to bind; inflate always ends in bind. bind looks up
 * every view id in a fixed order and calls the private constructor only after all lookups succeed.
 * A missing view stops construction with a NullPointerException naming the first absent id, so an
 * instance never carries a null field.
 */
package com.norbelor.modisoftrewards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.norbelor.modisoftrewards.R;
import com.norbelor.modisoftrewards.activities.dashboard.primary_action_button.PrimaryActionButton;
import com.norbelor.modisoftrewards.controls.edittexts.CustomEditTextView;

public final class LayoutAgeVerifyViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final MaterialCardView dateOfBirthView;

  @NonNull
  public final CustomEditTextView dayCustomEditTextView;

  @NonNull
  public final TextView dayHeadingTextView;

  @NonNull
  public final TextView descFirstTextView;

  @NonNull
  public final TextView descSecondTextView;

  @NonNull
  public final TextView descThirdTextView;

  @NonNull
  public final TextView headingTextView;

  @NonNull
  public final CustomEditTextView monthCustomEditTextView;

  @NonNull
  public final TextView monthHeadingTextView;

  @NonNull
  public final View separatorView;

  @NonNull
  public final TextView subHeadingTextView;

  @NonNull
  public final PrimaryActionButton verifyAgeButton;

  @NonNull
  public final CustomEditTextView yearCustomEditTextView;

  @NonNull
  public final TextView yearHeadingTextView;

  /**
   * Private, so bind is the only caller; bind has already checked each argument for null, which is
   * what backs the NonNull annotations on the fields.
   */
  private LayoutAgeVerifyViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton closeButton, @NonNull MaterialCardView dateOfBirthView,
      @NonNull CustomEditTextView dayCustomEditTextView, @NonNull TextView dayHeadingTextView,
      @NonNull TextView descFirstTextView, @NonNull TextView descSecondTextView,
      @NonNull TextView descThirdTextView, @NonNull TextView headingTextView,
      @NonNull CustomEditTextView monthCustomEditTextView, @NonNull TextView monthHeadingTextView,
      @NonNull View separatorView, @NonNull TextView subHeadingTextView,
      @NonNull PrimaryActionButton verifyAgeButton,
      @NonNull CustomEditTextView yearCustomEditTextView, @NonNull TextView yearHeadingTextView) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.dateOfBirthView = dateOfBirthView;
    this.dayCustomEditTextView = dayCustomEditTextView;
    this.dayHeadingTextView = dayHeadingTextView;
    this.descFirstTextView = descFirstTextView;
    this.descSecondTextView = descSecondTextView;
    this.descThirdTextView = descThirdTextView;
    this.headingTextView = headingTextView;
    this.monthCustomEditTextView = monthCustomEditTextView;
    this.monthHeadingTextView = monthHeadingTextView;
    this.separatorView = separatorView;
    this.subHeadingTextView = subHeadingTextView;
    this.verifyAgeButton = verifyAgeButton;
    this.yearCustomEditTextView = yearCustomEditTextView;
    this.yearHeadingTextView = yearHeadingTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the returned root is detached and the caller must add it to a hierarchy
   * itself.
   */
  @NonNull
  public static LayoutAgeVerifyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAgeVerifyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, so it returns the layout's own root for bind rather
    // than the parent; a given parent only supplies layout parameters, and attachment happens
    // below.
    View root = inflater.inflate(R.layout.layout_age_verify_view, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already inflated tree whose root is a ConstraintLayout; findChildViewById
   * searches the root's descendants, so each id must belong to a child view, not to the root
   * itself.
   */
  @NonNull
  public static LayoutAgeVerifyViewBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      // id is reassigned before every lookup so that, at a break, it holds the id that failed; for
      // example, if close_button is found but date_of_birth_view is not, the block is left at the
      // second check with id equal to R.id.date_of_birth_view, and the remaining thirteen lookups
      // never run.
      id = R.id.close_button;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.date_of_birth_view;
      MaterialCardView dateOfBirthView = ViewBindings.findChildViewById(rootView, id);
      if (dateOfBirthView == null) {
        break missingId;
      }

      id = R.id.day_custom_edit_text_view;
      CustomEditTextView dayCustomEditTextView = ViewBindings.findChildViewById(rootView, id);
      if (dayCustomEditTextView == null) {
        break missingId;
      }

      id = R.id.day_heading_text_view;
      TextView dayHeadingTextView = ViewBindings.findChildViewById(rootView, id);
      if (dayHeadingTextView == null) {
        break missingId;
      }

      id = R.id.desc_first_text_view;
      TextView descFirstTextView = ViewBindings.findChildViewById(rootView, id);
      if (descFirstTextView == null) {
        break missingId;
      }

      id = R.id.desc_second_text_view;
      TextView descSecondTextView = ViewBindings.findChildViewById(rootView, id);
      if (descSecondTextView == null) {
        break missingId;
      }

      id = R.id.desc_third_text_view;
      TextView descThirdTextView = ViewBindings.findChildViewById(rootView, id);
      if (descThirdTextView == null) {
        break missingId;
      }

      id = R.id.heading_text_view;
      TextView headingTextView = ViewBindings.findChildViewById(rootView, id);
      if (headingTextView == null) {
        break missingId;
      }

      id = R.id.month_custom_edit_text_view;
      CustomEditTextView monthCustomEditTextView = ViewBindings.findChildViewById(rootView, id);
      if (monthCustomEditTextView == null) {
        break missingId;
      }

      id = R.id.month_heading_text_view;
      TextView monthHeadingTextView = ViewBindings.findChildViewById(rootView, id);
      if (monthHeadingTextView == null) {
        break missingId;
      }

      id = R.id.separator_view;
      View separatorView = ViewBindings.findChildViewById(rootView, id);
      if (separatorView == null) {
        break missingId;
      }

      id = R.id.sub_heading_text_view;
      TextView subHeadingTextView = ViewBindings.findChildViewById(rootView, id);
      if (subHeadingTextView == null) {
        break missingId;
      }

      id = R.id.verify_age_button;
      PrimaryActionButton verifyAgeButton = ViewBindings.findChildViewById(rootView, id);
      if (verifyAgeButton == null) {
        break missingId;
      }

      id = R.id.year_custom_edit_text_view;
      CustomEditTextView yearCustomEditTextView = ViewBindings.findChildViewById(rootView, id);
      if (yearCustomEditTextView == null) {
        break missingId;
      }

      id = R.id.year_heading_text_view;
      TextView yearHeadingTextView = ViewBindings.findChildViewById(rootView, id);
      if (yearHeadingTextView == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned non-null views; the cast throws
      // ClassCastException if the root is some other View type, which is a separate failure from
      // the missing-id case.
      return new LayoutAgeVerifyViewBinding((ConstraintLayout) rootView, closeButton,
          dateOfBirthView, dayCustomEditTextView, dayHeadingTextView, descFirstTextView,
          descSecondTextView, descThirdTextView, headingTextView, monthCustomEditTextView,
          monthHeadingTextView, separatorView, subHeadingTextView, verifyAgeButton,
          yearCustomEditTextView, yearHeadingTextView);
    }
    // Only reached through a break, since the block above otherwise returns, so id is the first
    // failing lookup and getResourceName turns it into the full package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
