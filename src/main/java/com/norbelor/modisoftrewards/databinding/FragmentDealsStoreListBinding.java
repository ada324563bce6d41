/*
 * Binds R.layout.fragment_deals_store_list. bind looks up four required children by id: a
 * TextView, a LocationNavBarView, a MessageView and a StoreListView. It stores them, with the
 * ConstraintLayout root, in final fields. Both inflate overloads inflate without attaching, add
 * the root to the parent if asked, and then call bind. A missing child makes bind throw, so an
 * instance never has a null field.
 */
package com.norbelor.modisoftrewards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norbelor.modisoftrewards.R;
import com.norbelor.modisoftrewards.activities.dashboard.common_bar_view.location_nav_bar_view.LocationNavBarView;
import com.norbelor.modisoftrewards.activities.dashboard.message_view.MessageView;
import com.norbelor.modisoftrewards.activities.dashboard.store_list_view.StoreListView;

public final class FragmentDealsStoreListBinding implements ViewBinding {
  /**
   * getRoot returns this view. The cast in bind requires the layout root to be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView headingTextView;

  @NonNull
  public final LocationNavBarView locationNavBarView;

  @NonNull
  public final MessageView messageView;

  @NonNull
  public final StoreListView storeListView;

  private FragmentDealsStoreListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView headingTextView, @NonNull LocationNavBarView locationNavBarView,
      @NonNull MessageView messageView, @NonNull StoreListView storeListView) {
    this.rootView = rootView;
    this.headingTextView = headingTextView;
    this.locationNavBarView = locationNavBarView;
    this.messageView = messageView;
    this.storeListView = storeListView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDealsStoreListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params during inflation. When attachToParent is true, the root
   * is added afterwards, which then requires a non-null parent.
   */
  @NonNull
  public static FragmentDealsStoreListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_deals_store_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDealsStoreListBinding bind(@NonNull View rootView) {
    // id holds the first required view that is missing, for the error message.
    int id;
    // On a failed lookup, control leaves this block with id still holding that lookup's id. For
    // example, with no message_view in the layout, the heading and nav bar lookups pass, the error
    // names message_view, and store_list_view is never searched.
    missingId: {
      id = R.id.heading_text_view;
      TextView headingTextView = ViewBindings.findChildViewById(rootView, id);
      if (headingTextView == null) {
        break missingId;
      }

      id = R.id.location_nav_bar_view;
      LocationNavBarView locationNavBarView = ViewBindings.findChildViewById(rootView, id);
      if (locationNavBarView == null) {
        break missingId;
      }

      id = R.id.message_view;
      MessageView messageView = ViewBindings.findChildViewById(rootView, id);
      if (messageView == null) {
        break missingId;
      }

      id = R.id.store_list_view;
      StoreListView storeListView = ViewBindings.findChildViewById(rootView, id);
      if (storeListView == null) {
        break missingId;
      }

      return new FragmentDealsStoreListBinding((ConstraintLayout) rootView, headingTextView,
          locationNavBarView, messageView, storeListView);
    }
    // Reached only through a break. getResourceName turns the int id back into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
