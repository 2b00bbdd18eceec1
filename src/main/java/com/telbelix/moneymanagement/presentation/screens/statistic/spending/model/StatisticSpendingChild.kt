/*
 * One spending statistic entry: a category name and its float value.
 */
package com.telbelix.moneymanagement.presentation.screens.statistic.spending.model

data class StatisticSpendingChild(val category: String, val numberOfTimeAppear: Float)
