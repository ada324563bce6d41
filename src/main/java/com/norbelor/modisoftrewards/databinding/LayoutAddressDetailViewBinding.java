/*
 * Binds the layout_address_detail_view layout: a LinearLayout root with an address text view, a
 * bottom LinearLayout, delete and top-handle buttons, a heading, a save PrimaryActionButton and a
 * unit CustomEditTextView. Creation passes through bind, which resolves the seven ids one after
 * another and builds the instance only if none is missing. The fields are typed, so each id must
 * belong to a view of the declared class in the layout.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norbelor.modisoftrewards.R;
import com.norbelor.modisoftrewards.activities.dashboard.primary_action_button.PrimaryActionButton;
import com.norbelor.modisoftrewards.controls.edittexts.CustomEditTextView;

public final class LayoutAddressDetailViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addressTextView;

  /**
   * bottomView is a child LinearLayout found by id, separate from the LinearLayout that serves as
   * rootView.
   */
  @NonNull
  public final LinearLayout bottomView;

  @NonNull
  public final Button deleteButton;

  @NonNull
  public final TextView headingTextView;

  @NonNull
  public final PrimaryActionButton saveAddressButton;

  @NonNull
  public final Button topHandleButton;

  @NonNull
  public final CustomEditTextView unitCustomEditTextView;

  private LayoutAddressDetailViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView addressTextView, @NonNull LinearLayout bottomView,
      @NonNull Button deleteButton, @NonNull TextView headingTextView,
      @NonNull PrimaryActionButton saveAddressButton, @NonNull Button topHandleButton,
      @NonNull CustomEditTextView unitCustomEditTextView) {
    this.rootView = rootView;
    this.addressTextView = addressTextView;
    this.bottomView = bottomView;
    this.deleteButton = deleteButton;
    this.headingTextView = headingTextView;
    this.saveAddressButton = saveAddressButton;
    this.topHandleButton = topHandleButton;
    this.unitCustomEditTextView = unitCustomEditTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAddressDetailViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAddressDetailViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent but not attaching gives the root layout params sized for that
    // parent. With attachToParent true and parent null, the addView call throws.
    View root = inflater.inflate(R.layout.layout_address_detail_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAddressDetailViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Order matters only for the error: id holds whichever id was last searched, so when several
    // views are missing the message names the earliest, for example bottom_view before
    // delete_button.
    missingId: {
      id = R.id.address_text_view;
      TextView addressTextView = ViewBindings.findChildViewById(rootView, id);
      if (addressTextView == null) {
        break missingId;
      }

      id = R.id.bottom_view;
      LinearLayout bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.delete_button;
      Button deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.heading_text_view;
      TextView headingTextView = ViewBindings.findChildViewById(rootView, id);
      if (headingTextView == null) {
        break missingId;
      }

      id = R.id.save_address_button;
      PrimaryActionButton saveAddressButton = ViewBindings.findChildViewById(rootView, id);
      if (saveAddressButton == null) {
        break missingId;
      }

      id = R.id.top_handle_button;
      Button topHandleButton = ViewBindings.findChildViewById(rootView, id);
      if (topHandleButton == null) {
        break missingId;
      }

      // unit_custom_edit_text_view is the final lookup, so reaching the constructor below means
      // all seven children were found.
      id = R.id.unit_custom_edit_text_view;
      CustomEditTextView unitCustomEditTextView = ViewBindings.findChildViewById(rootView, id);
      if (unitCustomEditTextView == null) {
        break missingId;
      }

      // The LinearLayout cast throws ClassCastException for any other root type.
      return new LayoutAddressDetailViewBinding((LinearLayout) rootView, addressTextView,
          bottomView, deleteButton, headingTextView, saveAddressButton, topHandleButton,
          unitCustomEditTextView);
    }
    // The message joins the fixed prefix with the package:id/name form returned by
    // getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
