/*
 * Spending statistic entries with a loading flag that defaults to true.
 */
package com.telbelix.moneymanagement.presentation.screens.statistic.spending.model

data class StatisticSpending(val statisticSpendingList: List<StatisticSpendingChild>, val isLoading: Boolean = true)
