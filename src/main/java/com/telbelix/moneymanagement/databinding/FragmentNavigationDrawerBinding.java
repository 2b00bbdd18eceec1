/*
 * Inflates the fragment_navigation_drawer layout, requires five views, and returns a binding
 * holding the root plus four views. The required lookups run in order: constraintLayout_container,
 * img_iconApp, title_user_email, txt_titleHeaderNav, view_topNavigationDrawer. Lookups with no
 * null check are interleaved among them. The first required view that comes back null ends
 * inflation with a NullPointerException naming its ID. The root is kept as a plain View, so no
 * cast limits the layout's root type.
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
import androidx.recyclerview.widget.RecyclerView;

import com.telbelix.moneymanagement.R;
import com.telbelix.moneymanagement.presentation.views.insets.InsetsLinearLayout;

import unnamed.ContextUtils;
import androidx.viewbinding.ViewBinding;

public final class FragmentNavigationDrawerBinding implements ViewBinding
{
    /**
     * llLogout is filled from an unchecked lookup, so it holds null whenever ll_logout is absent
     * from the inflated layout.
     */
    @NonNull
    public final InsetsLinearLayout llLogout;
    /**
     * rvLeftMenu is also filled without a check, so it is null when rv_left_menu is absent.
     */
    @NonNull
    public final RecyclerView rvLeftMenu;
    /**
     * The root is stored uncast as a View, unlike the typed roots of the other bindings.
     */
    @NonNull
    public final View rootView;
    @NonNull
    public final TextView titleUserEmail;
    @NonNull
    public final View viewTopNavigationDrawer;
    
    @NonNull
    public static FragmentNavigationDrawerBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }
    
    @NonNull
    @Override
    public final View getRoot() {
        return this.rootView;
    }
    
    @NonNull
    public static FragmentNavigationDrawerBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean attachToParent) {
        // The parent only supplies LayoutParams; attachToParent true needs a non-null viewGroup
        // for the addView below.
        final View inflate = layoutInflater.inflate(R.layout.fragment_navigation_drawer, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        final int constraintLayout_container = R.id.constraintLayout_container;
        // constraintLayout_container is checked for presence only and is not stored.
        if (((ConstraintLayout)ContextUtils.findViewById(R.id.constraintLayout_container, inflate)) != null) {
            final int img_iconApp = R.id.img_iconApp;
            if (((ImageView)ContextUtils.findViewById(R.id.img_iconApp, inflate)) != null) {
                // These views are optional in the layout, so they are not checked for null
                final ImageView imageView = (ImageView)ContextUtils.findViewById(R.id.img_navLogout, inflate);
                final InsetsLinearLayout insetsLinearLayout = (InsetsLinearLayout)ContextUtils.findViewById(R.id.ll_logout, inflate);
                final RecyclerView recyclerView = (RecyclerView)ContextUtils.findViewById(R.id.rcvItemNavigationDrawer, inflate);
                final RecyclerView rvLeftMenu = (RecyclerView)ContextUtils.findViewById(R.id.rv_left_menu, inflate);
                final int title_user_email = R.id.title_user_email;
                // title_user_email is required and stored, so titleUserEmail is never null in an
                // inflated binding.
                final TextView titleUserEmail = (TextView)ContextUtils.findViewById(R.id.title_user_email, inflate);
                if (titleUserEmail != null) {
                    final TextView textView = (TextView)ContextUtils.findViewById(R.id.txtLogout, inflate);
                    final int txt_titleHeaderNav = R.id.txt_titleHeaderNav;
                    if (((TextView)ContextUtils.findViewById(R.id.txt_titleHeaderNav, inflate)) != null) {
                        final int view_topNavigationDrawer = R.id.view_topNavigationDrawer;
                        final View viewTopNavigationDrawer = ContextUtils.findViewById(R.id.view_topNavigationDrawer, inflate);
                        if (viewTopNavigationDrawer != null) {
                            // The root goes in without a cast, and the two unchecked results go in
                            // exactly as found.
                            return new FragmentNavigationDrawerBinding(inflate, insetsLinearLayout, rvLeftMenu, titleUserEmail, viewTopNavigationDrawer);
                        }
                        // The preceding if returns, so control reaches here only when
                        // view_topNavigationDrawer is missing. Example: if that is the only absent
                        // view, every earlier check passes and this throws with its name.
                        final int missingId = view_topNavigationDrawer;
                        final String resourceName = inflate.getResources().getResourceName(missingId);
                        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                    }
                    else {
                        final int missingId = txt_titleHeaderNav;
                        final String resourceName = inflate.getResources().getResourceName(missingId);
                        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                    }
                }
                else {
                    final int missingId = title_user_email;
                    final String resourceName = inflate.getResources().getResourceName(missingId);
                    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                }
            }
            else {
                final int missingId = img_iconApp;
                final String resourceName = inflate.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
        }
        else {
            final int missingId = constraintLayout_container;
            final String resourceName = inflate.getResources().getResourceName(missingId);
            // Reached first when constraintLayout_container is absent, so no other ID is examined.
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }
    
    public FragmentNavigationDrawerBinding(@NonNull final View rootView, @NonNull final InsetsLinearLayout llLogout, @NonNull final RecyclerView rvLeftMenu, @NonNull final TextView titleUserEmail, @NonNull final View viewTopNavigationDrawer) {
        this.rootView = rootView;
        this.llLogout = llLogout;
        this.rvLeftMenu = rvLeftMenu;
        this.titleUserEmail = titleUserEmail;
        this.viewTopNavigationDrawer = viewTopNavigationDrawer;
    }
}
