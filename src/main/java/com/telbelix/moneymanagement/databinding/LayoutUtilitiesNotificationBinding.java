/*
 * Inflates the notification-settings section of the utilities screen and returns a binding that
 * keeps the root constraint layout and the vertical divider. The three-argument inflate optionally
 * attaches the root and then checks ten child IDs in order: the divider, three switches (sound,
 * vibrate, receive) and six text views. The first ID whose lookup returns null is named in a
 * NullPointerException. The checks run strictly one after another, so later IDs are not looked up
 * once one is missing.
 */
package com.telbelix.moneymanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.telbelix.moneymanagement.R;

import androidx.viewbinding.ViewBinding;
import unnamed.ContextUtils;

public final class LayoutUtilitiesNotificationBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  public LayoutUtilitiesNotificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divider) {
    this.rootView = rootView;
    this.divider = divider;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUtilitiesNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUtilitiesNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_utilities_notification, parent, false);
    if (attachToParent) {
      // parent is dereferenced only on this branch, so it may be null when attachToParent is
      // false.
      parent.addView(root);
    }
    // id holds the first required view that could not be found.
    int id;
    missingId: {
      // The divider lookup has no cast, so its type is not constrained; its result is the only
      // child kept in the binding.
      id = R.id.divider_vertical;
      View dividerVertical = ContextUtils.findChildViewById(R.id.divider_vertical, root);
      if (dividerVertical == null) {
        break missingId;
      }

      // Each switch is cast to SwitchCompat before the null check, so a view of the wrong class
      // throws ClassCastException rather than reaching the break.
      id = R.id.switch_notification_with_sound;
      SwitchCompat switchNotificationWithSound = (SwitchCompat) ContextUtils.findChildViewById(R.id.switch_notification_with_sound, root);
      if (switchNotificationWithSound == null) {
        break missingId;
      }

      id = R.id.switch_notification_with_vibrate;
      SwitchCompat switchNotificationWithVibrate = (SwitchCompat) ContextUtils.findChildViewById(R.id.switch_notification_with_vibrate, root);
      if (switchNotificationWithVibrate == null) {
        break missingId;
      }

      id = R.id.switch_receive_notification;
      SwitchCompat switchReceiveNotification = (SwitchCompat) ContextUtils.findChildViewById(R.id.switch_receive_notification, root);
      if (switchReceiveNotification == null) {
        break missingId;
      }

      // The hint text view comes between the switches and the other labels in the check order, so
      // it is reported ahead of any label that is also missing.
      id = R.id.tv_hint_2_receive_notification;
      TextView tvHint2ReceiveNotification = (TextView) ContextUtils.findChildViewById(R.id.tv_hint_2_receive_notification, root);
      if (tvHint2ReceiveNotification == null) {
        break missingId;
      }

      id = R.id.tv_notification;
      TextView tvNotification = (TextView) ContextUtils.findChildViewById(R.id.tv_notification, root);
      if (tvNotification == null) {
        break missingId;
      }

      id = R.id.tv_notification_with_sound;
      TextView tvNotificationWithSound = (TextView) ContextUtils.findChildViewById(R.id.tv_notification_with_sound, root);
      if (tvNotificationWithSound == null) {
        break missingId;
      }

      id = R.id.tv_notification_with_vibrate;
      TextView tvNotificationWithVibrate = (TextView) ContextUtils.findChildViewById(R.id.tv_notification_with_vibrate, root);
      if (tvNotificationWithVibrate == null) {
        break missingId;
      }

      id = R.id.tv_receive_notification;
      TextView tvReceiveNotification = (TextView) ContextUtils.findChildViewById(R.id.tv_receive_notification, root);
      if (tvReceiveNotification == null) {
        break missingId;
      }

      // This is the last of the ten checks; passing it leads straight to the return.
      id = R.id.tv_title_notification;
      TextView tvTitleNotification = (TextView) ContextUtils.findChildViewById(R.id.tv_title_notification, root);
      if (tvTitleNotification == null) {
        break missingId;
      }

      // The cast requires the inflated top element to be a ConstraintLayout.
      return new LayoutUtilitiesNotificationBinding((ConstraintLayout) root, dividerVertical);
    }
    // id holds the ID set just before the failing lookup; for example, a missing vibrate switch
    // leaves R.id.switch_notification_with_vibrate here.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
