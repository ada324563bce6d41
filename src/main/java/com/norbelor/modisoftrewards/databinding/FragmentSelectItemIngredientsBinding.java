/*
 * Wraps the fragment_select_item_ingredients layout: a root FrameLayout plus six children, among
 * them two PrimaryActionButton instances each with its own LinearLayout, a ChangeQtyView and a
 * RecyclerView. Callers inflate through either overload, and both end in bind. bind looks up each
 * child by id in a fixed order and constructs the binding only when all six exist; otherwise it
 * throws. Fields are public final and set once in the private constructor, so they keep pointing
 * at the views found at bind time.
 */
package com.norbelor.modisoftrewards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norbelor.modisoftrewards.R;
import com.norbelor.modisoftrewards.activities.dashboard.primary_action_button.PrimaryActionButton;
import com.norbelor.modisoftrewards.activities.menu_flow.common_views.change_qty_view.ChangeQtyView;

public final class FragmentSelectItemIngredientsBinding implements ViewBinding {
  /**
   * Returned by getRoot as a FrameLayout, so callers need no cast; the narrowing happens once in
   * bind.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final PrimaryActionButton addToOrderButton;

  @NonNull
  public final LinearLayout addToOrderView;

  @NonNull
  public final ChangeQtyView changeQtyView;

  /**
   * Same type as addToOrderButton; the two are told apart only by their ids, save_button and
   * add_to_order_button.
   */
  @NonNull
  public final PrimaryActionButton saveButton;

  @NonNull
  public final LinearLayout saveView;

  @NonNull
  public final RecyclerView selectItemIngredientsRecyclerView;

  private FragmentSelectItemIngredientsBinding(@NonNull FrameLayout rootView,
      @NonNull PrimaryActionButton addToOrderButton, @NonNull LinearLayout addToOrderView,
      @NonNull ChangeQtyView changeQtyView, @NonNull PrimaryActionButton saveButton,
      @NonNull LinearLayout saveView, @NonNull RecyclerView selectItemIngredientsRecyclerView) {
    this.rootView = rootView;
    this.addToOrderButton = addToOrderButton;
    this.addToOrderView = addToOrderView;
    this.changeQtyView = changeQtyView;
    this.saveButton = saveButton;
    this.saveView = saveView;
    this.selectItemIngredientsRecyclerView = selectItemIngredientsRecyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectItemIngredientsBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false give an unattached result, and the root's XML layout params are not
    // applied since no parent exists to build them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectItemIngredientsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_select_item_ingredients, parent, false);
    if (attachToParent) {
      // Only reached when attachToParent is true; parent must then be non-null, as addView is
      // called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectItemIngredientsBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      // Lookups follow this order, so when several views are missing only the first, starting with
      // add_to_order_button, is reported.
      id = R.id.add_to_order_button;
      PrimaryActionButton addToOrderButton = ViewBindings.findChildViewById(rootView, id);
      if (addToOrderButton == null) {
        break missingId;
      }

      id = R.id.add_to_order_view;
      LinearLayout addToOrderView = ViewBindings.findChildViewById(rootView, id);
      if (addToOrderView == null) {
        break missingId;
      }

      id = R.id.change_qty_view;
      ChangeQtyView changeQtyView = ViewBindings.findChildViewById(rootView, id);
      if (changeQtyView == null) {
        break missingId;
      }

      id = R.id.save_button;
      PrimaryActionButton saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.save_view;
      LinearLayout saveView = ViewBindings.findChildViewById(rootView, id);
      if (saveView == null) {
        break missingId;
      }

      id = R.id.select_item_ingredients_recycler_view;
      RecyclerView selectItemIngredientsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (selectItemIngredientsRecyclerView == null) {
        break missingId;
      }

      // The cast assumes the layout root is a FrameLayout. A different root type would throw
      // ClassCastException here, after every child was found.
      return new FragmentSelectItemIngredientsBinding((FrameLayout) rootView, addToOrderButton,
          addToOrderView, changeQtyView, saveButton, saveView, selectItemIngredientsRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
