/*
 * Integer constants for the income and spending tab indices and for the three choices in each
 * transaction menu.
 */
package com.telbelix.moneymanagement.presentation.screens.transaction.incomespending

object TransactionConst {
    object IncomeSpendingTab {
        const val TAB_INCOME = 0
        const val TAB_SPENDING = 1
    }
    /**
     * The groups reuse 0 to 2, so a value only has meaning within its own menu.
     */
    const val MENU_ALL_TRANSACTION = 0
    const val MENU_ALL_TRANSACTION_BUDGET_INCREASE = 1
    const val MENU_ALL_TRANSACTION_BUDGET_DESCENDING = 2

    const val MENU_INCOME = 0
    const val MENU_INCOME_BUDGET_INCREASE = 1
    const val MENU_INCOME_BUDGET_DESCENDING = 2

    const val MENU_SPENDING = 0
    const val MENU_SPENDING_BUDGET_INCREASE = 1
    const val MENU_SPENDING_BUDGET_DESCENDING = 2
}
