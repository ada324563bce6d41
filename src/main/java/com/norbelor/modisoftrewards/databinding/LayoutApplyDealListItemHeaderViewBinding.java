/*
 * Maps the layout_apply_deal_list_item_header_view resource onto a holder with a LinearLayout root
 * plus a description TextView, an ImageView named for expand and collapse, and a heading TextView.
 * inflate produces the tree and delegates to bind, which resolves the three ids in a fixed order
 * and calls the private constructor only when all are found. Otherwise bind throws with the first
 * missing id's resource name.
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

public final class LayoutApplyDealListItemHeaderViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView descTextView;

  @NonNull
  public final ImageView expandCollapseImageView;

  @NonNull
  public final TextView headingTextView;

  /**
   * Only bind calls this, after its null checks, so the three view fields are never null.
   */
  private LayoutApplyDealListItemHeaderViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView descTextView, @NonNull ImageView expandCollapseImageView,
      @NonNull TextView headingTextView) {
    this.rootView = rootView;
    this.descTextView = descTextView;
    this.expandCollapseImageView = expandCollapseImageView;
    this.headingTextView = headingTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutApplyDealListItemHeaderViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutApplyDealListItemHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only informs layout parameters here; attaching is a separate addView
    // call that needs that parent to be non-null.
    View root = inflater.inflate(R.layout.layout_apply_deal_list_item_header_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutApplyDealListItemHeaderViewBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      // With desc_text_view present but expand_collapse_image_view absent, the break leaves id set
      // to R.id.expand_collapse_image_view and heading_text_view is never looked up.
      id = R.id.desc_text_view;
      TextView descTextView = ViewBindings.findChildViewById(rootView, id);
      if (descTextView == null) {
        break missingId;
      }

      id = R.id.expand_collapse_image_view;
      ImageView expandCollapseImageView = ViewBindings.findChildViewById(rootView, id);
      if (expandCollapseImageView == null) {
        break missingId;
      }

      id = R.id.heading_text_view;
      TextView headingTextView = ViewBindings.findChildViewById(rootView, id);
      if (headingTextView == null) {
        break missingId;
      }

      // A root that is not a LinearLayout clears all three lookups and then throws
      // ClassCastException at this cast.
      return new LayoutApplyDealListItemHeaderViewBinding((LinearLayout) rootView, descTextView,
          expandCollapseImageView, headingTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
