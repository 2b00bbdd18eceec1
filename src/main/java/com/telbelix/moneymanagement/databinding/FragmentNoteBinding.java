/*
 * Inflates the fragment_note layout, requires rv_note and then srl_note, and returns a binding
 * holding the root InsetsConstraintLayout, the RecyclerView and the SwipeRefreshLayout. A null
 * lookup throws a NullPointerException naming its ID. rv_note is checked first, so when both are
 * missing only rv_note is reported. The one-argument inflate delegates with no parent and no
 * attaching.
 */
package com.telbelix.moneymanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.telbelix.moneymanagement.R;
import com.telbelix.moneymanagement.presentation.views.insets.InsetsConstraintLayout;

import unnamed.ContextUtils;
import androidx.viewbinding.ViewBinding;

public final class FragmentNoteBinding implements ViewBinding
{
    @NonNull
    public final RecyclerView rvNote;
    @NonNull
    public final SwipeRefreshLayout srlNote;
    @NonNull
    public final InsetsConstraintLayout rootView;
    
    @NonNull
    public static FragmentNoteBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }
    
    @NonNull
    @Override
    public final View getRoot() {
        return this.rootView;
    }
    
    @NonNull
    public static FragmentNoteBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean attachToParent) {
        // The parent only supplies LayoutParams; attachToParent true needs a non-null viewGroup.
        final View inflate = layoutInflater.inflate(R.layout.fragment_note, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        final int rv_note = R.id.rv_note;
        final RecyclerView recyclerView = (RecyclerView)ContextUtils.findViewById(R.id.rv_note, inflate);
        if (recyclerView != null) {
            final int srl_note = R.id.srl_note;
            final SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout)ContextUtils.findViewById(R.id.srl_note, inflate);
            if (swipeRefreshLayout != null) {
                // The cast requires the layout's root to be an InsetsConstraintLayout.
                return new FragmentNoteBinding((InsetsConstraintLayout)inflate, recyclerView, swipeRefreshLayout);
            }
            // This is reached only when rv_note was found but srl_note was not, because the
            // success path returns above.
            final int missingId = srl_note;
            final String resourceName = inflate.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        else {
            final int missingId = rv_note;
            final String resourceName = inflate.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }
    
    /**
     * The constructor performs no checks, so bindings built directly carry whatever references
     * they are given.
     */
    public FragmentNoteBinding(@NonNull final InsetsConstraintLayout rootView, @NonNull final RecyclerView rvNote, @NonNull final SwipeRefreshLayout srlNote) {
        this.rootView = rootView;
        this.rvNote = rvNote;
        this.srlNote = srlNote;
    }
}
