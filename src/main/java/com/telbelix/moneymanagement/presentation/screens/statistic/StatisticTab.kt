package com.telbelix.moneymanagement.presentation.screens.statistic

/**
 * Zero-based positions; income occupies the first tab, spending the second.
 */
object StatisticTab {
    // Income tab index
    const val TAB_INCOME = 0

    // Spending tab index
    const val TAB_SPENDING = 1
}
