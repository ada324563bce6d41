/*
 * Inflates layout_cd_item_notes_view, or binds an existing view of it, and exposes its
 * LinearLayout root, a FrameLayout and an EditText. All paths go through bind. bind requires both
 * children to be present before it builds the binding.
 */
package com.norbelor.modisoftrewards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norbelor.modisoftrewards.R;

public final class LayoutCdItemNotesViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout addEditNotesButtonView;

  @NonNull
  public final EditText notesEditTextView;

  private LayoutCdItemNotesViewBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout addEditNotesButtonView, @NonNull EditText notesEditTextView) {
    this.rootView = rootView;
    this.addEditNotesButtonView = addEditNotesButtonView;
    this.notesEditTextView = notesEditTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCdItemNotesViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCdItemNotesViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters. Attaching is done by the branch below, which
    // throws if attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.layout_cd_item_notes_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCdItemNotesViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.add_edit_notes_button_view;
      // The result is cast to FrameLayout at this assignment, so the layout must use that class,
      // or a subclass of it, for this id.
      FrameLayout addEditNotesButtonView = ViewBindings.findChildViewById(rootView, id);
      if (addEditNotesButtonView == null) {
        break missingId;
      }

      id = R.id.notes_edit_text_view;
      EditText notesEditTextView = ViewBindings.findChildViewById(rootView, id);
      if (notesEditTextView == null) {
        break missingId;
      }

      // This is reached only when both children exist. The root must be a LinearLayout.
      return new LayoutCdItemNotesViewBinding((LinearLayout) rootView, addEditNotesButtonView,
          notesEditTextView);
    }
    // id still holds the id of whichever lookup returned null, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
