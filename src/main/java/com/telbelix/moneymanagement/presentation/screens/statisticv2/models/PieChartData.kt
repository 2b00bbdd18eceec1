/*
 * Holds pie chart entries with a title, center text, a balance, a total kept as text defaulting to
 * "0.0", and an income-chart flag.
 */
package com.telbelix.moneymanagement.presentation.screens.statisticv2.models

import com.github.mikephil.charting.data.PieEntry

class PieChartData(
    val title: String = "",
    val centerText: String = "",
    val balance: Double = 0.0,
    val totalIncomeSpending: String = "0.0",
    val pieChartDataList: List<PieEntry> = emptyList(),
    val isIncomeChart: Boolean = false,
)
