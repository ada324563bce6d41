/*
 * Wraps the ingredients list item, a LinearLayout root holding one RecyclerView. inflate builds
 * the tree from the layout resource and passes the root to bind. bind finds the RecyclerView by ID
 * and throws with its resource name if it is absent. The list is reached through the public field,
 * and any adapter is supplied elsewhere.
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

public final class LayoutIdItemIngredientsListItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView ingredientsRecyclerView;

  private LayoutIdItemIngredientsListItemViewBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView ingredientsRecyclerView) {
    this.rootView = rootView;
    this.ingredientsRecyclerView = ingredientsRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutIdItemIngredientsListItemViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Without a parent the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutIdItemIngredientsListItemViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflated root comes back instead of the parent; the addView below
    // attaches it only when attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.layout_id_item_ingredients_list_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutIdItemIngredientsListItemViewBinding bind(@NonNull View rootView) {
    int id;
    // id is set before the lookup so the code after this labeled block can name the missing
    // RecyclerView.
    missingId: {
      id = R.id.ingredients_recycler_view;
      RecyclerView ingredientsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (ingredientsRecyclerView == null) {
        break missingId;
      }

      // The root must be a LinearLayout; another type throws ClassCastException.
      return new LayoutIdItemIngredientsListItemViewBinding((LinearLayout) rootView,
          ingredientsRecyclerView);
    }
    // The missing ID is turned into its resource name so the NullPointerException message says
    // which view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
