/*
 * Binds the vehicle-make search screen: a LinearLayout root with a back button, a heading text, an
 * app-defined search input and a RecyclerView of makes. Both inflate overloads end in bind, which
 * looks up the four children in a fixed order. It either returns a binding holding all of them or
 * throws, naming the first one it could not find.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norbelor.modisoftrewards.R;
import com.norbelor.modisoftrewards.controls.edittexts.CustomEditTextView;

public final class LayoutSelectVehicleMakeViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final TextView headingTextView;

  @NonNull
  public final CustomEditTextView searchCustomEditTextView;

  @NonNull
  public final RecyclerView vehicleMakesRecyclerView;

  private LayoutSelectVehicleMakeViewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton backButton, @NonNull TextView headingTextView,
      @NonNull CustomEditTextView searchCustomEditTextView,
      @NonNull RecyclerView vehicleMakesRecyclerView) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.headingTextView = headingTextView;
    this.searchCustomEditTextView = searchCustomEditTextView;
    this.vehicleMakesRecyclerView = vehicleMakesRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSelectVehicleMakeViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation, with parent null and attachToParent false, so the caller must add the
    // root to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSelectVehicleMakeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value as the layout's own root; the parent, when given,
    // still supplies layout params.
    View root = inflater.inflate(R.layout.layout_select_vehicle_make_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSelectVehicleMakeViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.back_button;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      // heading_text_view is also an ID in other layouts. The search only covers views under this
      // rootView, so a heading from another screen cannot be picked up here.
      id = R.id.heading_text_view;
      TextView headingTextView = ViewBindings.findChildViewById(rootView, id);
      if (headingTextView == null) {
        break missingId;
      }

      id = R.id.search_custom_edit_text_view;
      // This assignment types the result as CustomEditTextView; a view of another class under this
      // ID would throw ClassCastException.
      CustomEditTextView searchCustomEditTextView = ViewBindings.findChildViewById(rootView, id);
      if (searchCustomEditTextView == null) {
        break missingId;
      }

      id = R.id.vehicle_makes_recycler_view;
      RecyclerView vehicleMakesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (vehicleMakesRecyclerView == null) {
        break missingId;
      }

      return new LayoutSelectVehicleMakeViewBinding((LinearLayout) rootView, backButton,
          headingTextView, searchCustomEditTextView, vehicleMakesRecyclerView);
    }
    // id still holds the last ID tried, which is the missing one. For example, it is
    // id/search_custom_edit_text_view if the search field is absent while the back button and
    // heading exist.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
