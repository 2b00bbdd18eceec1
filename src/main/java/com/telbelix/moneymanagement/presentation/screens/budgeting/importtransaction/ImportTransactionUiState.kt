/*
 * Snapshot of the selected income and spending items, both starting empty; the view model below
 * replaces these lists through copy instead of mutating them.
 */
package com.telbelix.moneymanagement.presentation.screens.budgeting.importtransaction

import com.telbelix.moneymanagement.presentation.screens.budgeting.budgetingincome.model.BudgetingIncome
import com.telbelix.moneymanagement.presentation.screens.budgeting.budgetingspending.model.BudgetingSpending

data class ImportTransactionUiState(
    var selectedBudgetingIncomeList: List<BudgetingIncome> = listOf(),
    var selectedBudgetingSpendingList: List<BudgetingSpending> = listOf(),
)
