/*
 * Holds the income chart entries and a loading flag that defaults to true.
 */
package com.telbelix.moneymanagement.presentation.screens.statistic.income.model

data class ChartIncome(
    val statisticIncomeList: List<StatisticIncomeChild>,
    val isLoading: Boolean = true,
)
