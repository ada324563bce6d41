/*
 * Binds the activity_sub_category_detail layout to typed fields: a ConstraintLayout root and one
 * FragmentContainerView. Both inflate overloads build the view tree and pass it to bind. bind
 * looks the container up by ID and throws a NullPointerException naming the ID if it is absent.
 * bind can also be called directly on a root that is already inflated. Once built, the object only
 * holds these two view references.
 */
package com.norbelor.modisoftrewards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norbelor.modisoftrewards.R;

public final class ActivitySubCategoryDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView fragmentSubCategoryDetail;

  private ActivitySubCategoryDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView fragmentSubCategoryDetail) {
    this.rootView = rootView;
    this.fragmentSubCategoryDetail = fragmentSubCategoryDetail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySubCategoryDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubCategoryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so it can supply layout parameters, but the inflater is told not to
    // attach; attaching happens separately below. Passing attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_sub_category_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySubCategoryDetailBinding bind(@NonNull View rootView) {
    // On the first missing child, leave the block and report its ID.
    int id;
    missingId: {
      id = R.id.fragment_sub_category_detail;
      FragmentContainerView fragmentSubCategoryDetail = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSubCategoryDetail == null) {
        break missingId;
      }

      // The cast expects the layout root to be a ConstraintLayout; any other root type fails here
      // with ClassCastException.
      return new ActivitySubCategoryDetailBinding((ConstraintLayout) rootView,
          fragmentSubCategoryDetail);
    }
    // When the block is left early, id still holds the ID whose lookup failed, and getResourceName
    // turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
