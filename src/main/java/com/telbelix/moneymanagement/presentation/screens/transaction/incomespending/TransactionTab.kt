/*
 * Numbers the transaction screen's sub-tabs, stored as selectedSubTab in
 * TransactionPagerViewModel.
 */
package com.telbelix.moneymanagement.presentation.screens.transaction.incomespending

object TransactionTab {
    const val SUB_TAB_ALL_TRANSACTION = 0
    const val SUB_TAB_INCOME = 1
    const val SUB_TAB_SPENDING = 2
}
