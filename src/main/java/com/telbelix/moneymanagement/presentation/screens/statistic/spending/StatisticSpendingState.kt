/*
 * Screen state for spending statistics, starting as loading with no chart, no details and a zero
 * total until the view model publishes results.
 */
package com.telbelix.moneymanagement.presentation.screens.statistic.spending

import com.telbelix.moneymanagement.presentation.screens.statistic.spending.model.StatisticSpending
import com.telbelix.moneymanagement.presentation.screens.statistic.spending.model.StatisticSpendingDetail

data class StatisticSpendingState(
    val isLoading: Boolean = true,
    val statisticSpendingChart: StatisticSpending? = null,
    val statisticSpendingDetailList: List<StatisticSpendingDetail> = emptyList(),
    val totalSpending: Double = 0.0,
)
