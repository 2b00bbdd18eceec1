/*
 * Bundles what a transaction screen with all, income and spending views shows: raw, processed and
 * pinned lists, their totals, an income goal, native ads and a loading flag; as a data class it is
 * replaced whole, usually via copy.
 */
package com.telbelix.moneymanagement.presentation.screens.transaction.incomespending.tab

import com.telbelix.moneymanagement.presentation.screens.transaction.incomespending.models.IncomeDetail
import com.telbelix.moneymanagement.presentation.screens.transaction.incomespending.models.IncomeGoalAchieved
import com.telbelix.moneymanagement.presentation.screens.transaction.incomespending.models.SpendingDetail
import com.google.android.gms.ads.nativead.NativeAd

/**
 * Defaults give an empty state: not loading, sub-tab 0, empty lists and zero totals. Totals are
 * stored values that nothing here keeps in step with their lists, and the processed lists are
 * typed Any so they can mix element types.
 */
data class TransactionTabState(
    val isLoading: Boolean = false,
    val selectedSubTab: Int = 0,
    val allTransactionList: List<Any> = emptyList(),
    val processedAllTransactionList : List<Any> = emptyList(),
    val pinnedAllTransactionList: List<Any> = emptyList(),
    val totalAllTransactionAmount: Double = 0.0,
    val totalAmountOfPinnedAllTransaction: Double = 0.0,
    val incomeList: List<IncomeDetail> = emptyList(),
    val processedIncomeList : List<Any> = emptyList(),
    val pinnedIncomeList: List<IncomeDetail> = emptyList(),
    val totalIncome: Double = 0.0,
    val incomeGoal: Double = 0.0,
    val incomeGoalAchieved: IncomeGoalAchieved = IncomeGoalAchieved(),
    val totalAmountOfPinnedIncome: Double = 0.0,
    val spendingList: List<SpendingDetail> = emptyList(),
    val processedSpendingList : List<Any> = emptyList(),
    val totalSpending: Double = 0.0,
    val pinnedSpendingList: List<SpendingDetail> = emptyList(),
    val totalAmountOfPinnedSpending: Double = 0.0,
    val nativeAdsList: List<NativeAd> = emptyList()
)
