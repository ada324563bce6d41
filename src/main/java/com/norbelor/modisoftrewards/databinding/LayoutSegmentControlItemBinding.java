/*
 * Binds one segment of a segment control: an image, a label, a border line and a bottom view, all
 * under a RelativeLayout root. Callers inflate through the static methods or bind an existing
 * view. Either way, bind looks the four children up in a fixed order. An instance is built only
 * when all four are present; otherwise bind throws a NullPointerException naming the first missing
 * ID. Unlike most bindings nearby, the root is cast to RelativeLayout rather than LinearLayout.
 */
package com.norbelor.modisoftrewards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norbelor.modisoftrewards.R;

public final class LayoutSegmentControlItemBinding implements ViewBinding {
  /**
   * Typed RelativeLayout, so getRoot returns that class and bind rejects any other root class with
   * a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView segmentImageView;

  @NonNull
  public final TextView segmentTextView;

  /**
   * Held as plain View, like viewBottom, since nothing beyond View is needed from either.
   */
  @NonNull
  public final View viewBorderLine;

  @NonNull
  public final View viewBottom;

  private LayoutSegmentControlItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView segmentImageView, @NonNull TextView segmentTextView,
      @NonNull View viewBorderLine, @NonNull View viewBottom) {
    this.rootView = rootView;
    this.segmentImageView = segmentImageView;
    this.segmentTextView = segmentTextView;
    this.viewBorderLine = viewBorderLine;
    this.viewBottom = viewBottom;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSegmentControlItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the segment is detached and has no container layout params until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSegmentControlItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; when attachToParent is true, addView does it and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_segment_control_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSegmentControlItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run image, text, border line, bottom. id holds whichever one was being tried when a
    // break happens; for example, a missing view_border_line leaves id there and skips
    // view_bottom.
    missingId: {
      id = R.id.segment_image_view;
      ImageView segmentImageView = ViewBindings.findChildViewById(rootView, id);
      if (segmentImageView == null) {
        break missingId;
      }

      id = R.id.segment_text_view;
      TextView segmentTextView = ViewBindings.findChildViewById(rootView, id);
      if (segmentTextView == null) {
        break missingId;
      }

      id = R.id.view_border_line;
      View viewBorderLine = ViewBindings.findChildViewById(rootView, id);
      if (viewBorderLine == null) {
        break missingId;
      }

      id = R.id.view_bottom;
      View viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      // Only reached once all four lookups succeed, so no public field is ever null on a built
      // instance.
      return new LayoutSegmentControlItemBinding((RelativeLayout) rootView, segmentImageView,
          segmentTextView, viewBorderLine, viewBottom);
    }
    // The message carries the resource name of the first missing child, which can be matched
    // against the layout's IDs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
