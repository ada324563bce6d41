/*
 * Binds a list item layout whose only required child is a RecyclerView of menu options, held under
 * a LinearLayout root. Both inflate overloads end in bind, which throws naming the id if the
 * recycler is absent.
 */
package com.norbelor.modisoftrewards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norbelor.modisoftrewards.R;

public final class LayoutMaMenuOptionListItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nothing here sets an adapter or a layout manager; the caller has to, or the recycler shows no
   * items.
   */
  @NonNull
  public final RecyclerView maMenuOptionsRecyclerView;

  private LayoutMaMenuOptionListItemViewBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView maMenuOptionsRecyclerView) {
    this.rootView = rootView;
    this.maMenuOptionsRecyclerView = maMenuOptionsRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMaMenuOptionListItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMaMenuOptionListItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching through addView after inflation hands bind the item root rather than the parent.
    View root = inflater.inflate(R.layout.layout_ma_menu_option_list_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMaMenuOptionListItemViewBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    missingId: {
      // When the lookup fails, id already holds this value, which the error path turns into a
      // resource name.
      id = R.id.ma_menu_options_recycler_view;
      RecyclerView maMenuOptionsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (maMenuOptionsRecyclerView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a root of any other class throws ClassCastException
      // here.
      return new LayoutMaMenuOptionListItemViewBinding((LinearLayout) rootView,
          maMenuOptionsRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
