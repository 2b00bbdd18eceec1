/*
 * Inflates the fragment_parent_category_selector layout and requires rv_parent_category_selection
 * and then srl_parent_category_selection. It returns a binding with the root
 * InsetsConstraintLayout and those two views. The first null lookup throws a NullPointerException
 * naming that ID, so a layout missing both reports only the RecyclerView. The one-argument inflate
 * delegates with no parent and no attaching.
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

public final class FragmentParentCategorySelectorBinding implements ViewBinding
{
    /**
     * This field is non-null only for bindings built by inflate, which checks the view before
     * construction.
     */
    @NonNull
    public final RecyclerView rvParentCategorySelection;
    @NonNull
    public final SwipeRefreshLayout srlParentCategorySelection;
    @NonNull
    public final InsetsConstraintLayout rootView;
    
    @NonNull
    public static FragmentParentCategorySelectorBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }
    
    @NonNull
    @Override
    public final View getRoot() {
        return this.rootView;
    }
    
    @NonNull
    public static FragmentParentCategorySelectorBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean attachToParent) {
        // The parent only supplies LayoutParams; attachToParent true needs a non-null viewGroup
        // for the addView below.
        final View inflate = layoutInflater.inflate(R.layout.fragment_parent_category_selector, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        // The ID is kept so that the failure branch can resolve it to a resource name.
        final int rv_parent_category_selection = R.id.rv_parent_category_selection;
        final RecyclerView recyclerView = (RecyclerView)ContextUtils.findViewById(R.id.rv_parent_category_selection, inflate);
        if (recyclerView != null) {
            final int srl_parent_category_selection = R.id.srl_parent_category_selection;
            final SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout)ContextUtils.findViewById(R.id.srl_parent_category_selection, inflate);
            if (swipeRefreshLayout != null) {
                // The cast requires the layout's root element to be an InsetsConstraintLayout.
                return new FragmentParentCategorySelectorBinding((InsetsConstraintLayout)inflate, recyclerView, swipeRefreshLayout);
            }
            // Reached only when the RecyclerView was found but the SwipeRefreshLayout was not,
            // since success returns above.
            final int missingId = srl_parent_category_selection;
            final String resourceName = inflate.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        else {
            final int missingId = rv_parent_category_selection;
            final String resourceName = inflate.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }
    
    /**
     * The constructor stores the references without checks.
     */
    public FragmentParentCategorySelectorBinding(@NonNull final InsetsConstraintLayout rootView, @NonNull final RecyclerView rvParentCategorySelection, @NonNull final SwipeRefreshLayout srlParentCategorySelection) {
        this.rootView = rootView;
        this.rvParentCategorySelection = rvParentCategorySelection;
        this.srlParentCategorySelection = srlParentCategorySelection;
    }
}
