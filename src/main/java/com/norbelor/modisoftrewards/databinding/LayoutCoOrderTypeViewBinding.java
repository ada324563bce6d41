/*
 * Binds layout_co_order_type_view, an ImageTextActionButton and a name TextView under a
 * LinearLayout root, to typed fields. inflate inflates the layout and hands its root to bind. bind
 * looks up both children by id and constructs the binding only if both are present; otherwise it
 * throws with the missing resource name.
 */
package com.norbelor.modisoftrewards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norbelor.modisoftrewards.R;
import com.norbelor.modisoftrewards.activities.dashboard.image_text_action_button.ImageTextActionButton;

public final class LayoutCoOrderTypeViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageTextActionButton editImageTextActionButton;

  @NonNull
  public final TextView nameTextView;

  /**
   * Private; bind calls it only after both lookups return non-null views.
   */
  private LayoutCoOrderTypeViewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageTextActionButton editImageTextActionButton, @NonNull TextView nameTextView) {
    this.rootView = rootView;
    this.editImageTextActionButton = editImageTextActionButton;
    this.nameTextView = nameTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCoOrderTypeViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCoOrderTypeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only informs inflation; when attachToParent is true, the view is attached by addView,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_co_order_type_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCoOrderTypeViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // R.id.edit_image_text_action_button is the same constant used by the other bindings in this
    // package. The lookup is scoped to rootView, so it resolves the child inside this layout.
    missingId: {
      id = R.id.edit_image_text_action_button;
      ImageTextActionButton editImageTextActionButton = ViewBindings.findChildViewById(rootView, id);
      if (editImageTextActionButton == null) {
        break missingId;
      }

      // Reached only if the edit button was found, so a break here leaves id as name_text_view.
      id = R.id.name_text_view;
      TextView nameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
        break missingId;
      }

      return new LayoutCoOrderTypeViewBinding((LinearLayout) rootView, editImageTextActionButton,
          nameTextView);
    }
    // id holds whichever lookup failed first, edit_image_text_action_button or name_text_view, and
    // its resource name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
