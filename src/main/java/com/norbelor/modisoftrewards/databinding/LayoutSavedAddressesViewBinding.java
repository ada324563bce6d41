/*
 * Wraps the saved-addresses layout so callers reach its heading text and its address list through
 * typed fields instead of repeated lookups. Both inflate overloads end in bind. Because the
 * constructor is private, bind is the only way to get an instance. bind looks up each child by ID
 * in a fixed order and builds the binding only when every child is found. Otherwise it throws a
 * NullPointerException that names the first missing ID.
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

import com.norbelor.modisoftrewards.R;

public final class LayoutSavedAddressesViewBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot; typed LinearLayout because bind casts whatever root it
   * is given to that class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView headingTextView;

  @NonNull
  public final RecyclerView savedAddressesRecyclerView;

  private LayoutSavedAddressesViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView headingTextView, @NonNull RecyclerView savedAddressesRecyclerView) {
    this.rootView = rootView;
    this.headingTextView = headingTextView;
    this.savedAddressesRecyclerView = savedAddressesRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSavedAddressesViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflated root gets no layout params from a container and the
    // caller must attach getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSavedAddressesViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so parent only supplies layout params and addView
    // below does the attaching. With attachToParent true, parent must be non-null or addView
    // throws.
    View root = inflater.inflate(R.layout.layout_saved_addresses_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSavedAddressesViewBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so after a break it still holds the ID that failed. For
    // example, a found heading and a missing list leave id at saved_addresses_recycler_view.
    missingId: {
      id = R.id.heading_text_view;
      TextView headingTextView = ViewBindings.findChildViewById(rootView, id);
      if (headingTextView == null) {
        break missingId;
      }

      id = R.id.saved_addresses_recycler_view;
      RecyclerView savedAddressesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (savedAddressesRecyclerView == null) {
        break missingId;
      }

      return new LayoutSavedAddressesViewBinding((LinearLayout) rootView, headingTextView,
          savedAddressesRecyclerView);
    }
    // getResourceName returns a name of the form package:id/entry, which makes the message
    // readable. It throws Resources.NotFoundException instead if the ID is unknown to these
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
