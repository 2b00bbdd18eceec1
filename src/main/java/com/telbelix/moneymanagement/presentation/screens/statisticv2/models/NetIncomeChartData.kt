/*
 * Bundles a title and three totals with bar and line chart entries plus x-axis label strings,
 * every field defaulting to empty or zero.
 */
package com.telbelix.moneymanagement.presentation.screens.statisticv2.models

import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry

/**
 * As a plain class rather than a data class, it has no copy() and compares by reference.
 */
class NetIncomeChartData(
    val title: String = "",
    val balance: Double = 0.0,
    val totalIncome: Double = 0.0,
    val totalSpending: Double = 0.0,
    val barChartYAsisValueList: List<BarEntry> = emptyList(),
    val lineChartYAsisValueList: List<Entry> = emptyList(),
    val chartXAsisValueList: List<String> = emptyList(),
)
