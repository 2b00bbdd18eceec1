/*
 * Inflates the item_home_chart layout and binds eight of its child views to public final fields
 * alongside the root ConstraintLayout: a bar chart, an arrow image, a linear container and five
 * text views. The three-argument inflate method builds every binding. It inflates, optionally
 * attaches, then looks up each child in a fixed order and fails on the first one that is absent.
 * The one-argument inflate delegates to it with no parent, and getRoot hands the root to whoever
 * places it on screen.
 */
package com.telbelix.moneymanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.github.mikephil.charting.charts.BarChart;
import com.telbelix.moneymanagement.R;

import unnamed.ContextUtils;
import androidx.viewbinding.ViewBinding;

public final class ItemHomeChartBinding implements ViewBinding {
   public final ConstraintLayout rootView;

   public final BarChart barChart;

   public final ImageView ivArrow;

   public final LinearLayout llContainerTopTransaction;

   public final TextView tvDescriptionOfTotalThisMonthTransaction;

   public final TextView tvEmptyTopSpendingIncome;

   public final TextView tvPercentChanges;

   public final TextView tvTopTransaction;

   public final TextView tvTotalThisMonthTransaction;

   /**
    * Stores the passed views as they are, without checking them; the inflate method is what
    * guarantees they are non-null.
    */
   public ItemHomeChartBinding(final ConstraintLayout rootView, final BarChart barChart,
                               final ImageView ivArrow, final LinearLayout llContainerTopTransaction,
                               final TextView tvDescriptionOfTotalThisMonthTransaction,
                               final TextView tvEmptyTopSpendingIncome,
                               final TextView tvPercentChanges, final TextView tvTopTransaction,
                               final TextView tvTotalThisMonthTransaction) {
      this.rootView = rootView;
      this.barChart = barChart;
      this.ivArrow = ivArrow;
      this.llContainerTopTransaction = llContainerTopTransaction;
      this.tvDescriptionOfTotalThisMonthTransaction = tvDescriptionOfTotalThisMonthTransaction;
      this.tvEmptyTopSpendingIncome = tvEmptyTopSpendingIncome;
      this.tvPercentChanges = tvPercentChanges;
      this.tvTopTransaction = tvTopTransaction;
      this.tvTotalThisMonthTransaction = tvTotalThisMonthTransaction;
   }

   @Override
   public final View getRoot() {
      return this.rootView;
   }

   @NonNull
   public static ItemHomeChartBinding inflate(@NonNull final LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @NonNull
   public static ItemHomeChartBinding inflate(@NonNull final LayoutInflater inflater,
                                              @Nullable final ViewGroup parent, final boolean attachToParent) {
      // The parent is passed only so the inflater can build layout parameters for the root; with
      // attach false the call returns the inflated root itself, which is cast to ConstraintLayout
      // when the binding is built.
      final View root = inflater.inflate(R.layout.item_home_chart, parent, false);
      // Attaching here, before the child lookups, means a layout missing a view is already added
      // to the parent when the exception is thrown.
      if (attachToParent) {
         parent.addView(root);
      }
      // i always holds the ID being searched, so when a lookup fails and control falls out of the
      // nested ifs it still names the missing view.
      int i = R.id.barChart;
      final BarChart barChart = (BarChart) ContextUtils.findChildViewById(i, root);
      if (barChart != null) {
         i = R.id.iv_arrow;
         final ImageView ivArrow = (ImageView) ContextUtils.findChildViewById(i, root);
         if (ivArrow != null) {
            i = R.id.ll_container_top_transaction;
            final LinearLayout llContainerTopTransaction = (LinearLayout) ContextUtils.findChildViewById(i, root);
            if (llContainerTopTransaction != null) {
               i = R.id.tv_description_of_total_this_month_transaction;
               final TextView tvDescriptionOfTotalThisMonthTransaction = (TextView) ContextUtils.findChildViewById(i, root);
               if (tvDescriptionOfTotalThisMonthTransaction != null) {
                  i = R.id.tv_empty_top_spending_income;
                  final TextView tvEmptyTopSpendingIncome = (TextView) ContextUtils.findChildViewById(i, root);
                  if (tvEmptyTopSpendingIncome != null) {
                     i = R.id.tv_percent_changes;
                     final TextView tvPercentChanges = (TextView) ContextUtils.findChildViewById(i, root);
                     if (tvPercentChanges != null) {
                        i = R.id.tv_top_transaction;
                        final TextView tvTopTransaction = (TextView) ContextUtils.findChildViewById(i, root);
                        if (tvTopTransaction != null) {
                           i = R.id.tv_total_this_month_transaction;
                           final TextView tvTotalThisMonthTransaction = (TextView) ContextUtils.findChildViewById(i, root);
                           if (tvTotalThisMonthTransaction != null) {
                              return new ItemHomeChartBinding((ConstraintLayout) root, barChart, ivArrow, llContainerTopTransaction, tvDescriptionOfTotalThisMonthTransaction, tvEmptyTopSpendingIncome, tvPercentChanges, tvTopTransaction, tvTotalThisMonthTransaction);
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      // Example: if barChart and ivArrow are found but ll_container_top_transaction is not, i was
      // last set to that ID, so the message ends with the resource name of
      // ll_container_top_transaction in package:id/entry form.
      final String missingId = root.getResources().getResourceName(i);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
