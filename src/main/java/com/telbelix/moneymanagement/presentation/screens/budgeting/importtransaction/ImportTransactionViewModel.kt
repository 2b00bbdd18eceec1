/*
 * Tracks which income and spending items are selected and publishes that selection as a state
 * flow. Two private mutable lists hold the working selection. Each toggle call edits one list and
 * then pushes a read-only copy into the matching field of the state, leaving the other field
 * unchanged.
 */
package com.telbelix.moneymanagement.presentation.screens.budgeting.importtransaction

import androidx.lifecycle.ViewModel
import com.telbelix.moneymanagement.presentation.screens.budgeting.budgetingincome.model.BudgetingIncome
import com.telbelix.moneymanagement.presentation.screens.budgeting.budgetingspending.model.BudgetingSpending
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import org.koin.android.annotation.KoinViewModel

@KoinViewModel
class ImportTransactionViewModel : ViewModel() {
    var importTransactionUiState = MutableStateFlow(
        ImportTransactionUiState()
    )

    /**
     * Working selections, edited in place and exposed only as toList() snapshots.
     */
    private val selectedBudgetingIncomeList = mutableListOf<BudgetingIncome>()
    private val selectedBudgetingSpendingList = mutableListOf<BudgetingSpending>()

    // Toggles the transaction's selection: removes it if already selected, adds it otherwise.
    fun updateSelectedBudgetingTransactionList(budgetingTransaction: Any) {
        // An argument of any other type matches no branch, so nothing changes and no state is
        // emitted.
        when (budgetingTransaction) {
            is BudgetingIncome -> {
                val findIncome =
                    selectedBudgetingIncomeList.firstOrNull { income -> income.id == budgetingTransaction.id }
                if (findIncome != null) {
                    // Matching is by id, so a selected income with id 5 is removed even if the
                    // passed object differs in other fields.
                    val removeIndex =
                        selectedBudgetingIncomeList.indexOfFirst { income -> income.id == budgetingTransaction.id }
                    selectedBudgetingIncomeList.removeAt(removeIndex)
                } else {
                    selectedBudgetingIncomeList.add(budgetingTransaction)
                }
                // toList() copies the list, so later edits to the working list do not alter the
                // state already emitted.
                importTransactionUiState.update {
                    it.copy(
                        selectedBudgetingIncomeList = selectedBudgetingIncomeList.toList()
                    )
                }
            }

            is BudgetingSpending -> {
                // Same toggle-then-publish steps as the income branch, applied to the spending
                // list.
                val findSpending =
                    selectedBudgetingSpendingList.firstOrNull { spending -> spending.id == budgetingTransaction.id }
                if (findSpending != null) {
                    val removeIndex =
                        selectedBudgetingSpendingList.indexOfFirst { spending -> spending.id == budgetingTransaction.id }
                    selectedBudgetingSpendingList.removeAt(removeIndex)
                } else {
                    selectedBudgetingSpendingList.add(budgetingTransaction)
                }
                importTransactionUiState.update {
                    it.copy(
                        selectedBudgetingSpendingList = selectedBudgetingSpendingList.toList()
                    )
                }
            }
        }
    }
}
