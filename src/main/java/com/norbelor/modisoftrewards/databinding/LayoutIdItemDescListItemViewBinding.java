/*
 * Wraps a description list item: a LinearLayout root holding a heading TextView and a description
 * TextView. inflate builds the tree from the layout resource and passes the root to bind. bind
 * looks up both text views by ID, heading first, and throws naming the first one absent. Callers
 * then set the heading and body text through the final public fields.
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

public final class LayoutIdItemDescListItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView descriptionHeadingTextView;

  @NonNull
  public final TextView descriptionTextView;

  private LayoutIdItemDescListItemViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView descriptionHeadingTextView, @NonNull TextView descriptionTextView) {
    this.rootView = rootView;
    this.descriptionHeadingTextView = descriptionHeadingTextView;
    this.descriptionTextView = descriptionTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutIdItemDescListItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the item gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutIdItemDescListItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the returned view is the item root; when attachToParent is true, the
    // caller must pass a non-null parent for addView.
    View root = inflater.inflate(R.layout.layout_id_item_desc_list_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutIdItemDescListItemViewBinding bind(@NonNull View rootView) {
    int id;
    // Because id is set before each lookup, the exit from this labeled block knows which required
    // child was missing.
    missingId: {
      id = R.id.description_heading_text_view;
      TextView descriptionHeadingTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionHeadingTextView == null) {
        break missingId;
      }

      id = R.id.description_text_view;
      TextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root and throws ClassCastException otherwise.
      return new LayoutIdItemDescListItemViewBinding((LinearLayout) rootView,
          descriptionHeadingTextView, descriptionTextView);
    }
    // The resource name gives a readable ID in the message, for example the description text
    // view's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
