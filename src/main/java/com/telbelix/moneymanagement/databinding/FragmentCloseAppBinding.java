/*
 * Binds fragment_close_app, a bottom sheet with a background, a content panel and two text views
 * used as buttons, tv_close_app and tv_not_yet. inflate checks seven ids, keeps four of them as
 * fields plus the root, and throws a NullPointerException naming the first id that is absent. The
 * root is a plain ConstraintLayout, while the inset-aware InsetsConstraintLayout is the
 * bottomSheet_content child.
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

import androidx.viewbinding.ViewBinding;
import unnamed.ContextUtils;

public final class FragmentCloseAppBinding implements ViewBinding {

    @NonNull public final ConstraintLayout root;

    @NonNull public final View background;

    /**
     * Cast to InsetsConstraintLayout, so bottomSheet_content in this layout must be that class;
     * the same id is a ConstraintLayout in the change-password binding.
     */
    @NonNull public final InsetsConstraintLayout bottomSheetContent;

    @NonNull public final TextView closeAppButton;

    @NonNull public final TextView notYetButton;

    public FragmentCloseAppBinding(
            @NonNull ConstraintLayout root,
            @NonNull View background,
            @NonNull InsetsConstraintLayout bottomSheetContent,
            @NonNull TextView closeAppButton,
            @NonNull TextView notYetButton) {
        this.root = root;
        this.background = background;
        this.bottomSheetContent = bottomSheetContent;
        this.closeAppButton = closeAppButton;
        this.notYetButton = notYetButton;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

    @NonNull
    public static FragmentCloseAppBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCloseAppBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View rootView = inflater.inflate(R.layout.fragment_close_app, parent, false);
        if (attachToParent) {
            // Adds the root only on request; attachToParent true with a null parent throws here.
            parent.addView(rootView);
        }
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.background;
            View background = ContextUtils.findChildViewById(R.id.background, rootView);
            if (background == null) {
                break missingId;
            }

            id = R.id.bottomSheet_content;
            InsetsConstraintLayout bottomSheetContent =
                    (InsetsConstraintLayout) ContextUtils.findChildViewById(R.id.bottomSheet_content, rootView);
            if (bottomSheetContent == null) {
                break missingId;
            }

            id = R.id.bottomSheet_content_panel;
            CoordinatorLayout bottomSheetContentPanel =
                    (CoordinatorLayout) ContextUtils.findChildViewById(R.id.bottomSheet_content_panel, rootView);
            if (bottomSheetContentPanel == null) {
                break missingId;
            }

            // The sign-out icon and the title (tv_title below) must exist, but neither is held
            // after its check.
            id = R.id.iv_sign_out;
            ImageView ivSignOut = (ImageView) ContextUtils.findChildViewById(R.id.iv_sign_out, rootView);
            if (ivSignOut == null) {
                break missingId;
            }

            id = R.id.tv_close_app;
            TextView closeAppButton = (TextView) ContextUtils.findChildViewById(R.id.tv_close_app, rootView);
            if (closeAppButton == null) {
                break missingId;
            }

            id = R.id.tv_not_yet;
            TextView notYetButton = (TextView) ContextUtils.findChildViewById(R.id.tv_not_yet, rootView);
            if (notYetButton == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = (TextView) ContextUtils.findChildViewById(R.id.tv_title, rootView);
            if (tvTitle == null) {
                break missingId;
            }

            // The root cast requires the top element of fragment_close_app to be a
            // ConstraintLayout, not the inset-aware subclass used for the content.
            return new FragmentCloseAppBinding(
                    (ConstraintLayout) rootView,
                    background,
                    bottomSheetContent,
                    closeAppButton,
                    notYetButton);
        }
        // id is whatever lookup failed last, so a missing tv_not_yet gives a name in the form
        // package:id/tv_not_yet.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
