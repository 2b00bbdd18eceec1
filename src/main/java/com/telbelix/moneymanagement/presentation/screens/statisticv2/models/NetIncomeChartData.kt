package com.telbelix.moneymanagement.presentation.screens.statisticv2.models

import unnamed.dr
import unnamed.m11

/**
 * Not a data class, so equals compares identity and copy() is unavailable.
 */
class NetIncomeChartData(
    val title: String = "",
    val balance: Double = 0.0,
    val totalIncome: Double = 0.0,
    val totalSpending: Double = 0.0,
    val barChartYAsisValueList: List<dr> = emptyList(),
    val lineChartYAsisValueList: List<m11> = emptyList(),
    val chartXAsisValueList: List<String> = emptyList(),
)
