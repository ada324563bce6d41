/*
 * Binds the fragment_my_account layout to six typed child views. inflate builds the tree and bind
 * looks up each id in turn. If any lookup returns null, bind stops and throws a
 * NullPointerException naming that id. Otherwise it builds an instance whose fields are all
 * non-null and never change.
 */
package com.norbelor.modisoftrewards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norbelor.modisoftrewards.R;
import com.norbelor.modisoftrewards.activities.dashboard.common_bar_view.custom_nav_bar_view.CustomNavBarView;

public final class FragmentMyAccountBinding implements ViewBinding {
  /**
   * Private and returned by getRoot. bind casts the root to ConstraintLayout, so any other root
   * type makes bind throw ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomNavBarView customNavBarView;

  /**
   * Typed as RecyclerView; this binding only holds the reference and sets no adapter or layout
   * manager on it.
   */
  @NonNull
  public final RecyclerView myAccountRecyclerView;

  @NonNull
  public final ImageView profileImageView;

  @NonNull
  public final ConstraintLayout topView;

  @NonNull
  public final TextView userEmailTextView;

  @NonNull
  public final TextView userNameTextView;

  private FragmentMyAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomNavBarView customNavBarView,
      @NonNull RecyclerView myAccountRecyclerView, @NonNull ImageView profileImageView,
      @NonNull ConstraintLayout topView, @NonNull TextView userEmailTextView,
      @NonNull TextView userNameTextView) {
    this.rootView = rootView;
    this.customNavBarView = customNavBarView;
    this.myAccountRecyclerView = myAccountRecyclerView;
    this.profileImageView = profileImageView;
    this.topView = topView;
    this.userEmailTextView = userEmailTextView;
    this.userNameTextView = userNameTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the root is neither given container layout params
    // nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself. With attachToParent true, the parent must be
    // non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_my_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyAccountBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its id.
    int id;
    missingId: {
      // Lookups run in the order written. A tree missing both top_view and user_name_text_view is
      // therefore reported as missing top_view.
      id = R.id.custom_nav_bar_view;
      CustomNavBarView customNavBarView = ViewBindings.findChildViewById(rootView, id);
      if (customNavBarView == null) {
        break missingId;
      }

      id = R.id.my_account_recycler_view;
      RecyclerView myAccountRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (myAccountRecyclerView == null) {
        break missingId;
      }

      id = R.id.profile_image_view;
      ImageView profileImageView = ViewBindings.findChildViewById(rootView, id);
      if (profileImageView == null) {
        break missingId;
      }

      id = R.id.top_view;
      // A ConstraintLayout child distinct from the root; a view of another type with this id fails
      // with ClassCastException on this assignment.
      ConstraintLayout topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.user_email_text_view;
      TextView userEmailTextView = ViewBindings.findChildViewById(rootView, id);
      if (userEmailTextView == null) {
        break missingId;
      }

      id = R.id.user_name_text_view;
      TextView userNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (userNameTextView == null) {
        break missingId;
      }

      // Runs only when all six lookups succeeded, so the constructor never receives a null view.
      return new FragmentMyAccountBinding((ConstraintLayout) rootView, customNavBarView,
          myAccountRecyclerView, profileImageView, topView, userEmailTextView, userNameTextView);
    }
    // id still holds the lookup that broke out, and getResourceName turns it into a readable name
    // such as id/top_view for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
