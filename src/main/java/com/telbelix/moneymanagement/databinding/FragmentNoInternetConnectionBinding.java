/*
 * Inflates the fragment_no_internet_connection layout and requires three views in this order:
 * background, bottomSheet_content, bottomSheet_content_panel. It returns a binding with the root
 * InsetsConstraintLayout, the background view and the bottomSheet_content LinearLayout. The first
 * null lookup throws a NullPointerException naming that ID. bottomSheet_content_panel is checked
 * but not stored.
 */
package com.telbelix.moneymanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.telbelix.moneymanagement.R;
import com.telbelix.moneymanagement.presentation.views.insets.InsetsConstraintLayout;

import unnamed.ContextUtils;
import androidx.viewbinding.ViewBinding;

public final class FragmentNoInternetConnectionBinding implements ViewBinding
{
    /**
     * background is kept as a plain View, so any view class under that ID is accepted.
     */
    @NonNull
    public final View background;
    @NonNull
    public final LinearLayout bottomSheetContent;
    @NonNull
    public final InsetsConstraintLayout rootView;
    
    @NonNull
    public static FragmentNoInternetConnectionBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }
    
    @NonNull
    @Override
    public final View getRoot() {
        return this.rootView;
    }
    
    @NonNull
    public static FragmentNoInternetConnectionBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean attachToParent) {
        // The parent only supplies LayoutParams; addView below runs on viewGroup, so
        // attachToParent true needs it to be non-null.
        final View inflate = layoutInflater.inflate(R.layout.fragment_no_internet_connection, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        // Here the local named background holds the ID int used for the error message, while the
        // view itself is backgroundView.
        final int background = R.id.background;
        final View backgroundView = ContextUtils.findViewById(R.id.background, inflate);
        if (backgroundView != null) {
            final int bottomSheet_content = R.id.bottomSheet_content;
            final LinearLayout linearLayout = (LinearLayout)ContextUtils.findViewById(R.id.bottomSheet_content, inflate);
            if (linearLayout != null) {
                final int bottomSheet_content_panel = R.id.bottomSheet_content_panel;
                // This is a presence check only; a non-CoordinatorLayout under this ID throws
                // ClassCastException.
                if (((CoordinatorLayout)ContextUtils.findViewById(R.id.bottomSheet_content_panel, inflate)) != null) {
                    // The root element must be an InsetsConstraintLayout, or this cast fails.
                    return new FragmentNoInternetConnectionBinding((InsetsConstraintLayout)inflate, backgroundView, linearLayout);
                }
                // Control falls through to here only when bottomSheet_content_panel is missing,
                // since the branch above returns.
                final int missingId = bottomSheet_content_panel;
                final String resourceName = inflate.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            else {
                final int missingId = bottomSheet_content;
                final String resourceName = inflate.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
        }
        else {
            // A missing background is reported before the two bottom sheet IDs are ever looked up.
            final int missingId = background;
            final String resourceName = inflate.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }
    
    public FragmentNoInternetConnectionBinding(@NonNull final InsetsConstraintLayout rootView, @NonNull final View background, @NonNull final LinearLayout bottomSheetContent) {
        this.rootView = rootView;
        this.background = background;
        this.bottomSheetContent = bottomSheetContent;
    }
}
