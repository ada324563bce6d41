/*
 * Binds a filter list-type row: a LinearLayout root holding a check ImageView and a name TextView.
 * The inflate overloads produce the row and hand it to bind. bind finds both children by ID,
 * checking the image first. It returns the binding or throws a NullPointerException naming the
 * missing view.
 */
package com.norbelor.modisoftrewards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norbelor.modisoftrewards.R;

public final class LayoutFilterListTypeListItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView checkImageView;

  @NonNull
  public final TextView nameTextView;

  private LayoutFilterListTypeListItemViewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView checkImageView, @NonNull TextView nameTextView) {
    this.rootView = rootView;
    this.checkImageView = checkImageView;
    this.nameTextView = nameTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFilterListTypeListItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFilterListTypeListItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params here. Attachment is decided by the check
    // that follows.
    View root = inflater.inflate(R.layout.layout_filter_list_type_list_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFilterListTypeListItemViewBinding bind(@NonNull View rootView) {
    int id;
    // The first lookup to fail breaks out with id set to its own ID. A row lacking both views
    // therefore reports check_image_view.
    missingId: {
      id = R.id.check_image_view;
      ImageView checkImageView = ViewBindings.findChildViewById(rootView, id);
      if (checkImageView == null) {
        break missingId;
      }

      id = R.id.name_text_view;
      TextView nameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
        break missingId;
      }

      // Both children are non-null here. The root is cast to LinearLayout, which throws
      // ClassCastException if the row's root is another type.
      return new LayoutFilterListTypeListItemViewBinding((LinearLayout) rootView, checkImageView,
          nameTextView);
    }
    // getResourceName can itself throw Resources.NotFoundException if the ID cannot be resolved
    // against the root's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
