/*
 * Gives typed access to the views of the store-deals fragment layout, so callers need no lookups
 * of their own. Either inflate overload builds the view tree from the layout resource and passes
 * its root to bind. bind finds seven required children by id, stops at the first one that is
 * absent, and otherwise builds the binding. An instance holds only final references into that one
 * tree, so it stays meaningful while that tree is in use.
 */
package com.norbelor.modisoftrewards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norbelor.modisoftrewards.R;
import com.norbelor.modisoftrewards.activities.dashboard.common_bar_view.custom_nav_bar_view.CustomNavBarView;
import com.norbelor.modisoftrewards.activities.dashboard.message_view.MessageView;
import com.norbelor.modisoftrewards.activities.deals_flow.store_deals.coupons_view.CouponsView;
import com.norbelor.modisoftrewards.activities.deals_flow.store_deals.loyalties_view.LoyaltiesView;
import com.norbelor.modisoftrewards.activities.deals_flow.store_deals.promotions_view.PromotionsView;
import com.norbelor.modisoftrewards.controls.segmentcontrol.SegmentControlView;

public final class FragmentStoreDealsBinding implements ViewBinding {
  /**
   * The root of the inflated tree is private and reached through getRoot, which is what a fragment
   * returns as its content view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CouponsView couponsView;

  @NonNull
  public final CustomNavBarView customNavBarView;

  @NonNull
  public final FrameLayout dealsBaseView;

  @NonNull
  public final LoyaltiesView loyaltiesView;

  @NonNull
  public final MessageView messageView;

  @NonNull
  public final PromotionsView promotionsView;

  @NonNull
  public final SegmentControlView segmentControlView;

  /**
   * Being private, this constructor is called from bind alone, after bind has checked every
   * argument for null.
   */
  private FragmentStoreDealsBinding(@NonNull ConstraintLayout rootView,
      @NonNull CouponsView couponsView, @NonNull CustomNavBarView customNavBarView,
      @NonNull FrameLayout dealsBaseView, @NonNull LoyaltiesView loyaltiesView,
      @NonNull MessageView messageView, @NonNull PromotionsView promotionsView,
      @NonNull SegmentControlView segmentControlView) {
    this.rootView = rootView;
    this.couponsView = couponsView;
    this.customNavBarView = customNavBarView;
    this.dealsBaseView = dealsBaseView;
    this.loyaltiesView = loyaltiesView;
    this.messageView = messageView;
    this.promotionsView = promotionsView;
    this.segmentControlView = segmentControlView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * A shortcut that inflates with no parent and no attaching, so the root gets no layout
   * parameters from a container.
   */
  @NonNull
  public static FragmentStoreDealsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated with attachToRoot false in every case, so parent only supplies layout
   * parameters and attaching is done by hand below. Passing attachToParent true with a null parent
   * throws a NullPointerException at addView.
   */
  @NonNull
  public static FragmentStoreDealsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_store_deals, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStoreDealsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step writes its id into id before searching, so after a break id still holds the view
    // that was missing. The checks run in this fixed order and the first failure wins: if both
    // coupons_view and message_view are absent, the error names coupons_view.
    missingId: {
      id = R.id.coupons_view;
      // findChildViewById searches beneath rootView, not rootView itself. Its generic result is
      // cast on assignment, so a view with this id but another class throws ClassCastException.
      CouponsView couponsView = ViewBindings.findChildViewById(rootView, id);
      if (couponsView == null) {
        break missingId;
      }

      id = R.id.custom_nav_bar_view;
      CustomNavBarView customNavBarView = ViewBindings.findChildViewById(rootView, id);
      if (customNavBarView == null) {
        break missingId;
      }

      id = R.id.deals_base_view;
      FrameLayout dealsBaseView = ViewBindings.findChildViewById(rootView, id);
      if (dealsBaseView == null) {
        break missingId;
      }

      id = R.id.loyalties_view;
      LoyaltiesView loyaltiesView = ViewBindings.findChildViewById(rootView, id);
      if (loyaltiesView == null) {
        break missingId;
      }

      id = R.id.message_view;
      MessageView messageView = ViewBindings.findChildViewById(rootView, id);
      if (messageView == null) {
        break missingId;
      }

      id = R.id.promotions_view;
      PromotionsView promotionsView = ViewBindings.findChildViewById(rootView, id);
      if (promotionsView == null) {
        break missingId;
      }

      id = R.id.segment_control_view;
      SegmentControlView segmentControlView = ViewBindings.findChildViewById(rootView, id);
      if (segmentControlView == null) {
        break missingId;
      }

      // This cast requires the layout's root to be a ConstraintLayout; any other root class throws
      // ClassCastException.
      return new FragmentStoreDealsBinding((ConstraintLayout) rootView, couponsView,
          customNavBarView, dealsBaseView, loyaltiesView, messageView, promotionsView,
          segmentControlView);
    }
    // Only a break reaches this line. The numeric id is turned into its resource name so the
    // message reads as package:id/name rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
