/*
 * Pairs a category name with a float count, and neither field has a default.
 */
package com.telbelix.moneymanagement.presentation.screens.statisticv2.models

data class StatisticV2Child(
    val category: String,
    val numberOfTimeAppear: Float
)
