/*
 * Binds the fees-and-taxes panel: a ConstraintLayout root with a close ImageButton, a heading, a
 * LinearLayout and a RecyclerView. Both inflate overloads inflate the panel layout and pass its
 * root to bind. bind resolves the four children by ID in field order and constructs the binding.
 * If any is absent it throws a NullPointerException carrying that view's resource name.
 */
package com.norbelor.modisoftrewards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norbelor.modisoftrewards.R;

public final class LayoutFeesAndTaxesViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final RecyclerView feesAndTaxesRecyclerView;

  @NonNull
  public final TextView headingTextView;

  @NonNull
  public final LinearLayout mainView;

  private LayoutFeesAndTaxesViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton closeButton, @NonNull RecyclerView feesAndTaxesRecyclerView,
      @NonNull TextView headingTextView, @NonNull LinearLayout mainView) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.feesAndTaxesRecyclerView = feesAndTaxesRecyclerView;
    this.headingTextView = headingTextView;
    this.mainView = mainView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFeesAndTaxesViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the panel root is inflated without parent-based layout params and
    // left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFeesAndTaxesViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater. The root is added to the parent below only
    // when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_fees_and_taxes_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFeesAndTaxesViewBinding bind(@NonNull View rootView) {
    int id;
    // The break statements exit this block early, so the constructor call at its end runs only if
    // none of the four lookups returned null.
    missingId: {
      id = R.id.close_button;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.fees_and_taxes_recycler_view;
      // The RecyclerView is only located here. Its state is left as the layout defines it.
      RecyclerView feesAndTaxesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (feesAndTaxesRecyclerView == null) {
        break missingId;
      }

      id = R.id.heading_text_view;
      TextView headingTextView = ViewBindings.findChildViewById(rootView, id);
      if (headingTextView == null) {
        break missingId;
      }

      id = R.id.main_view;
      LinearLayout mainView = ViewBindings.findChildViewById(rootView, id);
      if (mainView == null) {
        break missingId;
      }

      // Requires the root to be a ConstraintLayout, otherwise the cast throws ClassCastException.
      return new LayoutFeesAndTaxesViewBinding((ConstraintLayout) rootView, closeButton,
          feesAndTaxesRecyclerView, headingTextView, mainView);
    }
    // Example: if close_button is missing, id still equals R.id.close_button here. The message
    // ends with that ID's full resource name, and no later lookups were attempted.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
