/*
 * Spending counterpart of PinnedIncome: SpendingDetail entries plus a total amount stored
 * separately from the list.
 */
package com.telbelix.moneymanagement.presentation.screens.transaction.incomespending.models

data class PinnedSpending(
    val totalPinnedSpendingAmount: Double = 0.0,
    val pinnedSpendingList: List<SpendingDetail> = emptyList()
)
