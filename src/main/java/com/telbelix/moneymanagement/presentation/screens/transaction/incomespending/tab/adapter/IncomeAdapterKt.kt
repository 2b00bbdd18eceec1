/*
 * Supplies the diff callback for IncomeAdapter, in which identity and content both come from
 * equals.
 */
@file:JvmName("IncomeAdapterKt")

package com.telbelix.moneymanagement.presentation.screens.transaction.incomespending.tab.adapter

import android.annotation.SuppressLint
import unnamed.ItemDiffCallback

val incomeDiffUtil: ItemDiffCallback<Any> = object : ItemDiffCallback<Any>() {
    @SuppressLint
    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
        return oldItem == newItem
    }

    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
        return oldItem == newItem
    }

    // Always returns true, whatever differs between the items.
    override fun getChangePayload(oldItem: Any, newItem: Any): Boolean {
        return true
    }
}
