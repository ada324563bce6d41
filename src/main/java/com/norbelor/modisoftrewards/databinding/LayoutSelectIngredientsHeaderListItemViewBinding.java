/*
 * Binds the header row of an ingredient selection list: a title, a subtitle and a
 * required-or-optional badge made of a MaterialCardView holding a text view. The inflate overloads
 * create the row and pass it to bind. bind finds the four children below the root in a fixed order
 * and builds the instance through the private constructor only when all four exist. The first
 * missing one is reported by ID in a NullPointerException. A root that is not a LinearLayout, or a
 * child of the wrong class, fails with ClassCastException instead.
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

import com.google.android.material.card.MaterialCardView;
import com.norbelor.modisoftrewards.R;

public final class LayoutSelectIngredientsHeaderListItemViewBinding implements ViewBinding {
  /**
   * Private root, reached through getRoot as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView requiredOrOptionalTextView;

  /**
   * Typed as a Material Components card, so the layout must use MaterialCardView or a subclass for
   * this ID.
   */
  @NonNull
  public final MaterialCardView requiredOrOptionalView;

  @NonNull
  public final TextView subTitleTextView;

  @NonNull
  public final TextView titleTextView;

  private LayoutSelectIngredientsHeaderListItemViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView requiredOrOptionalTextView,
      @NonNull MaterialCardView requiredOrOptionalView, @NonNull TextView subTitleTextView,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.requiredOrOptionalTextView = requiredOrOptionalTextView;
    this.requiredOrOptionalView = requiredOrOptionalView;
    this.subTitleTextView = subTitleTextView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSelectIngredientsHeaderListItemViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Row is returned detached. This suits callers that add it themselves rather than inflating
    // into a list parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSelectIngredientsHeaderListItemViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent supplies layout params only. Attaching waits for
    // addView below, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_select_ingredients_header_list_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSelectIngredientsHeaderListItemViewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run badge text, badge card, subtitle, title. On a break, id names the one that
    // failed; for example, a missing sub_title_text_view leaves title_text_view unsearched.
    missingId: {
      id = R.id.required_or_optional_text_view;
      TextView requiredOrOptionalTextView = ViewBindings.findChildViewById(rootView, id);
      if (requiredOrOptionalTextView == null) {
        break missingId;
      }

      id = R.id.required_or_optional_view;
      // findChildViewById's generic result is cast on assignment. A view with this ID that is not
      // a MaterialCardView raises ClassCastException here, not the missing-view exception.
      MaterialCardView requiredOrOptionalView = ViewBindings.findChildViewById(rootView, id);
      if (requiredOrOptionalView == null) {
        break missingId;
      }

      id = R.id.sub_title_text_view;
      TextView subTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (subTitleTextView == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // Every lookup has passed by this point, which is why all four public fields can be marked
      // @NonNull.
      return new LayoutSelectIngredientsHeaderListItemViewBinding((LinearLayout) rootView,
          requiredOrOptionalTextView, requiredOrOptionalView, subTitleTextView, titleTextView);
    }
    // The resource name in the message is of the form package:id/entry and matches an ID in the
    // layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
