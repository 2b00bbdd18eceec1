/*
 * Carries the income screen's loading flag, optional chart, detail rows and total.
 */
package com.telbelix.moneymanagement.presentation.screens.statistic.income

import com.telbelix.moneymanagement.presentation.screens.statistic.income.model.ChartIncome
import com.telbelix.moneymanagement.presentation.screens.statistic.income.model.StatisticIncomeDetail

/**
 * Defaults mean the screen starts loading, with no chart and a total of 0.0.
 */
data class StatisticIncomeState(
    val isLoading: Boolean = true,
    val statisticIncomeChart: ChartIncome? = null,
    val statisticIncomeList: List<StatisticIncomeDetail> = emptyList(),
    val totalIncome: Double = 0.0
)
