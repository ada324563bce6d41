/*
 * Exposes the promotions layout's RecyclerView and its CustomEditTextView as final fields fixed at
 * construction. Both inflate paths end in bind, which requires the two children under the root. On
 * failure, bind throws a NullPointerException naming the first absent id, so the constructor only
 * ever receives non-null views.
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

public final class LayoutPromotionsViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView promotionsRecyclerView;

  @NonNull
  public final CustomEditTextView promotionsSearchCustomEditTextView;

  private LayoutPromotionsViewBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView promotionsRecyclerView,
      @NonNull CustomEditTextView promotionsSearchCustomEditTextView) {
    this.rootView = rootView;
    this.promotionsRecyclerView = promotionsRecyclerView;
    this.promotionsSearchCustomEditTextView = promotionsSearchCustomEditTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and no attachment; the returned root is detached, and adding it
   * somewhere is left to the caller.
   */
  @NonNull
  public static LayoutPromotionsViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPromotionsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached so the value returned is the layout's own root. Attachment
    // happens below only when requested, and then needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_promotions_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The recycler view is checked before the edit text. If both are absent, the exception names
   * promotions_recycler_view, because the first failure breaks out and the second lookup never
   * runs.
   */
  @NonNull
  public static LayoutPromotionsViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.promotions_recycler_view;
      RecyclerView promotionsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (promotionsRecyclerView == null) {
        break missingId;
      }

      id = R.id.promotions_search_custom_edit_text_view;
      CustomEditTextView promotionsSearchCustomEditTextView = ViewBindings.findChildViewById(rootView, id);
      if (promotionsSearchCustomEditTextView == null) {
        break missingId;
      }

      // Casting to LinearLayout ties this binding to a layout whose root is a LinearLayout.
      return new LayoutPromotionsViewBinding((LinearLayout) rootView, promotionsRecyclerView,
          promotionsSearchCustomEditTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
