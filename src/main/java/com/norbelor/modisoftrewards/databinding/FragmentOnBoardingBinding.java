/*
 * Holds typed references for the fragment_on_boarding layout, all under a ConstraintLayout root.
 * The views are three dot card views, a next card, a bottom container, a ViewPager, an image and a
 * skip button. Callers get a holder from inflate, which creates the tree and hands it to bind, or
 * by calling bind on an existing tree. bind resolves all eight views by ID and builds the holder
 * only when none is missing.
 */
package com.norbelor.modisoftrewards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.norbelor.modisoftrewards.R;

public final class FragmentOnBoardingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The three dot cards are separate fields, and bind looks them up in field order: one, three,
   * two.
   */
  @NonNull
  public final CardView dotOneView;

  @NonNull
  public final CardView dotThreeView;

  @NonNull
  public final CardView dotTwoView;

  @NonNull
  public final CardView nextView;

  @NonNull
  public final RelativeLayout onBoardingBottomView;

  @NonNull
  public final ViewPager onBoardingViewPager;

  @NonNull
  public final ImageView onboardingImageView;

  @NonNull
  public final Button skipButton;

  /**
   * Private constructor, fed only by bind after all eight lookups have passed.
   */
  private FragmentOnBoardingBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView dotOneView, @NonNull CardView dotThreeView, @NonNull CardView dotTwoView,
      @NonNull CardView nextView, @NonNull RelativeLayout onBoardingBottomView,
      @NonNull ViewPager onBoardingViewPager, @NonNull ImageView onboardingImageView,
      @NonNull Button skipButton) {
    this.rootView = rootView;
    this.dotOneView = dotOneView;
    this.dotThreeView = dotThreeView;
    this.dotTwoView = dotTwoView;
    this.nextView = nextView;
    this.onBoardingBottomView = onBoardingBottomView;
    this.onBoardingViewPager = onBoardingViewPager;
    this.onboardingImageView = onboardingImageView;
    this.skipButton = skipButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnBoardingBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: there is no parent for LayoutParams and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnBoardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against the parent, but the inflater itself never attaches it.
    View root = inflater.inflate(R.layout.fragment_on_boarding, parent, false);
    // If the flag is true, parent must be non-null, as the root is added to it here before bind
    // verifies its children.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnBoardingBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be named in the exception.
    int id;
    // A break from any of the eight checks jumps past the return to the throw, with id set to the
    // view that failed.
    missingId: {
      id = R.id.dot_one_view;
      CardView dotOneView = ViewBindings.findChildViewById(rootView, id);
      if (dotOneView == null) {
        break missingId;
      }

      id = R.id.dot_three_view;
      CardView dotThreeView = ViewBindings.findChildViewById(rootView, id);
      if (dotThreeView == null) {
        break missingId;
      }

      id = R.id.dot_two_view;
      CardView dotTwoView = ViewBindings.findChildViewById(rootView, id);
      if (dotTwoView == null) {
        break missingId;
      }

      id = R.id.next_view;
      CardView nextView = ViewBindings.findChildViewById(rootView, id);
      if (nextView == null) {
        break missingId;
      }

      id = R.id.on_boarding_bottom_view;
      RelativeLayout onBoardingBottomView = ViewBindings.findChildViewById(rootView, id);
      if (onBoardingBottomView == null) {
        break missingId;
      }

      id = R.id.on_boarding_view_pager;
      ViewPager onBoardingViewPager = ViewBindings.findChildViewById(rootView, id);
      if (onBoardingViewPager == null) {
        break missingId;
      }

      id = R.id.onboarding_image_view;
      ImageView onboardingImageView = ViewBindings.findChildViewById(rootView, id);
      if (onboardingImageView == null) {
        break missingId;
      }

      id = R.id.skip_button;
      Button skipButton = ViewBindings.findChildViewById(rootView, id);
      if (skipButton == null) {
        break missingId;
      }

      // The arguments follow the constructor's order, which matches the field and lookup order;
      // the root must be a ConstraintLayout for the cast.
      return new FragmentOnBoardingBinding((ConstraintLayout) rootView, dotOneView, dotThreeView,
          dotTwoView, nextView, onBoardingBottomView, onBoardingViewPager, onboardingImageView,
          skipButton);
    }
    // Example: with on_boarding_view_pager missing, five lookups pass and the sixth breaks, so the
    // error names that ID by its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
