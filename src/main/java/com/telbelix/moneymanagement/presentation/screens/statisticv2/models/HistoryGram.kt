/*
 * Wraps a list of MPAndroidChart bar entries for a history bar chart, empty by default.
 */
package com.telbelix.moneymanagement.presentation.screens.statisticv2.models

import com.github.mikephil.charting.data.BarEntry

data class HistoryGram(
    val dailyHistoryList: List<BarEntry> = emptyList()
)
