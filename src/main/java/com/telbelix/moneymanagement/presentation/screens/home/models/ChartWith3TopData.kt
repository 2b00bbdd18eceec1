/*
 * Bundles MPAndroidChart bar entries with a total, an untyped list meant for three top items and a
 * percentage, all defaulting to -1, zero or empty.
 */
package com.telbelix.moneymanagement.presentation.screens.home.models

import com.github.mikephil.charting.data.BarEntry

data class ChartWith3TopData(
    val id: Int = -1,
    val totalTransaction: Double = 0.0,
    val barEntryList: List<BarEntry> = emptyList(),
    val threeTopDataList: List<Any> = emptyList(),
    val incomeSpendingDifferentPercent: Double = 0.0,
)
