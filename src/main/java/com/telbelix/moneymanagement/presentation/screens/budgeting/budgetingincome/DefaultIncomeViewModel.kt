/*
 * Loads and imports default incomes through the transaction repository and sends the results to
 * the screen. The list, the total and the loader flags live in defaultIncomeState, while import
 * outcomes go out once through defaultIncomeEvent. Each call raises its loader flag first and
 * clears it in the repository's callbacks. Loading also keeps its own copy of the list and the
 * total, and each successful response replaces both.
 */
package com.telbelix.moneymanagement.presentation.screens.budgeting.budgetingincome

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.firebase.database.FirebaseDatabase
import com.telbelix.moneymanagement.presentation.screens.budgeting.budgetingincome.model.BudgetingIncome
import java.text.SimpleDateFormat
import java.util.Date
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import unnamed.TransactionRepository
import unnamed.UserPreferences

class DefaultIncomeViewModel(
    private val appPrefs: UserPreferences,
    private val transactionRepository: TransactionRepository
) : ViewModel() {

    val defaultIncomeState: MutableStateFlow<DefaultIncomeState> =
        MutableStateFlow(DefaultIncomeState())
    // The buffer lets tryEmit hand an event to a collecting screen instead of dropping it.
    val defaultIncomeEvent: MutableSharedFlow<DefaultIncomeEvent> = MutableSharedFlow(extraBufferCapacity = 1)
    private val database = FirebaseDatabase.getInstance()

    private val dbRef = database.reference

    /**
     * Working copy rebuilt on every successful load; the state gets a snapshot of it, never this
     * list itself.
     */
    private val budgetingIncomeList: ArrayList<BudgetingIncome> = ArrayList()

    private var totalAmountOfBudgetIncome = 0.0

    fun importDefaultIncomes(transactionDateId:String,selectedBudgetingIncomeList:List<BudgetingIncome>){
        viewModelScope.launch {
            defaultIncomeState.update {
                it.copy(
                    isImportLoading = true
                )
            }
           // map changes the passed items in place and returns the same objects, so the caller's
           // list also ends up with the new ID and date.
           val updatedList =  selectedBudgetingIncomeList.map {
                it.incomeID = transactionDateId
                // Every imported item gets today's date as day/month/year, with a two-digit day
                // and month and a four-digit year.
                it.dateTime =  SimpleDateFormat("dd/MM/yyyy").format(Date()).toString()
                it
            }
            // Both callbacks go through finishImport, so the import loader is cleared whether the
            // repository succeeds or fails.
            transactionRepository.importDefaultIncomes(
                incomeId =   transactionDateId,
                importDefaultIncomes = updatedList,
                onSuccess = { finishImport(DefaultIncomeEvent.ImportDefaultIncomeSuccess) },
                onFailure = { finishImport(DefaultIncomeEvent.ImportDefaultIncomeFail) }
            )


        }
    }

    /** Ends an import either way: the loader stops and the outcome's event is sent. */
    private fun finishImport(event: DefaultIncomeEvent) {
        defaultIncomeState.update {
            it.copy(
                isImportLoading = false
            )
        }
        defaultIncomeEvent.tryEmit(event)
    }
    fun loadDefaultIncome(){
        viewModelScope.launch {
            defaultIncomeState.update {
                it.copy(
                    isLoading = true
                )
            }
            transactionRepository.loadDefaultIncomes(
                { responseIncomeList ->
                    budgetingIncomeList.clear()
                    budgetingIncomeList.addAll(responseIncomeList)
                    // Sums each item's cost: costs 1200 and 300.5 give 1500.5, and an empty
                    // response gives 0.0 and sets the empty flag below.
                    totalAmountOfBudgetIncome =
                        budgetingIncomeList.sumOf { it.cost.toDouble() }.toDouble()
                    defaultIncomeState.update {
                        it.copy(
                            isLoading = false,
                            isEmptyDefaultIncomeList = budgetingIncomeList.size==0,
                            budgetingIncomeList = budgetingIncomeList.toList(),
                            totalAmountOfBudgetIncome = totalAmountOfBudgetIncome,
                        )
                    }
                },
                {
                    // On failure only the loader is cleared, and the earlier list, total and empty
                    // flag stay as they were.
                    defaultIncomeState.update {
                        it.copy(
                            isLoading = false
                        )
                    }
                }
            )
        }
    }


}
