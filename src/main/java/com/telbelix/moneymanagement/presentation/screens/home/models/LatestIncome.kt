/*
 * Wraps a list of IncomeDetail items, empty by default, in one immutable value.
 */
package com.telbelix.moneymanagement.presentation.screens.home.models

import com.telbelix.moneymanagement.presentation.screens.transaction.incomespending.models.IncomeDetail

data class LatestIncome(
    val incomeList: List<IncomeDetail> = emptyList(),
)
