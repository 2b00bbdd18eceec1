/*
 * Binds the fragment_forgot_password layout for the forgot-password screen. The
 * two-argument-plus-flag inflate builds the view tree, optionally attaches it to a parent, and
 * then checks eleven child ids in a fixed order. The first id that is not found raises a
 * NullPointerException naming it. If all are found, it returns an instance holding the root and
 * seven of those views, including the email field and the action icon. The one-argument inflate
 * delegates to it with no parent and no attaching.
 */
package com.telbelix.moneymanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.gms.ads.AdView;
import com.telbelix.moneymanagement.R;
import com.telbelix.moneymanagement.presentation.views.insets.InsetsConstraintLayout;

import unnamed.ContextUtils;
import androidx.viewbinding.ViewBinding;

public final class FragmentForgotPasswordBinding implements ViewBinding {
  @NonNull
  public final InsetsConstraintLayout rootView;

  @NonNull
  public final View background;

  @NonNull
  public final ConstraintLayout bottomSheetContent;

  @NonNull
  public final View dividerNoteHandler;

  @NonNull
  public final AppCompatEditText edtVerifyEmail;

  @NonNull
  public final ImageView ivAction;

  @NonNull
  public final View viewBottomSheetContent;

  @NonNull
  public final View viewKeyboard;

  public FragmentForgotPasswordBinding(@NonNull InsetsConstraintLayout rootView,
      @NonNull View background, @NonNull ConstraintLayout bottomSheetContent,
      @NonNull View dividerNoteHandler, @NonNull AppCompatEditText edtVerifyEmail,
      @NonNull ImageView ivAction, @NonNull View viewBottomSheetContent,
      @NonNull View viewKeyboard) {
    this.rootView = rootView;
    this.background = background;
    this.bottomSheetContent = bottomSheetContent;
    this.dividerNoteHandler = dividerNoteHandler;
    this.edtVerifyEmail = edtVerifyEmail;
    this.ivAction = ivAction;
    this.viewBottomSheetContent = viewBottomSheetContent;
    this.viewKeyboard = viewKeyboard;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so the call returns the layout root itself, which the cast
    // below relies on. Attaching is done separately, and it needs a non-null parent whenever
    // attachToParent is true.
    View rootView = inflater.inflate(R.layout.fragment_forgot_password, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    int id;
    // The labelled block acts as a single exit for failures: any null lookup breaks out with id
    // holding the id that failed, and only a complete pass reaches the return.
    missingId: {
      // The ad view, the content panel, the action row and the progress bar must all be present
      // for inflate to succeed, although the binding exposes only the root and seven other
      // references.
      id = R.id.adView;
      AdView adView = ContextUtils.findChildViewById(id, rootView);
      if (adView == null) {
        break missingId;
      }

      id = R.id.background;
      View background = ContextUtils.findChildViewById(id, rootView);
      if (background == null) {
        break missingId;
      }

      id = R.id.bottomSheet_content;
      ConstraintLayout bottomSheetContent = ContextUtils.findChildViewById(id, rootView);
      if (bottomSheetContent == null) {
        break missingId;
      }

      id = R.id.bottomSheet_content_panel;
      CoordinatorLayout bottomSheetContentPanel = ContextUtils.findChildViewById(id, rootView);
      if (bottomSheetContentPanel == null) {
        break missingId;
      }

      id = R.id.divider_note_handler;
      View dividerNoteHandler = ContextUtils.findChildViewById(id, rootView);
      if (dividerNoteHandler == null) {
        break missingId;
      }

      id = R.id.edt_verify_email;
      AppCompatEditText edtVerifyEmail = ContextUtils.findChildViewById(id, rootView);
      if (edtVerifyEmail == null) {
        break missingId;
      }

      id = R.id.iv_action;
      ImageView ivAction = ContextUtils.findChildViewById(id, rootView);
      if (ivAction == null) {
        break missingId;
      }

      id = R.id.ll_action_bottom_sheet;
      LinearLayout llActionBottomSheet = ContextUtils.findChildViewById(id, rootView);
      if (llActionBottomSheet == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      View progressBar = ContextUtils.findChildViewById(id, rootView);
      if (progressBar == null) {
        break missingId;
      }
      // The bind call runs only after the null check above, so it always receives a non-null
      // progress bar view.
      LayoutProgressBarBinding binding_progressBar = LayoutProgressBarBinding.bind(progressBar);

      id = R.id.view_bottom_sheet_content;
      View viewBottomSheetContent = ContextUtils.findChildViewById(id, rootView);
      if (viewBottomSheetContent == null) {
        break missingId;
      }

      id = R.id.view_keyboard;
      View viewKeyboard = ContextUtils.findChildViewById(id, rootView);
      if (viewKeyboard == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be an InsetsConstraintLayout; any other
      // root type fails here with a ClassCastException rather than the missing-view error.
      return new FragmentForgotPasswordBinding((InsetsConstraintLayout) rootView, background,
          bottomSheetContent, dividerNoteHandler, edtVerifyEmail, ivAction,
          viewBottomSheetContent, viewKeyboard);
    }
    // Example: if every view up to edt_verify_email resolves but iv_action does not, id is
    // R.id.iv_action and the exception message ends with its package:id/iv_action resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
