/*
 * Binds the sign-out layout and keeps its background, bottom-sheet content and two text actions.
 * inflate inflates without letting the inflater attach, attaches by hand when asked, then checks
 * seven children in a fixed order. Three of them, the content panel, the sign-out icon and the
 * title, must exist but are not stored, so the binding exposes four children. A missing child
 * throws a NullPointerException naming its id.
 */
package com.telbelix.moneymanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.telbelix.moneymanagement.R;
import com.telbelix.moneymanagement.presentation.views.insets.InsetsConstraintLayout;

import unnamed.ContextUtils;
import androidx.viewbinding.ViewBinding;

public final class FragmentSignOutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View background;

  @NonNull
  public final InsetsConstraintLayout bottomSheetContent;

  @NonNull
  public final TextView tvNotYet;

  @NonNull
  public final TextView tvSignOut;

  /**
   * Takes the four kept views plus the root as given, with no validation of its own.
   */
  public FragmentSignOutBinding(@NonNull ConstraintLayout rootView, @NonNull View background,
      @NonNull InsetsConstraintLayout bottomSheetContent, @NonNull TextView tvNotYet,
      @NonNull TextView tvSignOut) {
    this.rootView = rootView;
    this.background = background;
    this.bottomSheetContent = bottomSheetContent;
    this.tvNotYet = tvNotYet;
    this.tvSignOut = tvSignOut;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignOutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attaching off in this call, a given parent only supplies layout params for the root.
    View rootView = inflater.inflate(R.layout.fragment_sign_out, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(rootView);
    }
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.background;
      View background = ContextUtils.findChildViewById(id, rootView);
      if (background == null) {
        break missingId;
      }

      id = R.id.bottomSheet_content;
      InsetsConstraintLayout bottomSheetContent =
          (InsetsConstraintLayout) ContextUtils.findChildViewById(id, rootView);
      if (bottomSheetContent == null) {
        break missingId;
      }

      id = R.id.bottomSheet_content_panel;
      // The panel is cast to CoordinatorLayout, so a differently typed view under this id throws
      // ClassCastException even though the reference is then dropped.
      CoordinatorLayout bottomSheetContentPanel =
          (CoordinatorLayout) ContextUtils.findChildViewById(id, rootView);
      if (bottomSheetContentPanel == null) {
        break missingId;
      }

      id = R.id.iv_sign_out;
      ImageView ivSignOut = (ImageView) ContextUtils.findChildViewById(id, rootView);
      if (ivSignOut == null) {
        break missingId;
      }

      id = R.id.tv_not_yet;
      TextView tvNotYet = (TextView) ContextUtils.findChildViewById(id, rootView);
      if (tvNotYet == null) {
        break missingId;
      }

      id = R.id.tv_sign_out;
      TextView tvSignOut = (TextView) ContextUtils.findChildViewById(id, rootView);
      if (tvSignOut == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) ContextUtils.findChildViewById(id, rootView);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast, and only four of the seven checked
      // views are passed on.
      return new FragmentSignOutBinding((ConstraintLayout) rootView, background,
          bottomSheetContent, tvNotYet, tvSignOut);
    }
    // For example, "Missing required view with ID: com.telbelix.moneymanagement:id/tv_title".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
