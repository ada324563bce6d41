/*
 * Turns activity_my_addresses into a typed holder of its ConstraintLayout root and the view of the
 * fragment_my_addresses entry. Both inflate overloads build the tree and call bind, which finds
 * that child under the root and wraps both. The entry is kept as a plain View, so callers get no
 * fragment object from it. If the child is missing, bind throws a NullPointerException with the
 * resource's full name.
 */
package com.norbelor.modisoftrewards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norbelor.modisoftrewards.R;

/**
 * Binding for activity_my_addresses: a ConstraintLayout root holding the
 * <fragment> tag fragment_my_addresses, which hosts the screen's fragment.
 */
public final class ActivityMyAddressesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View fragmentMyAddresses;

  private ActivityMyAddressesBinding(@NonNull ConstraintLayout rootView,
      @NonNull View fragmentMyAddresses) {
    this.rootView = rootView;
    this.fragmentMyAddresses = fragmentMyAddresses;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyAddressesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyAddressesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the root take the parent's layout params, while adding
    // it stays a separate step below.
    View root = inflater.inflate(R.layout.activity_my_addresses, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyAddressesBinding bind(@NonNull View rootView) {
    // On the first missing child, leave the block and report its ID.
    int id;
    missingId: {
      id = R.id.fragment_my_addresses;
      View fragmentMyAddresses = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMyAddresses == null) {
        break missingId;
      }

      return new ActivityMyAddressesBinding((ConstraintLayout) rootView, fragmentMyAddresses);
    }
    // getResourceName gives the full package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
