/*
 * Binds a list item layout with one title text view under a LinearLayout root. Inflate it, or call
 * bind on an existing root. bind returns a binding with a non-null title or throws naming the
 * missing id.
 */
package com.norbelor.modisoftrewards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norbelor.modisoftrewards.R;

public final class LayoutMaSwitchToAppleSigninListItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * It is found by the id title_text_view; if that id occurs more than once beneath the root, the
   * lookup returns only one of those views.
   */
  @NonNull
  public final TextView titleTextView;

  private LayoutMaSwitchToAppleSigninListItemViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMaSwitchToAppleSigninListItemViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated detached, without layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMaSwitchToAppleSigninListItemViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent fails in addView, since the parent is dereferenced
    // there.
    View root = inflater.inflate(R.layout.layout_ma_switch_to_apple_signin_list_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMaSwitchToAppleSigninListItemViewBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.title_text_view;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      return new LayoutMaSwitchToAppleSigninListItemViewBinding((LinearLayout) rootView,
          titleTextView);
    }
    // The int id is resolved to its resource name so the message says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
