/*
 * Binds the time-range picker layout: a ConstraintLayout root containing a heading, a main
 * LinearLayout, date and time drop-downs, and save and cancel buttons. inflate creates the tree
 * and bind resolves all six children by ID, so the binding exists only when every one is present
 * and of the declared type. The save button and the two drop-downs are app-defined view classes.
 * The fields expose them with those types, so callers get them without casting.
 */
package com.norbelor.modisoftrewards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norbelor.modisoftrewards.R;
import com.norbelor.modisoftrewards.activities.dashboard.primary_action_button.PrimaryActionButton;
import com.norbelor.modisoftrewards.controls.dropdown.CustomDropDownView;
import com.norbelor.modisoftrewards.controls.dropdown.DateDropDownView;

public final class LayoutSelectTimeRangeViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final DateDropDownView dateDropDownView;

  @NonNull
  public final TextView headingTextView;

  @NonNull
  public final LinearLayout mainView;

  @NonNull
  public final PrimaryActionButton saveButton;

  @NonNull
  public final CustomDropDownView timeDropDownView;

  private LayoutSelectTimeRangeViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button cancelButton, @NonNull DateDropDownView dateDropDownView,
      @NonNull TextView headingTextView, @NonNull LinearLayout mainView,
      @NonNull PrimaryActionButton saveButton, @NonNull CustomDropDownView timeDropDownView) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.dateDropDownView = dateDropDownView;
    this.headingTextView = headingTextView;
    this.mainView = mainView;
    this.saveButton = saveButton;
    this.timeDropDownView = timeDropDownView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSelectTimeRangeViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSelectTimeRangeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so this returns the new root rather than the parent. Attaching happens
    // next, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_select_time_range_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSelectTimeRangeViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Children are checked in the order cancel, date, heading, main, save, time, and the first
    // null ends the search. For example, with both date_drop_down_view and save_button absent, id
    // is left at date_drop_down_view and only that ID is reported.
    missingId: {
      id = R.id.cancel_button;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.date_drop_down_view;
      // The result takes its type from the variable it is assigned to. If this ID belonged to a
      // view of another class, the assignment would fail with a ClassCastException.
      DateDropDownView dateDropDownView = ViewBindings.findChildViewById(rootView, id);
      if (dateDropDownView == null) {
        break missingId;
      }

      id = R.id.heading_text_view;
      TextView headingTextView = ViewBindings.findChildViewById(rootView, id);
      if (headingTextView == null) {
        break missingId;
      }

      id = R.id.main_view;
      // Views nested inside main_view are still found from rootView, since the search reaches
      // every descendant, not only direct children.
      LinearLayout mainView = ViewBindings.findChildViewById(rootView, id);
      if (mainView == null) {
        break missingId;
      }

      id = R.id.save_button;
      PrimaryActionButton saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.time_drop_down_view;
      CustomDropDownView timeDropDownView = ViewBindings.findChildViewById(rootView, id);
      if (timeDropDownView == null) {
        break missingId;
      }

      return new LayoutSelectTimeRangeViewBinding((ConstraintLayout) rootView, cancelButton,
          dateDropDownView, headingTextView, mainView, saveButton, timeDropDownView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
