/*
 * Wraps a layout whose root is itself the RelativeLayout exposed as googlepayBuyWithButton. bind
 * does no child lookup, so the root and the public field are the same view object; inflate builds
 * that view from the layout resource and passes it to bind.
 */
package com.norbelor.modisoftrewards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norbelor.modisoftrewards.R;

public final class LayoutGooglepayBuyWithButtonBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout googlepayBuyWithButton;

  private LayoutGooglepayBuyWithButtonBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout googlepayBuyWithButton) {
    this.rootView = rootView;
    this.googlepayBuyWithButton = googlepayBuyWithButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGooglepayBuyWithButtonBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGooglepayBuyWithButtonBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here so the inflated root, not the parent, comes back; with
    // attachToParent true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.layout_googlepay_buy_with_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGooglepayBuyWithButtonBinding bind(@NonNull View rootView) {
    // With no child lookups to fail, this explicit check is the only guard and throws a
    // NullPointerException labelled rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root doubles as the button, and the cast throws ClassCastException if the layout root is
    // not a RelativeLayout.
    RelativeLayout googlepayBuyWithButton = (RelativeLayout) rootView;

    return new LayoutGooglepayBuyWithButtonBinding((RelativeLayout) rootView, googlepayBuyWithButton
        );
  }
}
