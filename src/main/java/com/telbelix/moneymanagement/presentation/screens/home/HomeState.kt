/*
 * Holds the home screen's state as one immutable value: a loading flag, income and spending totals
 * with percentage differences, top and latest income and spending detail lists, bar chart entries
 * and native ad lists.
 */
package com.telbelix.moneymanagement.presentation.screens.home

import com.telbelix.moneymanagement.presentation.screens.transaction.incomespending.models.IncomeDetail
import com.telbelix.moneymanagement.presentation.screens.transaction.incomespending.models.SpendingDetail
import com.github.mikephil.charting.data.BarEntry
import com.google.android.gms.ads.nativead.NativeAd

/**
 * The defaults describe a loading screen with zero totals and empty lists. Each bar chart starts
 * with two zero-height stacked entries at x 0 and 1.
 */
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
    val incomeBarEntryList: List<BarEntry> = listOf(BarEntry(0f, floatArrayOf(0f)), BarEntry(1f, floatArrayOf(0f))),
    val spendingBarEntryList: List<BarEntry> = listOf(BarEntry(0f, floatArrayOf(0f)), BarEntry(1f, floatArrayOf(0f))),
    val groupNativeAds: List<NativeAd> = emptyList(),
    val nativeAdsList: List<NativeAd> = emptyList(),
)
