/*
 * Diff rules for the pager's IncomeDate list: items match by id and contents match by equals. Any
 * changed pair yields the fixed payload true, which carries no detail of what changed.
 */
@file:JvmName("TransactionPagerAdapterKt")

package com.telbelix.moneymanagement.presentation.screens.transaction.incomespending

import android.annotation.SuppressLint

import com.telbelix.moneymanagement.presentation.screens.transaction.incomespending.models.IncomeDate

import unnamed.ItemDiffCallback

internal val TRANSACTION_DIFF_CALLBACK = object : ItemDiffCallback<IncomeDate>() {

    override fun areItemsTheSame(
        oldItem: IncomeDate,
        newItem: IncomeDate
    ): Boolean {
        // Two dates with the same id count as one page even if their other fields differ.
        return oldItem.id == newItem.id
    }

    @SuppressLint
    override fun areContentsTheSame(
        oldItem: IncomeDate,
        newItem: IncomeDate
    ): Boolean {
        return oldItem == newItem
    }

    override fun getChangePayload(oldItem: IncomeDate, newItem: IncomeDate): Any {
        return true
    }
}
