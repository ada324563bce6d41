/*
 * Wraps the fragment_my_profile layout, exposing its profile nav bar, profile RecyclerView,
 * profile image and user-name text along with the ConstraintLayout root. Creation always goes
 * through bind, either directly on an existing tree or after inflate builds one. bind throws
 * rather than return a holder with a missing view.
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
import com.norbelor.modisoftrewards.activities.dashboard.common_bar_view.my_profile_nav_bar_view.MyProfileNavBarView;

public final class FragmentMyProfileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MyProfileNavBarView myProfileNavBarView;

  @NonNull
  public final RecyclerView myProfileRecyclerView;

  @NonNull
  public final ImageView profileImageView;

  @NonNull
  public final TextView userNameTextView;

  /**
   * Takes the root and four views that bind has already verified, and only stores them.
   */
  private FragmentMyProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull MyProfileNavBarView myProfileNavBarView,
      @NonNull RecyclerView myProfileRecyclerView, @NonNull ImageView profileImageView,
      @NonNull TextView userNameTextView) {
    this.rootView = rootView;
    this.myProfileNavBarView = myProfileNavBarView;
    this.myProfileRecyclerView = myProfileRecyclerView;
    this.profileImageView = profileImageView;
    this.userNameTextView = userNameTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument inflate with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only the parent's LayoutParams are used during inflation; the next step decides whether the
    // root joins the parent.
    View root = inflater.inflate(R.layout.fragment_my_profile, parent, false);
    if (attachToParent) {
      // Callers passing true must also pass a parent, and the view is attached before bind checks
      // it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyProfileBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be named in the exception.
    int id;
    // Each failed lookup breaks here with id naming the absent view; the return inside is reached
    // only if all four succeed.
    missingId: {
      id = R.id.my_profile_nav_bar_view;
      MyProfileNavBarView myProfileNavBarView = ViewBindings.findChildViewById(rootView, id);
      if (myProfileNavBarView == null) {
        break missingId;
      }

      id = R.id.my_profile_recycler_view;
      RecyclerView myProfileRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (myProfileRecyclerView == null) {
        break missingId;
      }

      id = R.id.profile_image_view;
      ImageView profileImageView = ViewBindings.findChildViewById(rootView, id);
      if (profileImageView == null) {
        break missingId;
      }

      id = R.id.user_name_text_view;
      TextView userNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (userNameTextView == null) {
        break missingId;
      }

      // Because of this cast, bind only accepts a root that is a ConstraintLayout.
      return new FragmentMyProfileBinding((ConstraintLayout) rootView, myProfileNavBarView,
          myProfileRecyclerView, profileImageView, userNameTextView);
    }
    // Example: with profile_image_view absent, the third lookup breaks and the exception text
    // gives that ID's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
