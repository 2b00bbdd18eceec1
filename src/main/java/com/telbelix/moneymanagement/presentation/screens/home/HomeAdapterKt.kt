/*
 * Defines homeDiffUtil, the callback HomeAdapter passes to its base list adapter. It treats two
 * rows of any type as the same item, and as having the same contents, exactly when equals holds.
 */
@file:JvmName("HomeAdapterKt")

package com.telbelix.moneymanagement.presentation.screens.home

import android.annotation.SuppressLint
import unnamed.ItemDiffCallback

val homeDiffUtil = object : ItemDiffCallback<Any>() {
    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
        return oldItem == newItem
    }

    @SuppressLint
    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
        return oldItem == newItem
    }

    override fun getChangePayload(oldItem: Any, newItem: Any): Boolean {
        return true
    }

}
