/*
 * Holds the statistic tab's totals and MPAndroidChart bar and pie entries as one immutable
 * snapshot; a changed copy comes from copy().
 */
package com.telbelix.moneymanagement.presentation.screens.statisticv2.tab

import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.PieEntry

/**
 * Defaults are all zero: four stacked bars at x 0 to 3, two history bars, one unlabeled pie slice
 * per list, and no x-axis labels.
 */
data class StatisticTabState(
    val isLoading : Boolean = false,
    val balance : Double = 0.0,
    val totalIncome : Double = 0.0,
    val totalSpending : Double = 0.0,
    val barChartYAsisValueList : List<BarEntry> = listOf(BarEntry(0f, floatArrayOf(0f)),BarEntry(1f, floatArrayOf(0f)),BarEntry(2f, floatArrayOf(0f)),BarEntry(3f, floatArrayOf(0f))),
    val barChartXAsisValueList : List<String> = listOf(),
    val pieChartIncomeList : List<PieEntry> = listOf(PieEntry(0f, "")),
    val pieChartSpendingList : List<PieEntry> = listOf(PieEntry(0f, "")),
    val historyGramDataList : List<BarEntry> = listOf(BarEntry(0f, floatArrayOf(0f)),BarEntry(1f, floatArrayOf(0f)))

) {
}
