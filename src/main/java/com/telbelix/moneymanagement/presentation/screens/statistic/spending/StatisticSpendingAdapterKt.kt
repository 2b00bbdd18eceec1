/*
 * Decides how DiffUtil matches old and new items in the spending adapter's list.
 */
@file:JvmName("StatisticSpendingAdapterKt")

package com.telbelix.moneymanagement.presentation.screens.statistic.spending

import android.annotation.SuppressLint
import androidx.recyclerview.widget.DiffUtil
import com.telbelix.moneymanagement.presentation.screens.statistic.spending.model.StatisticSpendingDetail

val STATISTIC_SPENDING_CALL_BACK = object : DiffUtil.ItemCallback<Any>() {
    // A chart item never matches an old one, so each new chart is treated as a new row rather than
    // an update.
    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
        // Only spending details carry an id to match items by
        return when {
            oldItem is StatisticSpendingDetail && newItem is StatisticSpendingDetail -> oldItem.id == newItem.id
            else -> false
        }
    }

    @SuppressLint
    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
        return oldItem == newItem
    }

    // A non-null payload lets the default item animator rebind the existing holder instead of
    // cross-fading in a new one.
    override fun getChangePayload(oldItem: Any, newItem: Any): Any {
        return true
    }
}
