/*
 * Wraps a list of SpendingDetail items, empty by default, in one immutable value.
 */
package com.telbelix.moneymanagement.presentation.screens.home.models

import com.telbelix.moneymanagement.presentation.screens.transaction.incomespending.models.SpendingDetail

data class LatestSpending(
    val spendingList: List<SpendingDetail> = emptyList(),
)
