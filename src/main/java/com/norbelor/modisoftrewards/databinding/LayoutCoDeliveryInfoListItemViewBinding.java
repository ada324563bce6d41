/*
 * Binds layout_co_delivery_info_list_item_view, which holds date and time TextViews, an
 * ImageTextActionButton and two SwitchCompat toggles, to typed fields. inflate creates the tree
 * and hands its root to bind. bind checks the five children by id in declaration order and builds
 * the binding through the private constructor. If any child is missing, no binding is built and
 * bind throws a NullPointerException carrying that child's resource name.
 */
package com.norbelor.modisoftrewards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norbelor.modisoftrewards.R;
import com.norbelor.modisoftrewards.activities.dashboard.image_text_action_button.ImageTextActionButton;

public final class LayoutCoDeliveryInfoListItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dateTextView;

  @NonNull
  public final ImageTextActionButton editImageTextActionButton;

  /**
   * The two switches are separate fields; nothing here links their checked states, so any rule
   * between them must be enforced by the code that uses this binding.
   */
  @NonNull
  public final SwitchCompat handItToMeSwitch;

  @NonNull
  public final SwitchCompat leaveItAtMyDoorSwitch;

  @NonNull
  public final TextView timeTextView;

  /**
   * Private; bind is the only path to an instance, and it guarantees each argument is non-null.
   */
  private LayoutCoDeliveryInfoListItemViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dateTextView,
      @NonNull ImageTextActionButton editImageTextActionButton,
      @NonNull SwitchCompat handItToMeSwitch,
      @NonNull SwitchCompat leaveItAtMyDoorSwitch, @NonNull TextView timeTextView) {
    this.rootView = rootView;
    this.dateTextView = dateTextView;
    this.editImageTextActionButton = editImageTextActionButton;
    this.handItToMeSwitch = handItToMeSwitch;
    this.leaveItAtMyDoorSwitch = leaveItAtMyDoorSwitch;
    this.timeTextView = timeTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCoDeliveryInfoListItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the caller is responsible for adding
    // getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCoDeliveryInfoListItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The literal false keeps the inflater from attaching; attachment is done explicitly below,
    // and it requires parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_co_delivery_info_list_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCoDeliveryInfoListItemViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The order is date, edit button, hand-it-to-me switch, leave-it-at-my-door switch, time. For
    // example, if only time_text_view is absent, the first four lookups succeed, and id is
    // time_text_view when the block breaks.
    missingId: {
      id = R.id.date_text_view;
      TextView dateTextView = ViewBindings.findChildViewById(rootView, id);
      if (dateTextView == null) {
        break missingId;
      }

      id = R.id.edit_image_text_action_button;
      ImageTextActionButton editImageTextActionButton = ViewBindings.findChildViewById(rootView, id);
      if (editImageTextActionButton == null) {
        break missingId;
      }

      // SwitchCompat is the androidx.appcompat widget, so the layout must declare that class at
      // this id for the typed field to be correct.
      id = R.id.hand_it_to_me_switch;
      SwitchCompat handItToMeSwitch = ViewBindings.findChildViewById(rootView, id);
      if (handItToMeSwitch == null) {
        break missingId;
      }

      id = R.id.leave_it_at_my_door_switch;
      SwitchCompat leaveItAtMyDoorSwitch = ViewBindings.findChildViewById(rootView, id);
      if (leaveItAtMyDoorSwitch == null) {
        break missingId;
      }

      id = R.id.time_text_view;
      TextView timeTextView = ViewBindings.findChildViewById(rootView, id);
      if (timeTextView == null) {
        break missingId;
      }

      // Every field is set only from a successful lookup. The root cast throws ClassCastException
      // if the layout root is not a LinearLayout.
      return new LayoutCoDeliveryInfoListItemViewBinding((LinearLayout) rootView, dateTextView,
          editImageTextActionButton, handItToMeSwitch, leaveItAtMyDoorSwitch, timeTextView);
    }
    // Reached only by break; id names the first child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
