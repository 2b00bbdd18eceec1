/*
 * Holds what the default income screen draws. Both loader flags start true, so progress shows
 * until a load or an import finishes and clears its flag.
 */
package com.telbelix.moneymanagement.presentation.screens.budgeting.budgetingincome

import com.telbelix.moneymanagement.presentation.screens.budgeting.budgetingincome.model.BudgetingIncome

data class DefaultIncomeState(
    val isLoading: Boolean = true,
    val isImportLoading: Boolean = true,
    val isEmptyDefaultIncomeList: Boolean = false,
    val budgetingIncomeList: List<BudgetingIncome> = emptyList(),
    val selectedCategory: String = "Job",
    val totalAmountOfBudgetIncome: Double = 0.00
)
