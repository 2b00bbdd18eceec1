/*
 * Supplies the DiffUtil rules that ListAdapter uses to compare the mixed income list between
 * submissions. Detail rows match by id, chart items never match each other, and items that match
 * are then compared with equals.
 */
@file:JvmName("StatisticIncomeAdapterKt")

package com.telbelix.moneymanagement.presentation.screens.statistic.income

import android.annotation.SuppressLint

import com.telbelix.moneymanagement.presentation.screens.statistic.income.model.ChartIncome
import com.telbelix.moneymanagement.presentation.screens.statistic.income.model.StatisticIncomeDetail

import unnamed.ItemDiffCallback

val STATISTIC_INCOME_CALL_BACK: ItemDiffCallback<Any> = object : ItemDiffCallback<Any>() {

    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
        return when {
            // Returning false makes each new chart count as a different item, so the diff removes
            // and inserts it instead of comparing its contents.
            oldItem is ChartIncome && newItem is ChartIncome -> false
            oldItem is StatisticIncomeDetail && newItem is StatisticIncomeDetail -> {
                oldItem.id == newItem.id
            }
            else -> false
        }
    }

    @SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
        // Uses equals as each model defines it, and the lint suppression silences the warning
        // about calling equals on a value typed as Any.
        return oldItem == newItem
    }

    override fun getChangePayload(oldItem: Any, newItem: Any): Any {
        // A non-null payload marks the change as partial, which lets RecyclerView rebind the same
        // holder in place. The adapter does not override the onBindViewHolder that takes payloads,
        // so the full bind still runs.
        return true
    }
}
