/*
 * Binds the spending chart row layout, exposing a loading ProgressBar and a spending PieChart from
 * the MPAndroidChart library. It follows the same inflate path as the income chart binding,
 * differing only in the layout and the chart's id. It inflates the layout, optionally attaches it,
 * finds the progress bar and then the chart, and builds the binding when both exist. A missing
 * view is reported by a NullPointerException carrying its id.
 */
package com.telbelix.moneymanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.github.mikephil.charting.charts.PieChart;
import com.telbelix.moneymanagement.R;

import androidx.viewbinding.ViewBinding;
import unnamed.ContextUtils;

public final class ItemChartSpendingBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final ProgressBar loading;
    @NonNull
    public final PieChart pieChartSpending;

    public ItemChartSpendingBinding(@NonNull ConstraintLayout rootView, @NonNull ProgressBar loading, @NonNull PieChart pieChartSpending) {
        this.rootView = rootView;
        this.loading = loading;
        this.pieChartSpending = pieChartSpending;
    }

    @NonNull
    public static ItemChartSpendingBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent, so the root is detached and its layout params come from no
        // container.
        return inflate(inflater, null, false);
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemChartSpendingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Not attaching during inflation keeps the parent's role to layout params only. The
        // caller's attachToParent choice is applied right after.
        View root = inflater.inflate(R.layout.item_chart_spending, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        // `id` holds the id under check, so a failed lookup leaves it pointing at the missing view
        // for the message below.
        int id = R.id.loading;
        ProgressBar loading = (ProgressBar) ContextUtils.findChildViewById(id, root);
        if (loading != null) {
            id = R.id.pieChart_spending;
            // Casting to PieChart means a view of another type with this id fails with
            // ClassCastException, not with the missing-view message.
            PieChart pieChartSpending = (PieChart) ContextUtils.findChildViewById(id, root);
            if (pieChartSpending != null) {
                return new ItemChartSpendingBinding((ConstraintLayout) root, loading, pieChartSpending);
            }
        }
        // Control arrives here only when one of the two lookups returned null. The message names
        // that view's full resource name.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: "
                .concat(missingId));
    }
}
