/*
 * Binds the date header row layout, exposing its ConstraintLayout root (also exposed as
 * containerDate), a divider and the date TextView. The inflate methods inflate the layout,
 * optionally attach it, then require the divider and then the date text before building the
 * binding. The root itself is used as the container, so rootView and containerDate refer to the
 * same object. A missing child stops inflation with a NullPointerException naming it.
 */
package com.telbelix.moneymanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.telbelix.moneymanagement.R;

import androidx.viewbinding.ViewBinding;
import unnamed.ContextUtils;

public final class ItemDateBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final ConstraintLayout containerDate;
    @NonNull
    public final View divider;
    @NonNull
    public final TextView tvDate;

    public ItemDateBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout containerDate, @NonNull View divider, @NonNull TextView tvDate) {
        this.rootView = rootView;
        this.containerDate = containerDate;
        this.divider = divider;
        this.tvDate = tvDate;
    }

    @NonNull
    public static ItemDateBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attach, returning a detached root.
        return inflate(inflater, null, false);
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent provides layout params only. The addView below attaches the root just when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.item_date, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        // The root doubles as the container, so the layout's top element must be a
        // ConstraintLayout or this cast throws before any lookup runs.
        ConstraintLayout containerDate = (ConstraintLayout) root;
        // `id` is updated per lookup, so if tv_date is absent the message names R.id.tv_date.
        int id = R.id.divider;
        View divider = ContextUtils.findChildViewById(id, root);
        if (divider != null) {
            id = R.id.tv_date;
            TextView date = (TextView) ContextUtils.findChildViewById(id, root);
            if (date != null) {
                // The same root object fills both the rootView and containerDate arguments.
                return new ItemDateBinding(containerDate, containerDate, divider, date);
            }
        }
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: "
                .concat(missingId));
    }
}
