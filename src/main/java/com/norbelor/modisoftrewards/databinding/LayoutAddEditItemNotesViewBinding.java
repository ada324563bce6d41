/*
 * Inflates or wraps the layout_add_edit_item_notes_view layout and exposes its heading,
 * character-detail text, close button, inner LinearLayout, custom text area and two primary action
 * buttons. bind checks the seven ids in a fixed order and constructs only when every one resolves,
 * so callers can use each field without null checks. The save and remove buttons share the
 * PrimaryActionButton type and are told apart only by their ids, remove_note_button and
 * save_note_button.
 */
package com.norbelor.modisoftrewards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norbelor.modisoftrewards.R;
import com.norbelor.modisoftrewards.activities.dashboard.primary_action_button.PrimaryActionButton;
import com.norbelor.modisoftrewards.controls.text_area.CustomTextAreaView;

public final class LayoutAddEditItemNotesViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView charactersDetailTextView;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final TextView headingTextView;

  /**
   * mainView is a nested LinearLayout found by id below the ConstraintLayout root; it is a
   * distinct view from rootView.
   */
  @NonNull
  public final LinearLayout mainView;

  @NonNull
  public final CustomTextAreaView notesCustomTextAreaView;

  @NonNull
  public final PrimaryActionButton removeNoteButton;

  @NonNull
  public final PrimaryActionButton saveNoteButton;

  private LayoutAddEditItemNotesViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView charactersDetailTextView, @NonNull ImageButton closeButton,
      @NonNull TextView headingTextView, @NonNull LinearLayout mainView,
      @NonNull CustomTextAreaView notesCustomTextAreaView,
      @NonNull PrimaryActionButton removeNoteButton,
      @NonNull PrimaryActionButton saveNoteButton) {
    this.rootView = rootView;
    this.charactersDetailTextView = charactersDetailTextView;
    this.closeButton = closeButton;
    this.headingTextView = headingTextView;
    this.mainView = mainView;
    this.notesCustomTextAreaView = notesCustomTextAreaView;
    this.removeNoteButton = removeNoteButton;
    this.saveNoteButton = saveNoteButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAddEditItemNotesViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAddEditItemNotesViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached so that any attachment goes through the single addView call
    // below. That call needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_add_edit_item_notes_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAddEditItemNotesViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookups search beneath rootView, so an id reused by another layout, such as
    // heading_text_view, resolves only within this tree. id tracks the last id tried so the throw
    // below can name it.
    missingId: {
      id = R.id.characters_detail_text_view;
      TextView charactersDetailTextView = ViewBindings.findChildViewById(rootView, id);
      if (charactersDetailTextView == null) {
        break missingId;
      }

      id = R.id.close_button;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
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

      id = R.id.notes_custom_text_area_view;
      CustomTextAreaView notesCustomTextAreaView = ViewBindings.findChildViewById(rootView, id);
      if (notesCustomTextAreaView == null) {
        break missingId;
      }

      id = R.id.remove_note_button;
      PrimaryActionButton removeNoteButton = ViewBindings.findChildViewById(rootView, id);
      if (removeNoteButton == null) {
        break missingId;
      }

      id = R.id.save_note_button;
      PrimaryActionButton saveNoteButton = ViewBindings.findChildViewById(rootView, id);
      if (saveNoteButton == null) {
        break missingId;
      }

      // All seven views were found; the cast requires the inflated root to be a ConstraintLayout.
      return new LayoutAddEditItemNotesViewBinding((ConstraintLayout) rootView,
          charactersDetailTextView, closeButton, headingTextView, mainView, notesCustomTextAreaView,
          removeNoteButton, saveNoteButton);
    }
    // Example: if save_note_button is the only view absent, the six earlier lookups succeed, id is
    // left on save_note_button and the thrown message ends with its package:id name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
