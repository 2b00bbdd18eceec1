/*
 * Inflates the UI-settings section of the utilities screen (dark mode and language) and returns a
 * binding that keeps the root and the vertical divider. Six IDs are checked in order: the divider,
 * two switches and three text views. The first one missing is named in a NullPointerException.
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

public final class LayoutUtilitiesUiBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  public LayoutUtilitiesUiBinding(@NonNull ConstraintLayout rootView, @NonNull View divider) {
    this.rootView = rootView;
    this.divider = divider;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUtilitiesUiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUtilitiesUiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_utilities_ui, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws here, before inflation is checked any
      // further.
      parent.addView(root);
    }
    // id holds the first required view that could not be found.
    int id;
    missingId: {
      // The divider is fetched without a cast and is the only child passed to the constructor
      // below.
      id = R.id.divider_vertical;
      View dividerVertical = ContextUtils.findChildViewById(R.id.divider_vertical, root);
      if (dividerVertical == null) {
        break missingId;
      }

      // Both switches are cast to SwitchCompat, so a different widget class under these IDs throws
      // ClassCastException.
      id = R.id.switch_dark_mode;
      SwitchCompat switchDarkMode = (SwitchCompat) ContextUtils.findChildViewById(R.id.switch_dark_mode, root);
      if (switchDarkMode == null) {
        break missingId;
      }

      id = R.id.switch_language;
      SwitchCompat switchLanguage = (SwitchCompat) ContextUtils.findChildViewById(R.id.switch_language, root);
      if (switchLanguage == null) {
        break missingId;
      }

      id = R.id.tv_dark_mode;
      TextView tvDarkMode = (TextView) ContextUtils.findChildViewById(R.id.tv_dark_mode, root);
      if (tvDarkMode == null) {
        break missingId;
      }

      id = R.id.tv_language;
      TextView tvLanguage = (TextView) ContextUtils.findChildViewById(R.id.tv_language, root);
      if (tvLanguage == null) {
        break missingId;
      }

      // R.id.tv_title_notification is the same int constant that the notification binding uses,
      // because Android gives each ID name one value across all layouts.
      id = R.id.tv_title_notification;
      TextView tvTitleNotification = (TextView) ContextUtils.findChildViewById(R.id.tv_title_notification, root);
      if (tvTitleNotification == null) {
        break missingId;
      }

      // Returned only when all six lookups succeed; the root must be a ConstraintLayout.
      return new LayoutUtilitiesUiBinding((ConstraintLayout) root, dividerVertical);
    }
    // The message names the first missing ID, for example one ending in id/switch_language if that
    // switch is absent.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
