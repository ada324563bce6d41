/*
 * Binds the tip entry layout: a heading, a CustomEditTextView for the tip, dollar and percentage
 * sign frames with their text views, a PrimaryActionButton for done, and a cancel button. Callers
 * inflate through either overload or pass an existing tree to bind. bind resolves nine views by ID
 * in order and builds the binding only when all resolve. Otherwise it throws, naming the first
 * missing ID.
 */
package com.norbelor.modisoftrewards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norbelor.modisoftrewards.R;
import com.norbelor.modisoftrewards.activities.dashboard.primary_action_button.PrimaryActionButton;
import com.norbelor.modisoftrewards.controls.edittexts.CustomEditTextView;

public final class LayoutEnterTipViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final TextView dollarSignTextView;

  @NonNull
  public final FrameLayout dollarSignView;

  @NonNull
  public final PrimaryActionButton doneButton;

  @NonNull
  public final TextView headingTextView;

  @NonNull
  public final LinearLayout mainView;

  @NonNull
  public final TextView percentageSignTextView;

  @NonNull
  public final FrameLayout percentageSignView;

  @NonNull
  public final CustomEditTextView tipCustomEditTextView;

  /**
   * Ten parameters are matched to fields purely by position. Reordering the call in bind without
   * matching this list would swap views of the same type, such as the two FrameLayouts or the four
   * TextViews.
   */
  private LayoutEnterTipViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button cancelButton, @NonNull TextView dollarSignTextView,
      @NonNull FrameLayout dollarSignView, @NonNull PrimaryActionButton doneButton,
      @NonNull TextView headingTextView, @NonNull LinearLayout mainView,
      @NonNull TextView percentageSignTextView, @NonNull FrameLayout percentageSignView,
      @NonNull CustomEditTextView tipCustomEditTextView) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.dollarSignTextView = dollarSignTextView;
    this.dollarSignView = dollarSignView;
    this.doneButton = doneButton;
    this.headingTextView = headingTextView;
    this.mainView = mainView;
    this.percentageSignTextView = percentageSignTextView;
    this.percentageSignView = percentageSignView;
    this.tipCustomEditTextView = tipCustomEditTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEnterTipViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to calling the three-argument form with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEnterTipViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and then calling addView keeps attachment under this method's control.
    // Either way the returned binding's root is the inflated view itself, not the parent.
    View root = inflater.inflate(R.layout.layout_enter_tip_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEnterTipViewBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: any break skips the constructor call and falls through to the error path with
    // id still set to the failed lookup.
    missingId: {
      id = R.id.cancel_button;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.dollar_sign_text_view;
      TextView dollarSignTextView = ViewBindings.findChildViewById(rootView, id);
      if (dollarSignTextView == null) {
        break missingId;
      }

      id = R.id.dollar_sign_view;
      FrameLayout dollarSignView = ViewBindings.findChildViewById(rootView, id);
      if (dollarSignView == null) {
        break missingId;
      }

      id = R.id.done_button;
      // findChildViewById is generic, so the cast to PrimaryActionButton happens at this
      // assignment. A view of another class under this ID throws ClassCastException here rather
      // than returning null.
      PrimaryActionButton doneButton = ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }

      id = R.id.heading_text_view;
      TextView headingTextView = ViewBindings.findChildViewById(rootView, id);
      if (headingTextView == null) {
        break missingId;
      }

      id = R.id.main_view;
      LinearLayout mainView = ViewBindings.findChildViewById(rootView, id);
      if (mainView == null) {
        break missingId;
      }

      id = R.id.percentage_sign_text_view;
      TextView percentageSignTextView = ViewBindings.findChildViewById(rootView, id);
      if (percentageSignTextView == null) {
        break missingId;
      }

      id = R.id.percentage_sign_view;
      FrameLayout percentageSignView = ViewBindings.findChildViewById(rootView, id);
      if (percentageSignView == null) {
        break missingId;
      }

      id = R.id.tip_custom_edit_text_view;
      // Same implicit cast applies for CustomEditTextView.
      CustomEditTextView tipCustomEditTextView = ViewBindings.findChildViewById(rootView, id);
      if (tipCustomEditTextView == null) {
        break missingId;
      }

      // Reached only after all nine views were found non-null, which is what lets every public
      // field be declared @NonNull.
      return new LayoutEnterTipViewBinding((ConstraintLayout) rootView, cancelButton,
          dollarSignTextView, dollarSignView, doneButton, headingTextView, mainView,
          percentageSignTextView, percentageSignView, tipCustomEditTextView);
    }
    // Only the first missing ID is reported. Any later views that are also missing are not
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
