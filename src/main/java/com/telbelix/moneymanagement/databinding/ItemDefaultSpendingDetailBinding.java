/*
 * Binds the default spending detail row layout, exposing its root, a category icon, a cost text
 * and a name text. The inflate methods inflate the layout, optionally attach it, cast the root to
 * ConstraintLayout and check the icon, cost and name in that fixed order. The binding exists only
 * if all three are present. The first absent one is named in a NullPointerException. The lookup
 * order and ids match the income detail binding; only the layout differs.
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

public final class ItemDefaultSpendingDetailBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final ImageView ivCategory;
    @NonNull
    public final TextView tvCost;
    @NonNull
    public final TextView tvName;

    public ItemDefaultSpendingDetailBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivCategory, @NonNull TextView tvCost, @NonNull TextView tvName) {
        this.rootView = rootView;
        this.ivCategory = ivCategory;
        this.tvCost = tvCost;
        this.tvName = tvName;
    }

    @NonNull
    public static ItemDefaultSpendingDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates without a parent, so the root comes back detached and without container layout
        // params.
        return inflate(inflater, null, false);
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDefaultSpendingDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches. The parent serves only for layout params, and the
        // conditional addView handles attaching.
        View root = inflater.inflate(R.layout.item_default_spending_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        // Cast before the lookups, so a non-ConstraintLayout root fails with ClassCastException
        // instead of the missing-view message.
        ConstraintLayout containerDetail = (ConstraintLayout) root;
        // `id` tracks the lookup in progress. If tv_name is absent, `id` equals R.id.tv_name at
        // the throw.
        int id = R.id.iv_category;
        ImageView category = (ImageView) ContextUtils.findChildViewById(id, root);
        if (category != null) {
            id = R.id.tv_cost;
            TextView cost = (TextView) ContextUtils.findChildViewById(id, root);
            if (cost != null) {
                id = R.id.tv_name;
                TextView name = (TextView) ContextUtils.findChildViewById(id, root);
                if (name != null) {
                    // Every lookup found its view, so the root and the icon, cost and name views
                    // are stored.
                    return new ItemDefaultSpendingDetailBinding(containerDetail, category, cost, name);
                }
            }
        }
        // Only a failed lookup reaches this point. The message carries the full resource name of
        // the first missing id.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: "
                .concat(missingId));
    }
}
