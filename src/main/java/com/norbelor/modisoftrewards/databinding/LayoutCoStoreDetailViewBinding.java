/*
 * Holds the store detail layout, a LinearLayout whose address, name and phone text views are found
 * once and kept in public final fields. Callers read these fields directly instead of searching by
 * ID. Both inflate overloads create the view tree and hand it to bind, which can also wrap a tree
 * that already exists. A holder is built only when all three children are present; otherwise bind
 * throws before any object is created.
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

import com.norbelor.modisoftrewards.R;

public final class LayoutCoStoreDetailViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addressTextView;

  @NonNull
  public final TextView nameTextView;

  @NonNull
  public final TextView phoneTextView;

  private LayoutCoStoreDetailViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView addressTextView, @NonNull TextView nameTextView,
      @NonNull TextView phoneTextView) {
    this.rootView = rootView;
    this.addressTextView = addressTextView;
    this.nameTextView = nameTextView;
    this.phoneTextView = phoneTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCoStoreDetailViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has nothing to build layout parameters from, so layout
    // attributes declared on the root in XML are not kept.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCoStoreDetailViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False stops the inflater from attaching the view by itself, while a given parent still
    // supplies layout parameters. Attaching happens in the next step, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_co_store_detail_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCoStoreDetailViewBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.address_text_view;
      TextView addressTextView = ViewBindings.findChildViewById(rootView, id);
      if (addressTextView == null) {
        break missingId;
      }

      id = R.id.name_text_view;
      TextView nameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
        break missingId;
      }

      id = R.id.phone_text_view;
      TextView phoneTextView = ViewBindings.findChildViewById(rootView, id);
      if (phoneTextView == null) {
        break missingId;
      }

      return new LayoutCoStoreDetailViewBinding((LinearLayout) rootView, addressTextView,
          nameTextView, phoneTextView);
    }
    // Example: if the address view is present but name_text_view is absent, id still holds
    // R.id.name_text_view when the block is left, and the message ends with that ID's full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
