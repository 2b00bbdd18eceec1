/*
 * Binds the change-password bottom sheet in fragment_change_password_handler: a background view,
 * the sheet content, three text inputs, an action icon, a progress container, an error text and
 * two spacer views. inflate looks up fourteen ids in turn, and three of them (the ad banner, the
 * coordinator panel and the action row) are checked but not kept. A missing id aborts with a
 * NullPointerException naming it, and an id bound to a different widget class than its cast
 * expects aborts with ClassCastException. Every field is final and is set once in the constructor.
 */
package com.telbelix.moneymanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.gms.ads.AdView;
import com.telbelix.moneymanagement.R;
import com.telbelix.moneymanagement.presentation.views.insets.InsetsConstraintLayout;

import androidx.viewbinding.ViewBinding;
import unnamed.ContextUtils;

public final class FragmentChangePasswordHandlerBinding implements ViewBinding {

    @NonNull public final InsetsConstraintLayout root;

    @NonNull public final View background;

    /**
     * A plain ConstraintLayout here, whereas the close-app binding types its bottomSheet_content
     * as InsetsConstraintLayout; each cast follows its own layout.
     */
    @NonNull public final ConstraintLayout bottomSheetContent;

    @NonNull public final View dividerNote;

    /**
     * The cast requires an AppCompatEditText at edt_retype_password; any view at that id that is
     * not one fails with ClassCastException.
     */
    @NonNull public final AppCompatEditText retypePasswordInput;

    @NonNull public final AppCompatEditText verifyEmailInput;

    @NonNull public final AppCompatEditText verifyPasswordInput;

    @NonNull public final ImageView changePasswordAction;

    /**
     * The cast at progress_bar requires that id to sit on a ConstraintLayout, so this field is a
     * container rather than a ProgressBar widget.
     */
    @NonNull public final ConstraintLayout progressBar;

    @NonNull public final TextView errorStatus;

    @NonNull public final View bottomSheetView;

    @NonNull public final View keyboardView;

    public FragmentChangePasswordHandlerBinding(
            @NonNull InsetsConstraintLayout root,
            @NonNull View background,
            @NonNull ConstraintLayout bottomSheetContent,
            @NonNull View dividerNote,
            @NonNull AppCompatEditText retypePasswordInput,
            @NonNull AppCompatEditText verifyEmailInput,
            @NonNull AppCompatEditText verifyPasswordInput,
            @NonNull ImageView changePasswordAction,
            @NonNull ConstraintLayout progressBar,
            @NonNull TextView errorStatus,
            @NonNull View bottomSheetView,
            @NonNull View keyboardView) {
        this.root = root;
        this.background = background;
        this.bottomSheetContent = bottomSheetContent;
        this.dividerNote = dividerNote;
        this.retypePasswordInput = retypePasswordInput;
        this.verifyEmailInput = verifyEmailInput;
        this.verifyPasswordInput = verifyPasswordInput;
        this.changePasswordAction = changePasswordAction;
        this.progressBar = progressBar;
        this.errorStatus = errorStatus;
        this.bottomSheetView = bottomSheetView;
        this.keyboardView = keyboardView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

    @NonNull
    public static FragmentChangePasswordHandlerBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attachment, leaving placement of the root to the
        // caller.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentChangePasswordHandlerBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates against parent for layout params only; the explicit addView below runs just
        // when attachToParent is true, and parent must then be non-null.
        View rootView = inflater.inflate(R.layout.fragment_change_password_handler, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        missingId: {
            // The ad banner is looked up first, so a layout without adView reports adView before
            // any other id; the AdView itself is not kept.
            id = R.id.adView;
            AdView adView = (AdView) ContextUtils.findChildViewById(R.id.adView, rootView);
            if (adView == null) {
                break missingId;
            }

            id = R.id.background;
            View background = ContextUtils.findChildViewById(R.id.background, rootView);
            if (background == null) {
                break missingId;
            }

            id = R.id.bottomSheet_content;
            ConstraintLayout bottomSheetContent =
                    (ConstraintLayout) ContextUtils.findChildViewById(R.id.bottomSheet_content, rootView);
            if (bottomSheetContent == null) {
                break missingId;
            }

            // Checked for presence only, like adView and ll_action_bottom_sheet.
            id = R.id.bottomSheet_content_panel;
            CoordinatorLayout bottomSheetContentPanel =
                    (CoordinatorLayout) ContextUtils.findChildViewById(R.id.bottomSheet_content_panel, rootView);
            if (bottomSheetContentPanel == null) {
                break missingId;
            }

            id = R.id.divider_note_handler;
            View dividerNote = ContextUtils.findChildViewById(R.id.divider_note_handler, rootView);
            if (dividerNote == null) {
                break missingId;
            }

            id = R.id.edt_retype_password;
            AppCompatEditText retypePasswordInput =
                    (AppCompatEditText) ContextUtils.findChildViewById(R.id.edt_retype_password, rootView);
            if (retypePasswordInput == null) {
                break missingId;
            }

            id = R.id.edt_verify_email;
            AppCompatEditText verifyEmailInput =
                    (AppCompatEditText) ContextUtils.findChildViewById(R.id.edt_verify_email, rootView);
            if (verifyEmailInput == null) {
                break missingId;
            }

            id = R.id.edt_verify_password;
            AppCompatEditText verifyPasswordInput =
                    (AppCompatEditText) ContextUtils.findChildViewById(R.id.edt_verify_password, rootView);
            if (verifyPasswordInput == null) {
                break missingId;
            }

            id = R.id.iv_change_password_action;
            ImageView changePasswordAction =
                    (ImageView) ContextUtils.findChildViewById(R.id.iv_change_password_action, rootView);
            if (changePasswordAction == null) {
                break missingId;
            }

            id = R.id.ll_action_bottom_sheet;
            LinearLayout llActionBottomSheet =
                    (LinearLayout) ContextUtils.findChildViewById(R.id.ll_action_bottom_sheet, rootView);
            if (llActionBottomSheet == null) {
                break missingId;
            }

            id = R.id.progress_bar;
            ConstraintLayout progressBar = (ConstraintLayout) ContextUtils.findChildViewById(R.id.progress_bar, rootView);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.tv_error_verify_account_status;
            TextView errorStatus =
                    (TextView) ContextUtils.findChildViewById(R.id.tv_error_verify_account_status, rootView);
            if (errorStatus == null) {
                break missingId;
            }

            id = R.id.view_bottom_sheet_content;
            View bottomSheetView =
                    ContextUtils.findChildViewById(R.id.view_bottom_sheet_content, rootView);
            if (bottomSheetView == null) {
                break missingId;
            }

            // view_keyboard is the last check, so getting past it means all fourteen ids were
            // found.
            id = R.id.view_keyboard;
            View keyboardView = ContextUtils.findChildViewById(R.id.view_keyboard, rootView);
            if (keyboardView == null) {
                break missingId;
            }

            // The root cast requires the top element of fragment_change_password_handler to be an
            // InsetsConstraintLayout.
            return new FragmentChangePasswordHandlerBinding(
                    (InsetsConstraintLayout) rootView,
                    background,
                    bottomSheetContent,
                    dividerNote,
                    retypePasswordInput,
                    verifyEmailInput,
                    verifyPasswordInput,
                    changePasswordAction,
                    progressBar,
                    errorStatus,
                    bottomSheetView,
                    keyboardView);
        }
        // id names the lookup that broke out; a missing progress_bar gives a message ending in the
        // form package:id/progress_bar.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
