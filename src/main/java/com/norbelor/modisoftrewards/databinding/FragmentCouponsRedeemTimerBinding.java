/*
 * Binds the views of R.layout.fragment_coupons_redeem_timer to typed final fields so callers can
 * reach them without their own lookups. Both inflate overloads end in bind. bind finds thirteen
 * required child views by id and passes them, with the root cast to ConstraintLayout, to the
 * private constructor. The binding holds no state beyond these references, which are set once. If
 * any required view is absent, bind throws instead of returning a partly filled binding, so every
 * instance has all fields set.
 */
package com.norbelor.modisoftrewards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norbelor.modisoftrewards.R;
import com.norbelor.modisoftrewards.activities.dashboard.common_bar_view.custom_nav_bar_view.CustomNavBarView;
import com.norbelor.modisoftrewards.activities.dashboard.primary_action_button.PrimaryActionButton;
import com.norbelor.modisoftrewards.controls.custom_barcode_view.CustomBarCodeView;
import com.norbelor.modisoftrewards.controls.custom_image_view.CustomImageView;

public final class FragmentCouponsRedeemTimerBinding implements ViewBinding {
  /**
   * This is the layout's outermost view, returned by getRoot. bind casts the passed view to
   * ConstraintLayout, so a layout with another root type fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field refers to a child that bind found under the matching R.id name. All are
   * final and assigned only in the constructor.
   */
  @NonNull
  public final LinearLayout barCodeBaseView;

  @NonNull
  public final TextView couponDescTextView;

  @NonNull
  public final CustomBarCodeView customBarCodeView;

  @NonNull
  public final CustomNavBarView customNavBarView;

  @NonNull
  public final CustomImageView dealCustomImageView;

  @NonNull
  public final FrameLayout minutesBackView;

  @NonNull
  public final TextView minutesTextView;

  @NonNull
  public final PrimaryActionButton redeemCompleteButton;

  @NonNull
  public final FrameLayout secondsBackView;

  @NonNull
  public final TextView secondsTextView;

  @NonNull
  public final TextView timeLeftTextView;

  @NonNull
  public final LinearLayout timerBaseView;

  @NonNull
  public final ConstraintLayout topSectionView;

  /**
   * The constructor is private, so bind is the only way to build an instance, and only after every
   * lookup has succeeded. The arguments follow the same order as the lookups in bind.
   */
  private FragmentCouponsRedeemTimerBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout barCodeBaseView, @NonNull TextView couponDescTextView,
      @NonNull CustomBarCodeView customBarCodeView, @NonNull CustomNavBarView customNavBarView,
      @NonNull CustomImageView dealCustomImageView, @NonNull FrameLayout minutesBackView,
      @NonNull TextView minutesTextView, @NonNull PrimaryActionButton redeemCompleteButton,
      @NonNull FrameLayout secondsBackView, @NonNull TextView secondsTextView,
      @NonNull TextView timeLeftTextView, @NonNull LinearLayout timerBaseView,
      @NonNull ConstraintLayout topSectionView) {
    this.rootView = rootView;
    this.barCodeBaseView = barCodeBaseView;
    this.couponDescTextView = couponDescTextView;
    this.customBarCodeView = customBarCodeView;
    this.customNavBarView = customNavBarView;
    this.dealCustomImageView = dealCustomImageView;
    this.minutesBackView = minutesBackView;
    this.minutesTextView = minutesTextView;
    this.redeemCompleteButton = redeemCompleteButton;
    this.secondsBackView = secondsBackView;
    this.secondsTextView = secondsTextView;
    this.timeLeftTextView = timeLeftTextView;
    this.timerBaseView = timerBaseView;
    this.topSectionView = topSectionView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * This form inflates with no parent, so the root gets no layout params from a container and is
   * not attached anywhere.
   */
  @NonNull
  public static FragmentCouponsRedeemTimerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When a parent is given, it is passed to inflate only so the root's layout params are generated
   * against it; attaching happens separately. When attachToParent is true, parent must be non-null
   * because addView is called on it.
   */
  @NonNull
  public static FragmentCouponsRedeemTimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the layout root itself rather than the
    // parent, which is the view bind needs.
    View root = inflater.inflate(R.layout.fragment_coupons_redeem_timer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * bind can be called on any view already inflated from this layout; it does no inflation itself.
   */
  @NonNull
  public static FragmentCouponsRedeemTimerBinding bind(@NonNull View rootView) {
    // id holds the first required view that is missing, for the error message.
    int id;
    // The labeled block lets every failed lookup jump to one shared error path. Control can only
    // fall out of the block through a break, because the block ends in a return.
    missingId: {
      // Lookup order decides which id is reported. For example, if both minutes_text_view and
      // top_section_view are missing, the six earlier lookups succeed, the break at
      // minutes_text_view leaves the block, and only minutes_text_view is named.
      id = R.id.bar_code_base_view;
      // findChildViewById returns null instead of throwing when the id is absent, and the null
      // checks rely on that.
      LinearLayout barCodeBaseView = ViewBindings.findChildViewById(rootView, id);
      if (barCodeBaseView == null) {
        break missingId;
      }

      id = R.id.coupon_desc_text_view;
      TextView couponDescTextView = ViewBindings.findChildViewById(rootView, id);
      if (couponDescTextView == null) {
        break missingId;
      }

      id = R.id.custom_bar_code_view;
      CustomBarCodeView customBarCodeView = ViewBindings.findChildViewById(rootView, id);
      if (customBarCodeView == null) {
        break missingId;
      }

      id = R.id.custom_nav_bar_view;
      CustomNavBarView customNavBarView = ViewBindings.findChildViewById(rootView, id);
      if (customNavBarView == null) {
        break missingId;
      }

      id = R.id.deal_custom_image_view;
      CustomImageView dealCustomImageView = ViewBindings.findChildViewById(rootView, id);
      if (dealCustomImageView == null) {
        break missingId;
      }

      id = R.id.minutes_back_view;
      FrameLayout minutesBackView = ViewBindings.findChildViewById(rootView, id);
      if (minutesBackView == null) {
        break missingId;
      }

      id = R.id.minutes_text_view;
      TextView minutesTextView = ViewBindings.findChildViewById(rootView, id);
      if (minutesTextView == null) {
        break missingId;
      }

      id = R.id.redeem_complete_button;
      PrimaryActionButton redeemCompleteButton = ViewBindings.findChildViewById(rootView, id);
      if (redeemCompleteButton == null) {
        break missingId;
      }

      id = R.id.seconds_back_view;
      FrameLayout secondsBackView = ViewBindings.findChildViewById(rootView, id);
      if (secondsBackView == null) {
        break missingId;
      }

      id = R.id.seconds_text_view;
      TextView secondsTextView = ViewBindings.findChildViewById(rootView, id);
      if (secondsTextView == null) {
        break missingId;
      }

      id = R.id.time_left_text_view;
      TextView timeLeftTextView = ViewBindings.findChildViewById(rootView, id);
      if (timeLeftTextView == null) {
        break missingId;
      }

      id = R.id.timer_base_view;
      LinearLayout timerBaseView = ViewBindings.findChildViewById(rootView, id);
      if (timerBaseView == null) {
        break missingId;
      }

      id = R.id.top_section_view;
      ConstraintLayout topSectionView = ViewBindings.findChildViewById(rootView, id);
      if (topSectionView == null) {
        break missingId;
      }

      // This point is reached only when all thirteen lookups returned a view.
      return new FragmentCouponsRedeemTimerBinding((ConstraintLayout) rootView, barCodeBaseView,
          couponDescTextView, customBarCodeView, customNavBarView, dealCustomImageView,
          minutesBackView, minutesTextView, redeemCompleteButton, secondsBackView, secondsTextView,
          timeLeftTextView, timerBaseView, topSectionView);
    }
    // Reached only through a break. getResourceName gives the "package:type/name" form, e.g.
    // "com.norbelor.modisoftrewards:id/timer_base_view" when only that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing at bind time surfaces a missing view immediately, instead of leaving a null field
    // to fail later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
