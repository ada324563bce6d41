/*
 * Binds a layout holding a search field and a RecyclerView to typed fields. Callers inflate
 * through either overload or call bind on a root they already have. Both paths return only once
 * the recycler and the search field are found, and otherwise throw naming the missing id.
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

public final class LayoutLoyaltiesViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView loyaltiesRecyclerView;

  @NonNull
  public final CustomEditTextView loyaltiesSearchCustomEditTextView;

  private LayoutLoyaltiesViewBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView loyaltiesRecyclerView,
      @NonNull CustomEditTextView loyaltiesSearchCustomEditTextView) {
    this.rootView = rootView;
    this.loyaltiesRecyclerView = loyaltiesRecyclerView;
    this.loyaltiesSearchCustomEditTextView = loyaltiesSearchCustomEditTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLoyaltiesViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLoyaltiesViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then calling addView keeps bind working on the layout's own
    // root; inflate with attach true would return the parent instead, and the lookups and the cast
    // would run against that parent.
    View root = inflater.inflate(R.layout.layout_loyalties_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLoyaltiesViewBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // The recycler is looked up first, so if both views are absent only the recycler's id is
    // reported.
    missingId: {
      id = R.id.loyalties_recycler_view;
      RecyclerView loyaltiesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (loyaltiesRecyclerView == null) {
        break missingId;
      }

      id = R.id.loyalties_search_custom_edit_text_view;
      CustomEditTextView loyaltiesSearchCustomEditTextView = ViewBindings.findChildViewById(rootView, id);
      if (loyaltiesSearchCustomEditTextView == null) {
        break missingId;
      }

      // Reaching this return means both lookups succeeded, so each public field is non-null.
      return new LayoutLoyaltiesViewBinding((LinearLayout) rootView, loyaltiesRecyclerView,
          loyaltiesSearchCustomEditTextView);
    }
    // Only the break paths reach here, with id still set to the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
