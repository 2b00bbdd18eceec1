/*
 * Binds the native-ad group card layout, whose root is a CardView. The inflate methods inflate the
 * layout, optionally attach it, and require the inner LinearLayout container to be present before
 * returning the binding. Only the card root is stored, so callers reach the container through the
 * root. A missing container stops inflation with a NullPointerException naming its id.
 */
package com.telbelix.moneymanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.telbelix.moneymanagement.R;

import androidx.viewbinding.ViewBinding;
import unnamed.ContextUtils;

public final class ItemGroupNativeAdsBinding implements ViewBinding {
    @NonNull
    public final CardView rootView;

    public ItemGroupNativeAdsBinding(@NonNull CardView rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public static ItemGroupNativeAdsBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent, so the card root is detached.
        return inflate(inflater, null, false);
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemGroupNativeAdsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent provides layout params only, and the explicit addView attaches when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.item_group_native_ads, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        int id = R.id.container_group_native_ads;
        // Casting to LinearLayout means a view of another type with this id fails with
        // ClassCastException rather than the missing-view error.
        LinearLayout containerGroupNativeAds = (LinearLayout) ContextUtils.findChildViewById(id, root);
        if (containerGroupNativeAds == null) {
            String missingId = root.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: "
                    .concat(missingId));
        }

        // The layout's root must be a CardView for this cast to succeed. The container checked
        // above is not kept.
        return new ItemGroupNativeAdsBinding((CardView) root);
    }
}
