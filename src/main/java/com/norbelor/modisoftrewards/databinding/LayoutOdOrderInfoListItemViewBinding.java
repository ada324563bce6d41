/*
 * Holds typed references to the order info row of the order detail list: value labels for date,
 * order number and status, under a LinearLayout root. The inflate methods create the row from the
 * layout resource and pass its root to bind. bind finds each label by ID and returns a holder only
 * when all three exist. Callers set the label text through the public final fields.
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

public final class LayoutOdOrderInfoListItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dateValueTextView;

  @NonNull
  public final TextView numberValueTextView;

  @NonNull
  public final TextView statusValueTextView;

  private LayoutOdOrderInfoListItemViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dateValueTextView, @NonNull TextView numberValueTextView,
      @NonNull TextView statusValueTextView) {
    this.rootView = rootView;
    this.dateValueTextView = dateValueTextView;
    this.numberValueTextView = numberValueTextView;
    this.statusValueTextView = statusValueTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOdOrderInfoListItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the caller is responsible for attaching the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOdOrderInfoListItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false, so a given parent only contributes layout params and the add
    // happens below.
    final View root = inflater.inflate(R.layout.layout_od_order_info_list_item_view, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOdOrderInfoListItemViewBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // The labeled block makes each failed lookup skip straight to the exception after it.
    missingId: {
      // With several labels missing, only the first in this order (date, number, status) is
      // reported.
      id = R.id.date_value_text_view;
      TextView dateValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (dateValueTextView == null) {
        break missingId;
      }

      id = R.id.number_value_text_view;
      TextView numberValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (numberValueTextView == null) {
        break missingId;
      }

      id = R.id.status_value_text_view;
      TextView statusValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (statusValueTextView == null) {
        break missingId;
      }

      // The top-level view of the layout must be a LinearLayout for this cast to succeed.
      return new LayoutOdOrderInfoListItemViewBinding((LinearLayout) rootView, dateValueTextView,
          numberValueTextView, statusValueTextView);
    }
    // id holds the ID of the failed lookup; for example, a missing status label yields a name
    // ending in id/status_value_text_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
