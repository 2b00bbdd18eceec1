/*
 * Binds the category list row layout, exposing its root and its divider view. The inflate methods
 * inflate the layout, optionally attach it, then check an icon, a title and the divider in that
 * order. Only the divider and the root end up in fields; the icon and title are just required to
 * exist. The first missing view is named in a NullPointerException, so a layout missing several of
 * them reports only the earliest.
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

public final class ItemCategoryBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final View viewDividerCategory;

    public ItemCategoryBinding(@NonNull ConstraintLayout rootView, @NonNull View viewDividerCategory) {
        this.rootView = rootView;
        this.viewDividerCategory = viewDividerCategory;
    }

    @NonNull
    public static ItemCategoryBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent, so the root is detached and lacks parent layout params.
        return inflate(inflater, null, false);
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent while not attaching lets the inflater build layout params for the
        // root. The attach step is left to the explicit addView below.
        View root = inflater.inflate(R.layout.item_category, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        // `id` tracks the current lookup. If tv_category_title is absent, for example, `id` stays
        // R.id.tv_category_title and that name appears in the thrown message.
        int id = R.id.iv_category_icon;
        ImageView categoryIcon = (ImageView) ContextUtils.findChildViewById(id, root);
        if (categoryIcon != null) {
            id = R.id.tv_category_title;
            TextView categoryTitle = (TextView) ContextUtils.findChildViewById(id, root);
            if (categoryTitle != null) {
                id = R.id.view_divider_category;
                // The divider is looked up as a plain View, so any view type with this id
                // satisfies the check.
                View viewDividerCategory = ContextUtils.findChildViewById(id, root);
                if (viewDividerCategory != null) {
                    return new ItemCategoryBinding((ConstraintLayout) root, viewDividerCategory);
                }
            }
        }
        // Reached only after a null lookup. `id` names the first view in the check order that was
        // missing.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: "
                .concat(missingId));
    }
}
