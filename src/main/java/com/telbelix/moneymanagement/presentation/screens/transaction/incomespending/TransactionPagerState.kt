/*
 * Holds the pager's selected sub-tab, which defaults to the income tab index 0.
 */
package com.telbelix.moneymanagement.presentation.screens.transaction.incomespending

data class TransactionPagerState(
    val selectedSubTab: Int = TransactionConst.IncomeSpendingTab.TAB_INCOME
)
