/*
 * Holds the coupons view layout, a LinearLayout with a RecyclerView and a CustomEditTextView, both
 * kept in public final fields after one lookup each. inflate builds the tree and passes it to
 * bind, which can also wrap an existing tree. The holder sets no adapter or listeners, and it
 * exists only when both children are found.
 */
package com.norbelor.modisoftrewards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norbelor.modisoftrewards.R;
import com.norbelor.modisoftrewards.controls.edittexts.CustomEditTextView;

public final class LayoutCouponsViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView couponsRecyclerView;

  @NonNull
  public final CustomEditTextView couponsSearchCustomEditTextView;

  private LayoutCouponsViewBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView couponsRecyclerView,
      @NonNull CustomEditTextView couponsSearchCustomEditTextView) {
    this.rootView = rootView;
    this.couponsRecyclerView = couponsRecyclerView;
    this.couponsSearchCustomEditTextView = couponsSearchCustomEditTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCouponsViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCouponsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself. parent only supplies layout parameters here,
    // and addView below needs it to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_coupons_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCouponsViewBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // The RecyclerView is checked before the edit text, so if both are absent the message names
    // coupons_recycler_view.
    missingId: {
      id = R.id.coupons_recycler_view;
      RecyclerView couponsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (couponsRecyclerView == null) {
        break missingId;
      }

      id = R.id.coupons_search_custom_edit_text_view;
      CustomEditTextView couponsSearchCustomEditTextView = ViewBindings.findChildViewById(rootView, id);
      if (couponsSearchCustomEditTextView == null) {
        break missingId;
      }

      return new LayoutCouponsViewBinding((LinearLayout) rootView, couponsRecyclerView,
          couponsSearchCustomEditTextView);
    }
    // This line is reached only from a break, so id always holds the ID of the lookup that
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
