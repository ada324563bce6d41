/*
 * Binds the fragment_add_edit_card layout to ten typed child views under a ConstraintLayout root:
 * four CustomEditTextView inputs, two CustomDropDownView pickers, two LinearLayout groups, a
 * CustomNavBarView and a PrimaryActionButton. Both inflate overloads create the tree and delegate
 * to bind. bind resolves every child by ID, one after another, and stops at the first one it
 * cannot find. All ten must be present to get a binding; otherwise a NullPointerException names
 * the first missing ID. The finished object keeps only these final references and does no further
 * lookups.
 */
package com.norbelor.modisoftrewards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norbelor.modisoftrewards.R;
import com.norbelor.modisoftrewards.activities.dashboard.common_bar_view.custom_nav_bar_view.CustomNavBarView;
import com.norbelor.modisoftrewards.activities.dashboard.primary_action_button.PrimaryActionButton;
import com.norbelor.modisoftrewards.controls.dropdown.CustomDropDownView;
import com.norbelor.modisoftrewards.controls.edittexts.CustomEditTextView;

/**
 * Every public field is final and is guaranteed non-null, because bind refuses to construct an
 * instance unless each lookup succeeds.
 */
public final class FragmentAddEditCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomEditTextView cardNoCustomEditTextView;

  @NonNull
  public final LinearLayout cardView;

  @NonNull
  public final CustomNavBarView customNavBarView;

  @NonNull
  public final CustomEditTextView cvvCustomEditTextView;

  @NonNull
  public final LinearLayout expiryView;

  @NonNull
  public final CustomDropDownView monthCustomDropDownView;

  @NonNull
  public final CustomEditTextView nameCustomEditTextView;

  @NonNull
  public final PrimaryActionButton saveCardButton;

  @NonNull
  public final CustomDropDownView yearCustomDropDownView;

  @NonNull
  public final CustomEditTextView zipCustomEditTextView;

  /**
   * The constructor is private, so instances come only from bind, which has already checked every
   * argument against null.
   */
  private FragmentAddEditCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomEditTextView cardNoCustomEditTextView, @NonNull LinearLayout cardView,
      @NonNull CustomNavBarView customNavBarView, @NonNull CustomEditTextView cvvCustomEditTextView,
      @NonNull LinearLayout expiryView, @NonNull CustomDropDownView monthCustomDropDownView,
      @NonNull CustomEditTextView nameCustomEditTextView,
      @NonNull PrimaryActionButton saveCardButton,
      @NonNull CustomDropDownView yearCustomDropDownView,
      @NonNull CustomEditTextView zipCustomEditTextView) {
    this.rootView = rootView;
    this.cardNoCustomEditTextView = cardNoCustomEditTextView;
    this.cardView = cardView;
    this.customNavBarView = customNavBarView;
    this.cvvCustomEditTextView = cvvCustomEditTextView;
    this.expiryView = expiryView;
    this.monthCustomDropDownView = monthCustomDropDownView;
    this.nameCustomEditTextView = nameCustomEditTextView;
    this.saveCardButton = saveCardButton;
    this.yearCustomDropDownView = yearCustomDropDownView;
    this.zipCustomEditTextView = zipCustomEditTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddEditCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddEditCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout parameters during inflation, but attaching is left to addView,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_add_edit_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddEditCardBinding bind(@NonNull View rootView) {
    // On the first missing child, leave the block and report its ID.
    int id;
    missingId: {
      // Lookups run in alphabetical order of the field names, and id is overwritten before each
      // one. The order decides which ID is reported when several views are missing: only the first
      // failure is named.
      id = R.id.card_no_custom_edit_text_view;
      CustomEditTextView cardNoCustomEditTextView = ViewBindings.findChildViewById(rootView, id);
      if (cardNoCustomEditTextView == null) {
        break missingId;
      }

      // For example, if the card number input is found but card_view is not, id now holds
      // R.id.card_view. The break then skips the remaining eight lookups, and the exception names
      // card_view, even if later views such as zip_custom_edit_text_view are also missing.
      id = R.id.card_view;
      LinearLayout cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.custom_nav_bar_view;
      CustomNavBarView customNavBarView = ViewBindings.findChildViewById(rootView, id);
      if (customNavBarView == null) {
        break missingId;
      }

      id = R.id.cvv_custom_edit_text_view;
      CustomEditTextView cvvCustomEditTextView = ViewBindings.findChildViewById(rootView, id);
      if (cvvCustomEditTextView == null) {
        break missingId;
      }

      id = R.id.expiry_view;
      LinearLayout expiryView = ViewBindings.findChildViewById(rootView, id);
      if (expiryView == null) {
        break missingId;
      }

      id = R.id.month_custom_drop_down_view;
      CustomDropDownView monthCustomDropDownView = ViewBindings.findChildViewById(rootView, id);
      if (monthCustomDropDownView == null) {
        break missingId;
      }

      id = R.id.name_custom_edit_text_view;
      CustomEditTextView nameCustomEditTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameCustomEditTextView == null) {
        break missingId;
      }

      // The save button is resolved like any other child. A layout without it cannot be bound at
      // all, rather than leaving the field null.
      id = R.id.save_card_button;
      PrimaryActionButton saveCardButton = ViewBindings.findChildViewById(rootView, id);
      if (saveCardButton == null) {
        break missingId;
      }

      id = R.id.year_custom_drop_down_view;
      CustomDropDownView yearCustomDropDownView = ViewBindings.findChildViewById(rootView, id);
      if (yearCustomDropDownView == null) {
        break missingId;
      }

      id = R.id.zip_custom_edit_text_view;
      CustomEditTextView zipCustomEditTextView = ViewBindings.findChildViewById(rootView, id);
      if (zipCustomEditTextView == null) {
        break missingId;
      }

      // This line is reached only when all ten lookups returned non-null. Argument order must
      // match the constructor's parameter order; several arguments share a type, so a swap would
      // still compile.
      return new FragmentAddEditCardBinding((ConstraintLayout) rootView, cardNoCustomEditTextView,
          cardView, customNavBarView, cvvCustomEditTextView, expiryView, monthCustomDropDownView,
          nameCustomEditTextView, saveCardButton, yearCustomDropDownView, zipCustomEditTextView);
    }
    // id holds the ID of the first lookup that failed, and getResourceName turns it into a
    // readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
