/*
 * Runs the default-spending screen. loadDefaultSpending fetches the saved default budget items
 * into a state flow along with their summed cost. importDefaultSpending copies chosen items into
 * the current month's spending date in two repository steps: it first finds the month's spending
 * date, then writes the stamped items under that date's id. Loading flags live in the state flow,
 * while import outcomes go out once each on a channel.
 */
package com.telbelix.moneymanagement.presentation.screens.budgeting.budgetingspending

import com.telbelix.moneymanagement.presentation.screens.budgeting.budgetingspending.model.BudgetingSpending
import com.telbelix.moneymanagement.presentation.screens.transaction.incomespending.models.IncomeDate
import com.telbelix.moneymanagement.presentation.screens.transaction.incomespending.models.SpendingDate
import java.text.SimpleDateFormat
import java.util.Date
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.firebase.database.FirebaseDatabase
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import unnamed.TransactionRepository
import unnamed.UserPreferences
import kotlinx.coroutines.launch

class DefaultSpendingViewModel(
    private val appPrefs: UserPreferences,
    private val transactionRepository: TransactionRepository
) : ViewModel() {

    private val database: FirebaseDatabase = FirebaseDatabase.getInstance()
    private val dbRef = database.getReference()

    /**
     * Screen state the UI observes; each change goes through update with copy, which reapplies the
     * copy if another coroutine changed the value in between.
     */
    val defaultSpendingState = MutableStateFlow(DefaultSpendingState())
    /**
     * Import outcomes for the UI to take once each, unlike the state flow, which keeps replaying
     * its latest value.
     */
    val defaultSpendingEvent = Channel<DefaultSpendingEvent>(Channel.BUFFERED)
    /**
     * Backing list of the last successful load, cleared and refilled on each load so repeated
     * loads never pile up duplicates.
     */
    private val budgetingSpendingList = arrayListOf<BudgetingSpending>()

    /**
     * Sum of the loaded items' costs, also copied into the state; a failed load leaves it at its
     * last value.
     */
    internal var totalAmountOfBudgetSpending = 0.0

    /**
     * The import loader turns on before the month's spending date is looked up by
     * transactionDate.monthYear, so the UI shows progress for both steps.
     */
    fun importDefaultSpending(transactionDate: IncomeDate, selectedBudgetingSpendingList: List<BudgetingSpending>) {
        viewModelScope.launch {
            defaultSpendingState.update { currentState ->
                currentState.copy(
                    isImportLoading = true
                )
            }
            // onFinished runs only when the listened spending-date list is non-empty, and it
            // receives only the first entry; an empty list ends the import as failed.
            processSpendingDate(transactionDate) {
                handleProcessedTransactionDate(
                    it,
                    selectedBudgetingSpendingList
                )
            }
        }
    }

    private fun handleProcessedTransactionDate(
        date: SpendingDate,
        list: List<BudgetingSpending>
    ) {
        // The items are changed in place and the same objects are returned, so the caller's
        // selected items also carry the new spendingID and dateTime afterwards.
        val newList = list.map { budgetingSpending ->
            budgetingSpending.spendingID = date.id
            // Each item is stamped with the current day as day/month/four-digit year, not with the
            // spending date it is filed under.
            budgetingSpending.dateTime = SimpleDateFormat("dd/MM/yyyy").format(Date())
            budgetingSpending
        }
        viewModelScope.launch {
            // Either outcome clears isImportLoading and sends its event.
            transactionRepository.importSpendingToTransActionDate(date.id, newList,
                onSuccess = { finishImport(DefaultSpendingEvent.ImportDefaultSpendingSuccess) },
                onFailure = { finishImport(DefaultSpendingEvent.ImportDefaultSpendingFail) })
        }
    }

    /** Ends an import either way: the loader stops and the outcome's event is sent. */
    private fun finishImport(event: DefaultSpendingEvent) {
        defaultSpendingState.update { currentState ->
            currentState.copy(
                isImportLoading = false
            )
        }
        defaultSpendingEvent.trySend(event)
    }

    private fun processSpendingDate(date: IncomeDate, onFinished: (SpendingDate) -> Unit) {
        viewModelScope.launch {
            transactionRepository.listenSpendingDate(date.monthYear) {
                if (it.isNotEmpty()) onFinished(it.first())
                else finishImport(DefaultSpendingEvent.ImportDefaultSpendingFail)
            }
        }
    }

    fun loadDefaultSpending() {
        viewModelScope.launch {
            defaultSpendingState.update { currentState ->
                currentState.copy(
                    isLoading = true
                )
            }
            transactionRepository.loadDefaultWrittingBudgeting({
                budgetingSpendingList.clear()
                budgetingSpendingList.addAll(it)

                // Each cost becomes a Double before summing: costs 10 and 2.5 give 12.5, and an
                // empty list gives 0.0.
                totalAmountOfBudgetSpending = budgetingSpendingList
                    .map { budgetingSpending -> budgetingSpending.cost }
                    .sumOf { budgetingSpending -> budgetingSpending.toDouble() }

                defaultSpendingState.update { currentState ->
                    currentState.copy(
                        isLoading = false,
                        isEmptyDefaultSpendingList = budgetingSpendingList.size == 0,
                        budgetingSpendingList = budgetingSpendingList.toList(),
                        totalAmountOfBudgetSpending = totalAmountOfBudgetSpending
                    )
                }
            }, {
                // On failure only the spinner stops; the previous list, total and empty flag stay
                // as they were.
                defaultSpendingState.update { currentState ->
                    currentState.copy(
                        isLoading = false
                    )
                }
            })
        }
    }


}
