/*
 * Binds the delete-account list item layout, whose one required child is a heading text view under
 * a LinearLayout root. Inflate then bind, or call bind alone on an existing root. The result
 * always has a non-null heading, or bind throws a NullPointerException naming the missing id.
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

public final class LayoutMaDeleteAccountListItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * It is set once from the lookup in bind and is final, so it keeps pointing at the same view for
   * the life of the binding.
   */
  @NonNull
  public final TextView deleteAccountHeadingTextView;

  private LayoutMaDeleteAccountListItemViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView deleteAccountHeadingTextView) {
    this.rootView = rootView;
    this.deleteAccountHeadingTextView = deleteAccountHeadingTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMaDeleteAccountListItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, leaving the root detached and without parent-supplied layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMaDeleteAccountListItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_ma_delete_account_list_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMaDeleteAccountListItemViewBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    // With a single view, the label still gives one exit to the shared error path below.
    missingId: {
      id = R.id.delete_account_heading_text_view;
      TextView deleteAccountHeadingTextView = ViewBindings.findChildViewById(rootView, id);
      if (deleteAccountHeadingTextView == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with ClassCastException, which the
      // missing-view check does not cover.
      return new LayoutMaDeleteAccountListItemViewBinding((LinearLayout) rootView,
          deleteAccountHeadingTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
