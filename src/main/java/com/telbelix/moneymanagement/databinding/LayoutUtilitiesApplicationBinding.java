/*
 * Inflates the application-settings section of the utilities screen and returns a binding that
 * keeps the root and the vertical divider. Seven child IDs are looked up in order: the divider,
 * the fingerprint switch, and five text views. The first ID that cannot be found is named in a
 * NullPointerException, so a binding exists only when the whole set is present.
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

public final class LayoutUtilitiesApplicationBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  public LayoutUtilitiesApplicationBinding(@NonNull ConstraintLayout rootView,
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
  public static LayoutUtilitiesApplicationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUtilitiesApplicationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_utilities_application, parent, false);
    // If attachToParent is true, parent must be non-null; otherwise addView throws before any ID
    // is checked.
    if (attachToParent) {
      parent.addView(root);
    }
    // id holds the first required view that could not be found.
    int id;
    missingId: {
      // The divider is looked up as a plain View with no cast, so any widget type under this ID is
      // accepted and stored as divider.
      id = R.id.divider_vertical;
      View dividerVertical = ContextUtils.findChildViewById(R.id.divider_vertical, root);
      if (dividerVertical == null) {
        break missingId;
      }

      // The switch is cast to SwitchCompat, so a view of another class under this ID throws
      // ClassCastException instead of the missing-view error.
      id = R.id.switch_fingerprint_verification;
      SwitchCompat switchFingerprintVerification = (SwitchCompat) ContextUtils.findChildViewById(R.id.switch_fingerprint_verification, root);
      if (switchFingerprintVerification == null) {
        break missingId;
      }

      id = R.id.tv_change_password;
      TextView tvChangePassword = (TextView) ContextUtils.findChildViewById(R.id.tv_change_password, root);
      if (tvChangePassword == null) {
        break missingId;
      }

      id = R.id.tv_review;
      TextView tvReview = (TextView) ContextUtils.findChildViewById(R.id.tv_review, root);
      if (tvReview == null) {
        break missingId;
      }

      id = R.id.tv_share_app;
      TextView tvShareApp = (TextView) ContextUtils.findChildViewById(R.id.tv_share_app, root);
      if (tvShareApp == null) {
        break missingId;
      }

      id = R.id.tv_title_application;
      TextView tvTitleApplication = (TextView) ContextUtils.findChildViewById(R.id.tv_title_application, root);
      if (tvTitleApplication == null) {
        break missingId;
      }

      // This is the last check. Reaching the return below means all seven IDs were found.
      id = R.id.tv_touch_id;
      TextView tvTouchId = (TextView) ContextUtils.findChildViewById(R.id.tv_touch_id, root);
      if (tvTouchId == null) {
        break missingId;
      }

      // The divider found first is the value passed on as the binding's divider field; the root
      // must be a ConstraintLayout.
      return new LayoutUtilitiesApplicationBinding((ConstraintLayout) root, dividerVertical);
    }
    // For example, if tv_review is absent, id was last set to R.id.tv_review, and that name
    // appears in the message.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
