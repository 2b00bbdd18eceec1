/*
 * Groups pinned IncomeDetail entries with a total amount that is stored separately from the list.
 */
package com.telbelix.moneymanagement.presentation.screens.transaction.incomespending.models

data class PinnedIncome(
    val totalPinnedIncomeAmount: Double = 0.0,
    val pinnedIncomeList: List<IncomeDetail> = emptyList()
)
