/*
 * Immutable screen state: a loading flag that starts true, the selected income month if there is
 * one, and the list of months.
 */
package com.telbelix.moneymanagement.presentation.screens.statistic

import com.telbelix.moneymanagement.presentation.screens.statistic.model.StatisticIncomeSpendingDate

data class StatisticState(
    val isLoading: Boolean = true,
    val currentSelectedStatisticDate: StatisticIncomeSpendingDate? = null,
    val statisticIncomeSpendingDateList: List<StatisticIncomeSpendingDate> = emptyList()
)
