/*
 * Collects form input for a default income or spending entry into private fields, mirrors it into
 * a state flow for the UI, and saves, updates or deletes entries through TransactionRepository.
 * The add and update methods read the private fields, not the UI state, so the input handlers must
 * run first. Each write sets isLoading to true. The repository completion callback then calls
 * showEvent, which emits a one-shot event and clears isLoading. A validation failure emits an
 * Empty event instead and never touches isLoading.
 */
package com.telbelix.moneymanagement.presentation.screens.budgeting.handler

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telbelix.moneymanagement.presentation.screens.budgeting.budgetingincome.model.BudgetingIncome
import com.telbelix.moneymanagement.presentation.screens.budgeting.budgetingspending.model.BudgetingSpending
import com.telbelix.moneymanagement.presentation.screens.category.models.Category
import com.telbelix.moneymanagement.presentation.screens.transaction.incomespending.models.IncomeDate
import com.telbelix.moneymanagement.presentation.screens.transaction.incomespending.models.SpendingDate
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.koin.android.annotation.KoinViewModel
import unnamed.TransactionRepository
import unnamed.UserPreferences
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@KoinViewModel
class DefaultTransactionHandlerViewModel(
    private val userPreferences: UserPreferences,
    private val transactionRepository: TransactionRepository,
) : ViewModel() {
    /**
     * Screen state that the handlers below rebuild with copy, so each update keeps the fields it
     * does not name.
     */
    var defaultTransactionHandlerUiState: MutableStateFlow<DefaultTransactionHandlerUiState> =
        MutableStateFlow(DefaultTransactionHandlerUiState())
    /**
     * Created with no replay or buffer, so an event emitted while nothing collects is dropped
     * rather than kept for a later collector.
     */
    val defaultTransactionHandlerUiEvent = MutableSharedFlow<DefaultTransactionHandlerEvent>()

    /**
     * Neither date object is reassigned here; only its id is read, as incomeID or spendingID, when
     * a new entry is added.
     */
    private var transactionDate = IncomeDate()
    private var spendingDate = SpendingDate()
    private var title = ""
    private var selectedCategory = Category()
    private var budget = ""
    private var note = ""

    /**
     * The note is optional and is left out of this check. Callers must assign the changed field
     * before calling this, or the result reflects the old value.
     */
    private fun isEnableButton(): Boolean {
        return title.isNotEmpty() && budget.isNotEmpty() && selectedCategory.parentCategoryId.isNotEmpty()
    }

    // Removes grouping commas from the entered amount.
    private fun reformatBudget(budget: String): String {
        // For example, "1,250,000" becomes "1250000". Only commas are removed, so "12.50" is kept
        // as it is.
        return if (budget.contains(","))
            budget.replace(",", "")
        else budget
    }

    /**
     * Runs in its own coroutine so that a plain repository callback can call it. The event is
     * emitted before isLoading is cleared.
     */
    private fun showEvent(message: DefaultTransactionHandlerEvent) {
        viewModelScope.launch {
            defaultTransactionHandlerUiEvent.emit(message)
            defaultTransactionHandlerUiState.update {
                it.copy(isLoading = false)
            }
        }
    }

    fun addDefaultTransaction() {
        viewModelScope.launch {
            // The checks run in order and report only the first failure, so an empty title
            // together with an empty budget yields only EmptyName.
            when {
                title.isEmpty() -> {
                    defaultTransactionHandlerUiEvent.emit(DefaultTransactionHandlerEvent.EmptyName)
                    return@launch
                }

                budget.isEmpty() -> {
                    defaultTransactionHandlerUiEvent.emit(DefaultTransactionHandlerEvent.EmptyBudget)
                    return@launch
                }

                selectedCategory.parentCategoryId.isEmpty() -> {
                    defaultTransactionHandlerUiEvent.emit(DefaultTransactionHandlerEvent.EmptyCategory)
                    return@launch
                }
            }

            defaultTransactionHandlerUiState.update {
                it.copy(isLoading = true)
            }

            // handleInputBudget already strips commas, so this call only matters if budget was set
            // with commas by some other path.
            val validHanBudget = reformatBudget(budget)
            // The 14-digit, second-precision timestamp becomes the last part of the new entry's
            // id, after the user id and the entry kind.
            val sdf = SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault())
            val currentDateTime = sdf.format(Date())
            // A type of 0 takes the income branch. Every other value, including an unset one, is
            // saved as spending.
            if (selectedCategory.transactionCategoryType == 0) {
                val budgetingIncome = BudgetingIncome(
                    id = "${userPreferences.getUserId()}_default_income_$currentDateTime",
                    incomeID = transactionDate.id,
                    name = title,
                    cost = validHanBudget,
                    category = selectedCategory,
                    note = note
                )

                // isLoading is reset only through showEvent inside this callback.
                transactionRepository.saveDefaultIncome(budgetingIncome) {
                    showEvent(DefaultTransactionHandlerEvent.AddSuccess)
                }
            } else {
                val budgetingSpending = BudgetingSpending(
                    id = "${userPreferences.getUserId()}_default_spending_$currentDateTime",
                    spendingID = spendingDate.id,
                    name = title,
                    cost = validHanBudget,
                    category = selectedCategory,
                    note = note
                )

                transactionRepository.saveDefaultSpending(budgetingSpending) {
                    showEvent(DefaultTransactionHandlerEvent.AddSuccess)
                }
            }
        }
    }

    /**
     * No field validation happens here; the entry is removed by its id alone, and DeleteSuccess is
     * reported from the callback.
     */
    fun deleteDefaultIncome(budgetingIncome: BudgetingIncome) {
        viewModelScope.launch {
            defaultTransactionHandlerUiState.update {
                it.copy(isLoading = true)
            }
            transactionRepository.deleteDefaultIncome(budgetingIncome.id) {
                showEvent(DefaultTransactionHandlerEvent.DeleteSuccess)
            }
        }
    }

    fun deleteDefaultSpending(budgetingSpending: BudgetingSpending) {
        viewModelScope.launch {
            defaultTransactionHandlerUiState.update {
                it.copy(isLoading = true)
            }
            transactionRepository.deleteDefaultSpending(budgetingSpending.id) {
                showEvent(DefaultTransactionHandlerEvent.DeleteSuccess)
            }
        }
    }

    /**
     * Empty input is stored as "0.0", so after any call to this handler the EmptyBudget checks can
     * no longer fire.
     */
    fun handleInputBudget(budget: String) {
        val validBudget = budget.ifEmpty { "0.0" }
        this.budget = reformatBudget(validBudget)
        defaultTransactionHandlerUiState.update {
            it.copy(
                isEnableButton = isEnableButton(),
                budget = this.budget
            )
        }
    }

    /**
     * The note does not affect isEnableButton, so the button state is not recomputed here.
     */
    fun handleInputNote(description: String) {
        this.note = description
        defaultTransactionHandlerUiState.update {
            it.copy(note = description)
        }
    }

    /**
     * The field is assigned before the state update so that isEnableButton sees the new title.
     */
    fun handleInputTitle(title: String) {
        this.title = title
        defaultTransactionHandlerUiState.update {
            it.copy(
                isEnableButton = isEnableButton(),
                title = title
            )
        }
    }

    /**
     * A category with an empty parentCategoryId keeps the button disabled, and it makes
     * addDefaultTransaction emit EmptyCategory.
     */
    fun handleSelectCategory(selectedCategory: Category) {
        this.selectedCategory = selectedCategory
        defaultTransactionHandlerUiState.update {
            it.copy(
                isEnableButton = isEnableButton(),
                selectedCategory = selectedCategory
            )
        }
    }

    /**
     * Unlike adding, this checks only the title and budget, not the category. It reuses the
     * caller's id and defaultIncomeId instead of building a new id from the timestamp. cost is
     * assigned after construction, with commas removed.
     */
    fun updateDefaultIncome(
        id: String,
        defaultIncomeId: String
    ) {
        viewModelScope.launch {
            when {
                title.isEmpty() -> {
                    defaultTransactionHandlerUiEvent.emit(DefaultTransactionHandlerEvent.EmptyName)
                    return@launch
                }

                budget.isEmpty() -> {
                    defaultTransactionHandlerUiEvent.emit(DefaultTransactionHandlerEvent.EmptyBudget)
                    return@launch
                }
            }

            defaultTransactionHandlerUiState.update {
                it.copy(isLoading = true)
            }

            val budgetingIncome = BudgetingIncome(
                id = id,
                incomeID = defaultIncomeId,
                name = title,
                category = selectedCategory,
                note = note
            )
            budgetingIncome.cost = reformatBudget(budget)
            transactionRepository.saveDefaultIncome(budgetingIncome) {
                showEvent(DefaultTransactionHandlerEvent.UpdateSuccess)
            }
        }
    }

    /**
     * Mirrors updateDefaultIncome for spending. It skips the category check, keeps the caller's
     * ids, sets cost after construction and reports UpdateSuccess from the save callback.
     */
    fun updateDefaultSpending(
        id: String,
        defaultSpendingId: String
    ) {
        viewModelScope.launch {
            when {
                title.isEmpty() -> {
                    defaultTransactionHandlerUiEvent.emit(DefaultTransactionHandlerEvent.EmptyName)
                    return@launch
                }

                budget.isEmpty() -> {
                    defaultTransactionHandlerUiEvent.emit(DefaultTransactionHandlerEvent.EmptyBudget)
                    return@launch
                }
            }

            defaultTransactionHandlerUiState.update {
                it.copy(isLoading = true)
            }

            val budgetingSpending = BudgetingSpending(
                id = id,
                spendingID = defaultSpendingId,
                name = title,
                category = selectedCategory,
                note = note
            )
            budgetingSpending.cost = reformatBudget(budget)
            transactionRepository.saveDefaultSpending(budgetingSpending) {
                showEvent(DefaultTransactionHandlerEvent.UpdateSuccess)
            }
        }
    }
}
