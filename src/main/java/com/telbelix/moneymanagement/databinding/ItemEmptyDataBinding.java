/*
 * Binds the empty-list placeholder row layout, keeping only its ConstraintLayout root. The inflate
 * methods inflate the layout, optionally attach it, and require the empty-list image to exist
 * before returning the binding. The image is checked but not stored. If it is absent, inflation
 * throws a NullPointerException with its resource name.
 */
package com.telbelix.moneymanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.telbelix.moneymanagement.R;

import androidx.viewbinding.ViewBinding;
import unnamed.ContextUtils;

public final class ItemEmptyDataBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    public ItemEmptyDataBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public static ItemEmptyDataBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and no attach, so the root is returned detached.
        return inflate(inflater, null, false);
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemEmptyDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is given for layout params only, and attaching happens just below when
        // requested.
        View root = inflater.inflate(R.layout.item_empty_data, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        int id = R.id.img_empty_list;
        ImageView imgEmptyList = (ImageView) ContextUtils.findChildViewById(id, root);
        // A null lookup means the image is absent, and inflation stops here instead of returning a
        // binding.
        if (imgEmptyList == null) {
            String missingId = root.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: "
                    .concat(missingId));
        }

        // Only the root is kept. The image check above only ensures the layout contains it.
        return new ItemEmptyDataBinding((ConstraintLayout) root);
    }
}
