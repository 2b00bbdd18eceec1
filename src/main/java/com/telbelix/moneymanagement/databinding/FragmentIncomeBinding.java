/*
 * Inflates the fragment_income layout, checks that five views exist in it, and wraps the root
 * ConstraintLayout in a ViewBinding. Callers use one of the two static inflate methods, and the
 * one-argument form delegates to the three-argument form. The lookups run in a fixed order:
 * iv_add_income, layout_empty_data, rv_income_detail, swipeRefreshLayout_income, tv_total_income.
 * The first lookup that returns null ends inflation with a NullPointerException naming that ID.
 * Only the root is stored, so every other view is reached through getRoot().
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.telbelix.moneymanagement.R;

import unnamed.ContextUtils;
import androidx.viewbinding.ViewBinding;

/**
 * The public constructor checks nothing, so the presence of these views holds only for instances
 * built by inflate.
 */
public final class FragmentIncomeBinding implements ViewBinding
{
    @NonNull
    public final ConstraintLayout rootView;
    
    @NonNull
    public static FragmentIncomeBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        // With a null parent, LayoutInflater has no ViewGroup to build LayoutParams from, so the
        // root's layout_ attributes take effect only once the caller adds the view to a parent.
        return inflate(layoutInflater, null, false);
    }
    
    @NonNull
    @Override
    public final View getRoot() {
        return this.rootView;
    }
    
    @NonNull
    public static FragmentIncomeBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean attachToParent) {
        // viewGroup goes to the inflater only so that it supplies LayoutParams, and attachToRoot
        // stays false so that adding is done by the explicit addView below; attachToParent true
        // therefore needs a non-null viewGroup.
        final View inflate = layoutInflater.inflate(R.layout.fragment_income, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        // The ID is kept in a local so that the matching failure branch at the bottom of the
        // nesting can turn it into a resource name.
        final int iv_add_income = R.id.iv_add_income;
        // This checks presence only; a view under this ID that is not an ImageView fails the cast
        // with ClassCastException rather than producing the missing-view message.
        if (((ImageView)ContextUtils.findViewById(R.id.iv_add_income, inflate)) != null) {
            final int layout_empty_data = R.id.layout_empty_data;
            final View viewById = ContextUtils.findViewById(R.id.layout_empty_data, inflate);
            if (viewById != null) {
                // bind runs only after the null check above, so it never receives null.
                LayoutEmptyDataBinding.bind(viewById);
                final int rv_income_detail = R.id.rv_income_detail;
                if (((RecyclerView)ContextUtils.findViewById(R.id.rv_income_detail, inflate)) != null) {
                    final int swipeRefreshLayout_income = R.id.swipeRefreshLayout_income;
                    if (((SwipeRefreshLayout)ContextUtils.findViewById(R.id.swipeRefreshLayout_income, inflate)) != null) {
                        final int tv_total_income = R.id.tv_total_income;
                        if (((TextView)ContextUtils.findViewById(R.id.tv_total_income, inflate)) != null) {
                            // The layout's root element must be a ConstraintLayout, or this cast
                            // throws ClassCastException after every check has passed.
                            return new FragmentIncomeBinding((ConstraintLayout)inflate);
                        }
                        else {
                            final int missingId = tv_total_income;
                            // Example: if only tv_total_income is absent, the four earlier checks
                            // pass, and the message becomes "Missing required view with ID: "
                            // followed by a name of the form package:id/tv_total_income.
                            final String resourceName = inflate.getResources().getResourceName(missingId);
                            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                        }
                    }
                    else {
                        final int missingId = swipeRefreshLayout_income;
                        final String resourceName = inflate.getResources().getResourceName(missingId);
                        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                    }
                }
                else {
                    final int missingId = rv_income_detail;
                    final String resourceName = inflate.getResources().getResourceName(missingId);
                    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                }
            }
            else {
                final int missingId = layout_empty_data;
                final String resourceName = inflate.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
        }
        else {
            final int missingId = iv_add_income;
            final String resourceName = inflate.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }
    
    public FragmentIncomeBinding(@NonNull final ConstraintLayout rootView) {
        this.rootView = rootView;
    }
}
