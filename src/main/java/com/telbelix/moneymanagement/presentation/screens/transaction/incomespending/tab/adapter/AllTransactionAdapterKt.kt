/*
 * Supplies the diff callback for AllTransactionAdapter, in which both identity and content are
 * decided by equals.
 */
@file:JvmName("AllTransactionAdapterKt")

package com.telbelix.moneymanagement.presentation.screens.transaction.incomespending.tab.adapter

import android.annotation.SuppressLint
import unnamed.ItemDiffCallback

val allTransactionDiffUtil: ItemDiffCallback<Any> = object : ItemDiffCallback<Any>() {
    @SuppressLint
    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
        return oldItem == newItem
    }

    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
        return oldItem == newItem
    }

    // Returns true for every changed pair, whatever the two items hold.
    override fun getChangePayload(oldItem: Any, newItem: Any): Boolean {
        return true
    }
}
