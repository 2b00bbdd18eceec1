/*
 * Pairs an income category string with a Float numberOfTimeAppear value.
 */
package com.telbelix.moneymanagement.presentation.screens.statistic.income.model

data class StatisticIncomeChild(
    val category: String,
    val numberOfTimeAppear: Float,
)
