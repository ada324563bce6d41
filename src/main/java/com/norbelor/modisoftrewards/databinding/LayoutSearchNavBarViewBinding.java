/*
 * Binds a search bar layout with a back button image and a CustomEditTextView search field, so
 * screens can wire both without their own lookups. bind is the one place that finds the children.
 * Both inflate overloads call it after inflating. bind stops at the first missing child and throws
 * a NullPointerException naming its ID. The root, and every found child, must also have the
 * expected class, or a ClassCastException is thrown instead.
 */
package com.norbelor.modisoftrewards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norbelor.modisoftrewards.R;
import com.norbelor.modisoftrewards.controls.edittexts.CustomEditTextView;

public final class LayoutSearchNavBarViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backButton;

  /**
   * Typed as the project's CustomEditTextView, so the layout must declare that class for this ID.
   */
  @NonNull
  public final CustomEditTextView searchCustomEditTextView;

  private LayoutSearchNavBarViewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView backButton, @NonNull CustomEditTextView searchCustomEditTextView) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.searchCustomEditTextView = searchCustomEditTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSearchNavBarViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, producing a detached root the caller must add to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSearchNavBarViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false; with attachToParent true the view is added by addView below, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_search_nav_bar_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSearchNavBarViewBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup. A missing back_button breaks out with id still equal to
    // back_button, and the search field is not looked up.
    missingId: {
      id = R.id.back_button;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.search_custom_edit_text_view;
      // findChildViewById has a generic return type, so this assignment carries a runtime cast. A
      // view with this ID but another class fails with ClassCastException rather than the
      // NullPointerException below.
      CustomEditTextView searchCustomEditTextView = ViewBindings.findChildViewById(rootView, id);
      if (searchCustomEditTextView == null) {
        break missingId;
      }

      return new LayoutSearchNavBarViewBinding((LinearLayout) rootView, backButton,
          searchCustomEditTextView);
    }
    // Reached only through a break. getResourceName turns the int ID into a package:id/entry name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
