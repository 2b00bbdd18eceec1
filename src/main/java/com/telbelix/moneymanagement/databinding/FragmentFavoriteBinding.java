/*
 * Binds fragment_favorite and keeps only its ConstraintLayout root. inflate does no child lookups;
 * after optional attachment it throws a NullPointerException with the message "rootView" if the
 * inflated root is null, and otherwise casts and wraps it.
 */
package com.telbelix.moneymanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.telbelix.moneymanagement.R;

import androidx.viewbinding.ViewBinding;

public final class FragmentFavoriteBinding implements ViewBinding {

    @NonNull public final ConstraintLayout root;

    public FragmentFavoriteBinding(@NonNull ConstraintLayout root) {
        this.root = root;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

    @NonNull
    public static FragmentFavoriteBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentFavoriteBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View rootView = inflater.inflate(R.layout.fragment_favorite, parent, false);
        // Requires a non-null parent when attachToParent is true.
        if (attachToParent) {
            parent.addView(rootView);
        }
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The cast needs the top element of fragment_favorite to be a ConstraintLayout.
        return new FragmentFavoriteBinding((ConstraintLayout) rootView);
    }
}
