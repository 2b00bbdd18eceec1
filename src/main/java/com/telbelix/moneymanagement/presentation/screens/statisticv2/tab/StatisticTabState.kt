package com.telbelix.moneymanagement.presentation.screens.statisticv2.tab

import unnamed.BarEntry
import unnamed.PieEntry

/**
 * Defaults are zero-valued placeholders (four bar entries, two history entries, one empty pie
 * entry each), so only the x-axis label list starts empty.
 */
data class StatisticTabState(
    val isLoading : Boolean = false,
    val balance : Double = 0.0,
    val totalIncome : Double = 0.0,
    val totalSpending : Double = 0.0,
    val barChartYAsisValueList : List<BarEntry> = listOf(BarEntry(floatArrayOf(0f), 0f),BarEntry(floatArrayOf(0f), 1f),BarEntry(floatArrayOf(0f), 2f),BarEntry(floatArrayOf(0f), 3f)),
    val barChartXAsisValueList : List<String> = listOf(),
    val pieChartIncomeList : List<PieEntry> = listOf(PieEntry()),
    val pieChartSpendingList : List<PieEntry> = listOf(PieEntry()),
    val historyGramDataList : List<BarEntry> = listOf(BarEntry(floatArrayOf(0f), 0f),BarEntry(floatArrayOf(0f), 1f))

) {
}
