/*
 * Supplies the DiffUtil callback for ItemPopupWindow lists, treating two entries as the same item
 * only when they are equal, so any change to an entry shows up as a removal plus an insertion.
 */
package com.telbelix.moneymanagement.presentation.screens.transaction.incomespending

import androidx.recyclerview.widget.DiffUtil
import com.telbelix.moneymanagement.presentation.screens.transaction.incomespending.models.ItemPopupWindow

internal val incomeSpendingPopupWindowDiffUtil = object : DiffUtil.ItemCallback<ItemPopupWindow>() {
    override fun areItemsTheSame(oldItem: ItemPopupWindow, newItem: ItemPopupWindow): Boolean {
        return oldItem == newItem
    }

    override fun areContentsTheSame(oldItem: ItemPopupWindow, newItem: ItemPopupWindow): Boolean {
        return oldItem == newItem
    }

    override fun getChangePayload(oldItem: ItemPopupWindow, newItem: ItemPopupWindow): Boolean {
        return true
    }
}
