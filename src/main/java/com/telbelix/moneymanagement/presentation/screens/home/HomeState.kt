package com.telbelix.moneymanagement.presentation.screens.home

import com.telbelix.moneymanagement.presentation.screens.transaction.incomespending.models.IncomeDetail
import com.telbelix.moneymanagement.presentation.screens.transaction.incomespending.models.SpendingDetail
import unnamed.dr
import unnamed.zp2

data class HomeState(
    val isLoading: Boolean = true,
    val totalThisMonthTransaction: Double = 0.0,
    val totalIncome: Double = 0.0,
    val totalSpending: Double = 0.0,
    val isShowTotalBalance: Boolean = false,
    val differentIncomePercent: Double = 0.0,
    val differentSpendingPercent: Double = 0.0,
    val threeTopIncomeList: List<IncomeDetail> = emptyList(),
    val threeTopSpendingList: List<SpendingDetail> = emptyList(),
    val latestIncomeList: List<IncomeDetail> = emptyList(),
    val latestSpendingList: List<SpendingDetail> = emptyList(),
    val incomeBarEntryList: List<dr> = listOf(dr(floatArrayOf(0f), 0f), dr(floatArrayOf(0f), 1f)),
    val spendingBarEntryList: List<dr> = listOf(dr(floatArrayOf(0f), 0f), dr(floatArrayOf(0f), 1f)),
    val groupNativeAds: List<zp2> = emptyList(),
    val nativeAdsList: List<zp2> = emptyList(),
)
