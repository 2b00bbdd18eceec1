/*
 * Immutable screen state: a loading flag that starts true, the selected statistic date (none at
 * first), and the list of dates.
 */
package com.telbelix.moneymanagement.presentation.screens.statisticv2

import com.telbelix.moneymanagement.presentation.screens.statistic.model.StatisticIncomeSpendingDate

data class StatisticV2State(
    val isLoading: Boolean = true,
    val currentSelectedStatisticDate: StatisticIncomeSpendingDate? = null,
    val statisticIncomeDateList: List<StatisticIncomeSpendingDate> = listOf()
)
