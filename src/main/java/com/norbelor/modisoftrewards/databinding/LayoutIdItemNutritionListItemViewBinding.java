/*
 * Wraps the nutrition-row layout so callers get its seven child views as typed, non-null fields.
 * inflate builds the tree from R.layout.layout_id_item_nutrition_list_item_view and always
 * finishes in bind, which checks the children in a fixed order. The first child bind cannot find
 * aborts it with a NullPointerException carrying that child's resource name.
 */
package com.norbelor.modisoftrewards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.norbelor.modisoftrewards.R;

public final class LayoutIdItemNutritionListItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialCardView dailyIntakesBackView;

  @NonNull
  public final RecyclerView dailyIntakesRecyclerView;

  @NonNull
  public final LinearLayout dailyIntakesView;

  @NonNull
  public final TextView descriptionHeadingTextView;

  @NonNull
  public final TextView percentDailyValueTextView;

  @NonNull
  public final TextView servingSizeTextView;

  @NonNull
  public final TextView servingsPerPkgTextView;

  private LayoutIdItemNutritionListItemViewBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialCardView dailyIntakesBackView,
      @NonNull RecyclerView dailyIntakesRecyclerView, @NonNull LinearLayout dailyIntakesView,
      @NonNull TextView descriptionHeadingTextView, @NonNull TextView percentDailyValueTextView,
      @NonNull TextView servingSizeTextView, @NonNull TextView servingsPerPkgTextView) {
    this.rootView = rootView;
    this.dailyIntakesBackView = dailyIntakesBackView;
    this.dailyIntakesRecyclerView = dailyIntakesRecyclerView;
    this.dailyIntakesView = dailyIntakesView;
    this.descriptionHeadingTextView = descriptionHeadingTextView;
    this.percentDailyValueTextView = percentDailyValueTextView;
    this.servingSizeTextView = servingSizeTextView;
    this.servingsPerPkgTextView = servingsPerPkgTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutIdItemNutritionListItemViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, so the root gets no parent-derived layout
    // params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutIdItemNutritionListItemViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the inflater returns the inflated LinearLayout rather
    // than parent; a true value would hand bind the parent instead.
    View root = inflater.inflate(R.layout.layout_id_item_nutrition_list_item_view, parent, false);
    if (attachToParent) {
      // This manual addView replaces the inflater's own attaching and fails on a null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutIdItemNutritionListItemViewBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first records its ID in id, so breaking out of this labeled block leaves id on
    // the missing view. With seven checks, only the first absent one is reported.
    missingId: {
      id = R.id.daily_intakes_back_view;
      MaterialCardView dailyIntakesBackView = ViewBindings.findChildViewById(rootView, id);
      if (dailyIntakesBackView == null) {
        break missingId;
      }

      id = R.id.daily_intakes_recycler_view;
      RecyclerView dailyIntakesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (dailyIntakesRecyclerView == null) {
        break missingId;
      }

      // This LinearLayout is a child found by ID, separate from rootView, which is also a
      // LinearLayout but is taken from the cast below.
      id = R.id.daily_intakes_view;
      LinearLayout dailyIntakesView = ViewBindings.findChildViewById(rootView, id);
      if (dailyIntakesView == null) {
        break missingId;
      }

      id = R.id.description_heading_text_view;
      TextView descriptionHeadingTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionHeadingTextView == null) {
        break missingId;
      }

      id = R.id.percent_daily_value_text_view;
      TextView percentDailyValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (percentDailyValueTextView == null) {
        break missingId;
      }

      id = R.id.serving_size_text_view;
      TextView servingSizeTextView = ViewBindings.findChildViewById(rootView, id);
      if (servingSizeTextView == null) {
        break missingId;
      }

      id = R.id.servings_per_pkg_text_view;
      TextView servingsPerPkgTextView = ViewBindings.findChildViewById(rootView, id);
      if (servingsPerPkgTextView == null) {
        break missingId;
      }

      // Only reachable after all seven views were found, so every public field is non-null. A root
      // that is not a LinearLayout fails with ClassCastException.
      return new LayoutIdItemNutritionListItemViewBinding((LinearLayout) rootView,
          dailyIntakesBackView, dailyIntakesRecyclerView, dailyIntakesView,
          descriptionHeadingTextView, percentDailyValueTextView, servingSizeTextView,
          servingsPerPkgTextView);
    }
    // getResourceName maps the int to a name ending in id/serving_size_text_view or similar, so
    // the exception says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
