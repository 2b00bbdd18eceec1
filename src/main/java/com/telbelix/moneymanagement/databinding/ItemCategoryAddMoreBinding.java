/*
 * Binds the "add more" category row layout, keeping only its ConstraintLayout root. The inflate
 * methods inflate the layout, attach it if asked, then require an icon and a title view to be
 * present before returning the binding. Neither checked view is stored, so callers reach them only
 * through the root. A missing view stops inflation with a NullPointerException naming its id.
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

import com.telbelix.moneymanagement.R;

import androidx.viewbinding.ViewBinding;
import unnamed.ContextUtils;

public final class ItemCategoryAddMoreBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    public ItemCategoryAddMoreBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public static ItemCategoryAddMoreBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attach, so the root comes back detached.
        return inflate(inflater, null, false);
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCategoryAddMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent gives layout params only. Attaching is done separately below so it happens
        // only when attachToParent is true.
        View root = inflater.inflate(R.layout.item_category_add_more, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        // `id` is updated before each lookup, so when a check fails it still names that view for
        // the error message.
        int id = R.id.iv_new_category_icon;
        ImageView newCategoryIcon = (ImageView) ContextUtils.findChildViewById(id, root);
        if (newCategoryIcon != null) {
            id = R.id.tv_parent_category_title;
            TextView parentCategoryTitle = (TextView) ContextUtils.findChildViewById(id, root);
            if (parentCategoryTitle != null) {
                // Both lookups succeeded, and only the root is kept. The icon and title are
                // checked for presence but not stored.
                return new ItemCategoryAddMoreBinding((ConstraintLayout) root);
            }
        }
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: "
                .concat(missingId));
    }
}
