/*
 * Produces typed references for the activity_transaction_detail layout: a ConstraintLayout root
 * and one FragmentContainerView. Both inflate paths finish in bind. bind searches the root for the
 * container's ID and, if it is absent, throws a NullPointerException carrying the resource name.
 * bind can also be called directly on any root inflated from this layout.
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

public final class ActivityTransactionDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView fragmentTransactionDetail;

  private ActivityTransactionDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView fragmentTransactionDetail) {
    this.rootView = rootView;
    this.fragmentTransactionDetail = fragmentTransactionDetail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTransactionDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTransactionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters during inflation. Attaching is done separately
    // when attachToParent is true, which requires the parent to be non-null.
    View root = inflater.inflate(R.layout.activity_transaction_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTransactionDetailBinding bind(@NonNull View rootView) {
    // On the first missing child, leave the block and report its ID.
    int id;
    missingId: {
      id = R.id.fragment_transaction_detail;
      FragmentContainerView fragmentTransactionDetail = ViewBindings.findChildViewById(rootView, id);
      if (fragmentTransactionDetail == null) {
        break missingId;
      }

      // Both references are fixed at construction. The root must really be a ConstraintLayout or
      // this cast throws.
      return new ActivityTransactionDetailBinding((ConstraintLayout) rootView,
          fragmentTransactionDetail);
    }
    // Because id is assigned before each lookup, it names the view that could not be found when
    // control falls out of the labelled block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
