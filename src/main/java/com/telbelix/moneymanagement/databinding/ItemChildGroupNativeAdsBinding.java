/*
 * Binds the child item layout of a native-ad group, keeping only its ConstraintLayout root. The
 * inflate methods inflate the layout, optionally attach it, then require a card, an image and a
 * title view to exist, checked in that order. None of the three checked views is stored in the
 * binding. The first missing one is reported by a NullPointerException with its resource name.
 */
package com.telbelix.moneymanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.telbelix.moneymanagement.R;

import androidx.viewbinding.ViewBinding;
import unnamed.ContextUtils;

public final class ItemChildGroupNativeAdsBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    public ItemChildGroupNativeAdsBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public static ItemChildGroupNativeAdsBinding inflate(@NonNull LayoutInflater inflater) {
        // Creates a detached root without parent layout params.
        return inflate(inflater, null, false);
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemChildGroupNativeAdsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only for layout params. Attaching waits for the explicit addView so
        // it follows attachToParent.
        View root = inflater.inflate(R.layout.item_child_group_native_ads, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        // `id` moves through cv_image_ads, iv_ads_image and tv_ads_title. Whichever lookup fails
        // first leaves its id here for the error message.
        int id = R.id.cv_image_ads;
        CardView cvImageAds = (CardView) ContextUtils.findChildViewById(id, root);
        if (cvImageAds != null) {
            id = R.id.iv_ads_image;
            ImageView ivAdsImage = (ImageView) ContextUtils.findChildViewById(id, root);
            if (ivAdsImage != null) {
                id = R.id.tv_ads_title;
                TextView tvAdsTitle = (TextView) ContextUtils.findChildViewById(id, root);
                if (tvAdsTitle != null) {
                    // All three views were found, but only the root is handed to the constructor.
                    // The checks only guard that the layout has these views.
                    return new ItemChildGroupNativeAdsBinding((ConstraintLayout) root);
                }
            }
        }
        // Reached only on a failed lookup. For example, a layout without tv_ads_title reports that
        // id's resource name.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: "
                .concat(missingId));
    }
}
