/*
 * Binds the fragment_item_ingredients layout to two typed children: an ImageButton and a
 * FragmentContainerView. inflate creates the tree and bind checks that both ids are present before
 * building the instance. If either id is missing, bind throws instead of returning a partial
 * binding.
 */
package com.norbelor.modisoftrewards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norbelor.modisoftrewards.R;

public final class FragmentItemIngredientsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton closeButton;

  /**
   * Holds the container view itself; this class reads nothing from whatever fragment the container
   * hosts.
   */
  @NonNull
  public final FragmentContainerView selectItemIngredientsFragmentContainer;

  private FragmentItemIngredientsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton closeButton,
      @NonNull FragmentContainerView selectItemIngredientsFragmentContainer) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.selectItemIngredientsFragmentContainer = selectItemIngredientsFragmentContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentItemIngredientsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument overload with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentItemIngredientsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_item_ingredients, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentItemIngredientsBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its id.
    int id;
    missingId: {
      // The close_button check runs first. If both ids are missing, the error therefore names
      // close_button.
      id = R.id.close_button;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.select_item_ingredients_fragment_container;
      FragmentContainerView selectItemIngredientsFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (selectItemIngredientsFragmentContainer == null) {
        break missingId;
      }

      return new FragmentItemIngredientsBinding((ConstraintLayout) rootView, closeButton,
          selectItemIngredientsFragmentContainer);
    }
    // Only reached after a break, so id is either R.id.close_button or
    // R.id.select_item_ingredients_fragment_container.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
