/*
 * Holds an immutable snapshot of the default spending list, its total, the selected category and
 * the loading flags; as a data class, it changes by copy with new values.
 */
package com.telbelix.moneymanagement.presentation.screens.budgeting.budgetingspending

import com.telbelix.moneymanagement.presentation.screens.budgeting.budgetingspending.model.BudgetingSpending

data class DefaultSpendingState (
    val isLoading: Boolean = false,
    val isImportLoading: Boolean = true,
    val isEmptyDefaultSpendingList: Boolean = false,
    val budgetingSpendingList: List<BudgetingSpending> = emptyList(),
    val selectedCategory: String = "Job",
    val totalAmountOfBudgetSpending: Double = 0.0

)
