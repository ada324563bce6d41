/*
 * Binds the layout_apply_deal_view resource to a holder with a ConstraintLayout root and six
 * descendant views, among them a PrimaryActionButton, a close ImageButton, a CustomImageView, two
 * TextViews and a RecyclerView. inflate creates the view tree and passes its root to bind, which
 * looks up each id in turn and constructs the holder only after every lookup succeeds. The first
 * missing view aborts with a NullPointerException carrying that id's resource name, so callers
 * never receive a partly filled instance.
 */
package com.norbelor.modisoftrewards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norbelor.modisoftrewards.R;
import com.norbelor.modisoftrewards.activities.dashboard.primary_action_button.PrimaryActionButton;
import com.norbelor.modisoftrewards.controls.custom_image_view.CustomImageView;

public final class LayoutApplyDealViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PrimaryActionButton applyDealButton;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final CustomImageView dealCustomImageView;

  @NonNull
  public final TextView dealDescTextView;

  @NonNull
  public final TextView expiryTextView;

  @NonNull
  public final RecyclerView itemsGroupRecyclerView;

  /**
   * Private and called only from bind, whose null checks are what make the NonNull fields hold.
   */
  private LayoutApplyDealViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull PrimaryActionButton applyDealButton, @NonNull ImageButton closeButton,
      @NonNull CustomImageView dealCustomImageView, @NonNull TextView dealDescTextView,
      @NonNull TextView expiryTextView, @NonNull RecyclerView itemsGroupRecyclerView) {
    this.rootView = rootView;
    this.applyDealButton = applyDealButton;
    this.closeButton = closeButton;
    this.dealCustomImageView = dealCustomImageView;
    this.dealDescTextView = dealDescTextView;
    this.expiryTextView = expiryTextView;
    this.itemsGroupRecyclerView = itemsGroupRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutApplyDealViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutApplyDealViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned View is the layout's root that bind expects; when
    // attachToParent is true the root is added to parent next, which requires parent to be
    // non-null.
    View root = inflater.inflate(R.layout.layout_apply_deal_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutApplyDealViewBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      // The order of these six checks decides which id is reported: a tree missing both
      // apply_deal_button and close_button fails on apply_deal_button.
      id = R.id.apply_deal_button;
      PrimaryActionButton applyDealButton = ViewBindings.findChildViewById(rootView, id);
      if (applyDealButton == null) {
        break missingId;
      }

      id = R.id.close_button;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.deal_custom_image_view;
      CustomImageView dealCustomImageView = ViewBindings.findChildViewById(rootView, id);
      if (dealCustomImageView == null) {
        break missingId;
      }

      id = R.id.deal_desc_text_view;
      TextView dealDescTextView = ViewBindings.findChildViewById(rootView, id);
      if (dealDescTextView == null) {
        break missingId;
      }

      id = R.id.expiry_text_view;
      TextView expiryTextView = ViewBindings.findChildViewById(rootView, id);
      if (expiryTextView == null) {
        break missingId;
      }

      // The RecyclerView is only located here; nothing in this holder sets its adapter or layout
      // manager.
      id = R.id.items_group_recycler_view;
      RecyclerView itemsGroupRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (itemsGroupRecyclerView == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; a root of a type other than ConstraintLayout
      // fails this cast with ClassCastException rather than the missing-id error.
      return new LayoutApplyDealViewBinding((ConstraintLayout) rootView, applyDealButton,
          closeButton, dealCustomImageView, dealDescTextView, expiryTextView, itemsGroupRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
