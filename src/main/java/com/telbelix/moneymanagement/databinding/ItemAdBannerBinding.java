/*
 * Binds the banner-ad row layout, giving callers its ConstraintLayout root and its AdView. Callers
 * use one of the static inflate methods: each inflates the layout, attaches it to a parent if
 * asked, looks up the AdView by id and builds the binding. The constructor only stores views that
 * have already been found. A missing AdView stops inflation with a NullPointerException that names
 * the missing id.
 */
package com.telbelix.moneymanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.gms.ads.AdView;
import com.telbelix.moneymanagement.R;

import androidx.viewbinding.ViewBinding;
import unnamed.ContextUtils;

public final class ItemAdBannerBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final AdView adView;

    public ItemAdBannerBinding(@NonNull ConstraintLayout rootView, @NonNull AdView adView) {
        this.rootView = rootView;
        this.adView = adView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAdBannerBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and no attach, so the root is created detached and gets no layout
        // params from any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAdBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater always gets false for attaching. Passing the parent still lets it build
        // layout params for the root, and attaching is done by hand just below, only when the
        // caller asked for it.
        View root = inflater.inflate(R.layout.item_ad_banner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The cast assumes the view with this id is an AdView in the layout. A null result is
        // treated as the view being absent.
        AdView adView = (AdView) ContextUtils.findChildViewById(R.id.adView, root);
        if (adView == null) {
            String missingId = root.getResources().getResourceName(R.id.adView);
            throw new NullPointerException("Missing required view with ID: "
                    .concat(missingId));
        }
        return new ItemAdBannerBinding((ConstraintLayout) root, adView);
    }
}
