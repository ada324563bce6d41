/*
 * Binds the store-search fragment layout, whose root is a ConstraintLayout, to four required
 * views: a message view, an order-types list, a search navigation bar and a store list. inflate
 * creates the tree from the layout resource and bind resolves the four ids in that order. bind
 * either returns a complete binding or throws, naming the first missing id.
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
import com.norbelor.modisoftrewards.activities.dashboard.common_bar_view.search_nav_bar_view.SearchNavBarView;
import com.norbelor.modisoftrewards.activities.dashboard.message_view.MessageView;
import com.norbelor.modisoftrewards.activities.dashboard.store_list_view.StoreListView;
import com.norbelor.modisoftrewards.activities.menu_flow.common_views.order_types_list_view.OrderTypesListView;

public final class FragmentStoreSearchBinding implements ViewBinding {
  /**
   * getRoot returns this field typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MessageView messageView;

  @NonNull
  public final OrderTypesListView orderTypesListView;

  @NonNull
  public final SearchNavBarView searchNavBarView;

  @NonNull
  public final StoreListView storeListView;

  /**
   * The private constructor only stores references, and it runs solely from bind once each lookup
   * has succeeded.
   */
  private FragmentStoreSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull MessageView messageView, @NonNull OrderTypesListView orderTypesListView,
      @NonNull SearchNavBarView searchNavBarView, @NonNull StoreListView storeListView) {
    this.rootView = rootView;
    this.messageView = messageView;
    this.orderTypesListView = orderTypesListView;
    this.searchNavBarView = searchNavBarView;
    this.storeListView = storeListView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStoreSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching so that attachToParent alone decides on addView. A true flag
   * therefore needs a non-null parent.
   */
  @NonNull
  public static FragmentStoreSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_store_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStoreSearchBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break from this labelled block skips the return and falls through to the throw. id still
    // holds the last id tried, which is the one not found.
    missingId: {
      id = R.id.message_view;
      // message_view is also used by other layouts, but each binding resolves it under its own
      // root, so a shared id does not mix views between screens.
      MessageView messageView = ViewBindings.findChildViewById(rootView, id);
      if (messageView == null) {
        break missingId;
      }

      id = R.id.order_types_list_view;
      OrderTypesListView orderTypesListView = ViewBindings.findChildViewById(rootView, id);
      if (orderTypesListView == null) {
        break missingId;
      }

      id = R.id.search_nav_bar_view;
      SearchNavBarView searchNavBarView = ViewBindings.findChildViewById(rootView, id);
      if (searchNavBarView == null) {
        break missingId;
      }

      id = R.id.store_list_view;
      StoreListView storeListView = ViewBindings.findChildViewById(rootView, id);
      if (storeListView == null) {
        break missingId;
      }

      // This cast assumes the inflated root is a ConstraintLayout and throws ClassCastException
      // otherwise.
      return new FragmentStoreSearchBinding((ConstraintLayout) rootView, messageView,
          orderTypesListView, searchNavBarView, storeListView);
    }
    // The resource name replaces the bare integer in the message, giving for example the name of
    // store_list_view when only that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
