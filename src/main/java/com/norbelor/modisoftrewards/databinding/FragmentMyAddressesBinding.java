/*
 * Gives typed access to the five required child views of the fragment_my_addresses layout, plus
 * its ConstraintLayout root. Both inflate overloads end in bind. bind looks the views up under the
 * root in a fixed order, then either hands them to the private constructor or throws an exception
 * naming the first one that is missing. Every field is final, so a holder stays tied to the view
 * tree it was bound to.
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
import com.norbelor.modisoftrewards.activities.accounts_flow.profile.my_addresses.address_detail_view.AddressDetailView;
import com.norbelor.modisoftrewards.activities.accounts_flow.profile.my_addresses.saved_addresses_view.SavedAddressesView;
import com.norbelor.modisoftrewards.activities.accounts_flow.profile.my_addresses.search_address_view.SearchAddressesView;
import com.norbelor.modisoftrewards.activities.dashboard.common_bar_view.custom_nav_bar_view.CustomNavBarView;
import com.norbelor.modisoftrewards.controls.edittexts.CustomEditTextView;

public final class FragmentMyAddressesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AddressDetailView addressDetailView;

  @NonNull
  public final CustomNavBarView customNavBarView;

  @NonNull
  public final SavedAddressesView savedAddressesView;

  @NonNull
  public final SearchAddressesView searchAddressView;

  @NonNull
  public final CustomEditTextView searchCustomEditTextView;

  /**
   * Private, so instances come only from bind, after all five lookups have returned non-null
   * views.
   */
  private FragmentMyAddressesBinding(@NonNull ConstraintLayout rootView,
      @NonNull AddressDetailView addressDetailView, @NonNull CustomNavBarView customNavBarView,
      @NonNull SavedAddressesView savedAddressesView,
      @NonNull SearchAddressesView searchAddressView,
      @NonNull CustomEditTextView searchCustomEditTextView) {
    this.rootView = rootView;
    this.addressDetailView = addressDetailView;
    this.customNavBarView = customNavBarView;
    this.savedAddressesView = savedAddressesView;
    this.searchAddressView = searchAddressView;
    this.searchCustomEditTextView = searchCustomEditTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyAddressesBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no ViewGroup to build LayoutParams from, so the root's
    // layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyAddressesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to derive LayoutParams. attachToRoot stays false, so the check
    // below decides whether the root is attached.
    View root = inflater.inflate(R.layout.fragment_my_addresses, parent, false);
    // A true flag requires a non-null parent, because addView is called on it before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyAddressesBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be named in the exception.
    int id;
    // A break leaves this block with id still holding the view that was not found, which skips the
    // return and falls through to the throw.
    missingId: {
      id = R.id.address_detail_view;
      AddressDetailView addressDetailView = ViewBindings.findChildViewById(rootView, id);
      if (addressDetailView == null) {
        break missingId;
      }

      id = R.id.custom_nav_bar_view;
      CustomNavBarView customNavBarView = ViewBindings.findChildViewById(rootView, id);
      if (customNavBarView == null) {
        break missingId;
      }

      id = R.id.saved_addresses_view;
      SavedAddressesView savedAddressesView = ViewBindings.findChildViewById(rootView, id);
      if (savedAddressesView == null) {
        break missingId;
      }

      id = R.id.search_address_view;
      SearchAddressesView searchAddressView = ViewBindings.findChildViewById(rootView, id);
      if (searchAddressView == null) {
        break missingId;
      }

      id = R.id.search_custom_edit_text_view;
      CustomEditTextView searchCustomEditTextView = ViewBindings.findChildViewById(rootView, id);
      if (searchCustomEditTextView == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast requires the root to be a
      // ConstraintLayout.
      return new FragmentMyAddressesBinding((ConstraintLayout) rootView, addressDetailView,
          customNavBarView, savedAddressesView, searchAddressView, searchCustomEditTextView);
    }
    // Example: if address_detail_view is found but custom_nav_bar_view is not, id holds
    // R.id.custom_nav_bar_view. getResourceName turns it into its package:type/entry name for the
    // message, and only that first gap is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
