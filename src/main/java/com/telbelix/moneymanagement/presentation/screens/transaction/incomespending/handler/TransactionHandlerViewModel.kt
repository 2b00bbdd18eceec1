/*
 * Collects the fields of an income or spending entry from a form, mirrors them into a state flow
 * for the screen, and adds, updates or deletes entries. Each handle* setter stores its value in a
 * private field and copies it, with a recomputed button flag, into transactionHandlerUiState. The
 * action methods read those fields, emit one-shot validation events on handleIncomeUiEvent, set
 * isLoading, then hand the record to the repository or write it straight to a database path under
 * the user id. Completions go through showEvent, which emits the result and then clears isLoading.
 * handleTransactionDate must run before addTransaction so the parent date keys are known.
 */
package com.telbelix.moneymanagement.presentation.screens.transaction.incomespending.handler

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telbelix.moneymanagement.presentation.screens.category.models.Category
import com.telbelix.moneymanagement.presentation.screens.transaction.incomespending.models.IncomeDate
import com.telbelix.moneymanagement.presentation.screens.transaction.incomespending.models.IncomeDetail
import com.telbelix.moneymanagement.presentation.screens.transaction.incomespending.models.SpendingDate
import com.telbelix.moneymanagement.presentation.screens.transaction.incomespending.models.SpendingDetail
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import unnamed.TransactionRepository
import unnamed.TransactionRepositoryImpl
import unnamed.UserPreferences

/**
 * Form state lives in this instance between calls, so one instance serves one add or edit session.
 * Add and delete cast the repository to TransactionRepositoryImpl to reach its database reference,
 * so any other implementation throws there.
 */
class TransactionHandlerViewModel(
    private val userPreferences: UserPreferences,
    private val transactionRepository: TransactionRepository
) :
    ViewModel() {

    /**
     * Screen-facing copy of the form; each setter writes its field here as well as in the private
     * backing field.
     */
    var transactionHandlerUiState = MutableStateFlow(TransactionHandlerUiState())
    /**
     * No replay and no buffer, so an event emitted while nothing collects is not kept for later
     * collectors.
     */
    val handleIncomeUiEvent = MutableSharedFlow<TransactionHandlerEvent>()

    /**
     * Parent key for new income entries, set only by handleTransactionDate.
     */
    private var transactionDate: IncomeDate = IncomeDate()
    /**
     * Parent key for new spending entries, cleared and then refilled asynchronously by
     * handleTransactionDate.
     */
    private var spendingDate: SpendingDate = SpendingDate()
    private var title: String = ""
    /**
     * A category counts as chosen only when its parentCategoryId is non-empty; addTransaction and
     * isEnableButton both test that.
     */
    private var selectedCategory: Category = Category()
    /**
     * Kept without commas, because handleInputBudget strips them before storing.
     */
    private var budget: String = ""
    private var date: String = ""
    private var isPinned = false
    private var note: String = ""


    /**
     * Note and pin state do not count; for example title "Rent", budget "500", a category and a
     * date enable the button, while clearing the title disables it again.
     */
    private fun isEnableButton() =
        title.isNotEmpty() && budget.isNotEmpty() && selectedCategory.parentCategoryId.isNotEmpty() && date.isNotEmpty()

    /**
     * Only commas are removed, so "1,250.50" becomes "1250.50" while spaces or other separators
     * stay as typed.
     */
    private fun reformatBudget(budget: String) =
        if (budget.contains(",")) budget.replace(",", "") else budget

    /**
     * Launched so the plain repository and listener callbacks can call a suspending emit;
     * isLoading is cleared only after the event has been emitted.
     */
    private fun showEvent(event: TransactionHandlerEvent) {
        viewModelScope.launch {
            handleIncomeUiEvent.emit(event)
            transactionHandlerUiState.update { it.copy(isLoading = false) }
        }
    }

    /**
     * id and incomeId come from the caller rather than form state; only title and budget are
     * checked here, not the category.
     */
    fun updateIncome(id: String, incomeId: String) {
        viewModelScope.launch {
            if (title.isEmpty()) {
                handleIncomeUiEvent.emit(TransactionHandlerEvent.EmptyName)
                // Returning before isLoading is set leaves the loading flag untouched on
                // validation failures.
                return@launch
            }

            if (budget.isEmpty()) {
                handleIncomeUiEvent.emit(TransactionHandlerEvent.EmptyBudget)
                return@launch
            }

            transactionHandlerUiState.update { it.copy(isLoading = true) }

            val incomeDetail = IncomeDetail(
                id = id,
                incomeID = incomeId,
                name = title,
                dateTime = date,
                category = selectedCategory,
                note = note,
                isPinned = isPinned
            ).apply {
                // cost is assigned after construction; the comma strip here repeats the one done
                // on input.
                cost = reformatBudget(budget)
            }
            // Both callbacks route through showEvent, so isLoading is cleared on either outcome.
            transactionRepository.saveIncomeDetail(
                incomeDetail = incomeDetail,
                onSuccess = {
                    showEvent(TransactionHandlerEvent.UpdateSuccess)
                },
                onFailure = {
                    showEvent(TransactionHandlerEvent.UpdateFail)
                }
            )
        }
    }

    /**
     * Same checks and flow as updateIncome, producing a SpendingDetail keyed by the caller's id
     * and spendingId.
     */
    fun updateSpending(id: String, spendingId: String) {
        viewModelScope.launch {
            if (title.isEmpty()) {
                handleIncomeUiEvent.emit(TransactionHandlerEvent.EmptyName)
                return@launch
            }

            if (budget.isEmpty()) {
                handleIncomeUiEvent.emit(TransactionHandlerEvent.EmptyBudget)
                return@launch
            }

            transactionHandlerUiState.update { it.copy(isLoading = true) }

            val spendingDetail = SpendingDetail(
                id = id,
                spendingID = spendingId,
                name = title,
                dateTime = date,
                category = selectedCategory,
                note = note,
                isPinned = isPinned
            ).apply {
                cost = reformatBudget(budget)
            }
            transactionRepository.saveSpendingDetail(
                spendingDetail = spendingDetail,
                onSuccess = {
                    showEvent(TransactionHandlerEvent.UpdateSuccess)
                },
                onFailure = {
                    showEvent(TransactionHandlerEvent.UpdateFail)
                }
            )
        }
    }

    /**
     * Validates title, budget and category in that order, emitting only the first failure, then
     * writes under either the income or spending date key depending on the category type.
     */
    fun addTransaction() {
        viewModelScope.launch {
            if (title.isEmpty()) {
                handleIncomeUiEvent.emit(TransactionHandlerEvent.EmptyName)
                return@launch
            }
            if (budget.isEmpty()) {
                handleIncomeUiEvent.emit(TransactionHandlerEvent.EmptyBudget)
                return@launch
            }

            // Unlike the update methods, adding requires a chosen category because its type picks
            // the branch below.
            if (selectedCategory.parentCategoryId.isEmpty()) {
                handleIncomeUiEvent.emit(TransactionHandlerEvent.EmptyCategory)
                return@launch
            }

            transactionHandlerUiState.update { it.copy(isLoading = true) }

            val budgetFormat = reformatBudget(budget)

            // Any type value other than 0 takes the spending branch.
            if (selectedCategory.transactionCategoryType == 0) {//IncomeType
                // The id is the user id, a type marker and the current time to the second, e.g.
                // user "u1" gives "u1_incomeDetail_" followed by 14 digits.
                val incomeDetail = IncomeDetail(
                    id = userPreferences.getUserId() + "_incomeDetail_" +
                            SimpleDateFormat(
                                "yyyyMMddHHmmss",
                                Locale.getDefault()
                            ).format(Date()),
                    incomeID = transactionDate.id,
                    name = title,
                    cost = budgetFormat,
                    dateTime = date,
                    category = selectedCategory,
                    note = note,
                    isPinned = isPinned
                )
                val repository = transactionRepository as TransactionRepositoryImpl
                // Stored at userId / incomeDetail / income date id / entry id.
                repository.databaseReference.child(repository.userPreferences.getUserId()).child("incomeDetail")
                    .child(transactionDate.id).child(incomeDetail.id).setValue(incomeDetail)
                    .addOnSuccessListener {
                        showEvent(TransactionHandlerEvent.AddSuccess)
                    }
                    .addOnFailureListener {
                        showEvent(TransactionHandlerEvent.AddFail)
                    }
            } else {
                // spendingDate is filled only by the lookup in handleTransactionDate; while it is
                // still empty the add fails, and showEvent clears the isLoading set above.
                if (spendingDate.id.isEmpty()) {
                    showEvent(TransactionHandlerEvent.AddFail)
                    return@launch
                }
                val spendingDetail = SpendingDetail(
                    id = userPreferences.getUserId() + "_spendingDetail_" +
                            SimpleDateFormat(
                                "yyyyMMddHHmmss",
                                Locale.getDefault()
                            ).format(Date()),
                    spendingID = spendingDate.id,
                    name = title,
                    cost = budgetFormat,
                    dateTime = date,
                    category = selectedCategory,
                    note = note,
                    isPinned = isPinned
                )
                val repository = transactionRepository as TransactionRepositoryImpl
                // Stored at userId / spendingDetail / spending date id / entry id.
                repository.databaseReference.child(repository.userPreferences.getUserId()).child("spendingDetail")
                    .child(spendingDate.id).child(spendingDetail.id).setValue(spendingDetail)
                    .addOnSuccessListener {
                        showEvent(TransactionHandlerEvent.AddSuccess)
                    }
                    .addOnFailureListener {
                        showEvent(TransactionHandlerEvent.AddFail)
                    }
            }
        }
    }

    /**
     * isLoading is raised before the key check so that the failure branch's showEvent also resets
     * it.
     */
    fun deleteIncome(incomeDetail: IncomeDetail) {
        viewModelScope.launch {
            transactionHandlerUiState.update { it.copy(isLoading = true) }
            val repository = transactionRepository as TransactionRepositoryImpl
            // Only entries with both keys can be removed; otherwise report a failure
            if (incomeDetail.incomeID.isNotEmpty() && incomeDetail.id.isNotEmpty()) {
                // Writing null at the entry's path clears that node; success or failure is
                // reported through the listeners.
                repository.databaseReference.child(repository.userPreferences.getUserId()).child("incomeDetail")
                    .child(incomeDetail.incomeID).child(incomeDetail.id).setValue(null)
                    .addOnSuccessListener {
                        showEvent(TransactionHandlerEvent.DeleteSuccess)
                    }
                    .addOnFailureListener {
                        showEvent(TransactionHandlerEvent.DeleteFail)
                    }
            } else {
                showEvent(TransactionHandlerEvent.DeleteFail)
            }
        }
    }

    /**
     * Same flow as deleteIncome, using spendingID as the parent key under spendingDetail.
     */
    fun deleteSpending(spending: SpendingDetail) {
        viewModelScope.launch {
            transactionHandlerUiState.update { it.copy(isLoading = true) }
            val repository = transactionRepository as TransactionRepositoryImpl
            // Only entries with both keys can be removed; otherwise report a failure
            if (spending.spendingID.isNotEmpty() && spending.id.isNotEmpty()) {
                repository.databaseReference.child(repository.userPreferences.getUserId()).child("spendingDetail")
                    .child(spending.spendingID).child(spending.id).setValue(null)
                    .addOnSuccessListener {
                        showEvent(TransactionHandlerEvent.DeleteSuccess)
                    }
                    .addOnFailureListener {
                        showEvent(TransactionHandlerEvent.DeleteFail)
                    }
            } else {
                showEvent(TransactionHandlerEvent.DeleteFail)
            }
        }
    }

    fun handleInputBudget(budget: String) {
        // Empty input is stored as "0.0", so once this has run the budget is never empty and
        // EmptyBudget can only fire if it was never called; "2,000" is stored as "2000".
        this.budget = reformatBudget(budget.ifEmpty { "0.0" })
        transactionHandlerUiState.update {
            it.copy(
                budget = this.budget,
                isEnableButton = isEnableButton()
            )
        }
    }

    /**
     * The date string is stored as given, with no parsing or format check.
     */
    fun handleInputDate(date: String) {
        this.date = date
        transactionHandlerUiState.update { it.copy(date = date, isEnableButton = isEnableButton()) }
    }

    /**
     * The note is optional, so the button flag is not recomputed here.
     */
    fun handleInputNote(description: String) {
        this.note = description
        transactionHandlerUiState.update {
            it.copy(
                note = description
            )
        }
    }

    fun handleInputTitle(title: String) {
        this.title = title
        transactionHandlerUiState.update {
            it.copy(
                title = title,
                isEnableButton = isEnableButton()
            )
        }
    }

    /**
     * Pin state does not affect the flag; it is recomputed only to keep the state copy in step.
     */
    fun handlePinStatus(isPinned: Boolean) {
        this.isPinned = isPinned
        transactionHandlerUiState.update {
            it.copy(isPinned = isPinned, isEnableButton = isEnableButton())
        }
    }

    fun handleSelectCategory(selectedCategory: Category) {
        this.selectedCategory = selectedCategory
        transactionHandlerUiState.update {
            it.copy(
                selectedCategory = selectedCategory,
                isEnableButton = isEnableButton()
            )
        }
    }

    /**
     * Switching the income date also looks up the spending date of the same month, so both parent
     * keys follow one picked date.
     */
    fun handleTransactionDate(transactionDate: IncomeDate) {
        viewModelScope.launch {
            this@TransactionHandlerViewModel.transactionDate = transactionDate
            // Cleared at once so addTransaction cannot use a spending key from a previously picked
            // month while the new lookup is pending.
            spendingDate = SpendingDate()

            // The callback checks monthYear against the current transactionDate, so a slower reply
            // for an earlier pick cannot overwrite the key for a newer one.
            transactionRepository.getSpendingDates(transactionDate.monthYear) {
                // Only the first spending date of the month is kept; an empty result leaves
                // spendingDate blank.
                if (it.isNotEmpty() && this@TransactionHandlerViewModel.transactionDate.monthYear == transactionDate.monthYear)
                    spendingDate = it[0]
            }
        }
    }
}
