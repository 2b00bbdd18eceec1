package unnamed

import com.telbelix.moneymanagement.presentation.screens.budgeting.budgetingincome.model.BudgetingIncome
import com.telbelix.moneymanagement.presentation.screens.budgeting.budgetingspending.model.BudgetingSpending
import com.telbelix.moneymanagement.presentation.screens.transaction.incomespending.models.IncomeDetail
import com.telbelix.moneymanagement.presentation.screens.transaction.incomespending.models.SpendingDate
import com.telbelix.moneymanagement.presentation.screens.transaction.incomespending.models.SpendingDetail

/**
 * The signed-in user's incomes and spendings: the month nodes (income, spending), their details
 * (incomeDetail, spendingDetail) and the default transactions (default_income, default_spending).
 */
interface TransactionRepository {
    fun saveDefaultIncome(income: BudgetingIncome, onSuccess: () -> Unit)

    fun saveDefaultSpending(spending: BudgetingSpending, onSuccess: () -> Unit)

    fun deleteDefaultIncome(id: String, onSuccess: () -> Unit)

    fun deleteDefaultSpending(id: String, onSuccess: () -> Unit)

    fun loadDefaultIncomes(onSuccess: (List<BudgetingIncome>) -> Unit, onFailure: () -> Unit)

    fun loadDefaultWrittingBudgeting(onSuccess: (List<BudgetingSpending>) -> Unit, onFailure: () -> Unit)

    /** Adds the default incomes to the income month incomeId as income details. */
    fun importDefaultIncomes(incomeId: String, importDefaultIncomes: List<BudgetingIncome>, onSuccess: () -> Unit, onFailure: () -> Unit)

    /** Adds the default spendings to the spending month spendingDateId as spending details. */
    fun importSpendingToTransActionDate(spendingDateId: String, list: List<BudgetingSpending>, onSuccess: () -> Unit, onFailure: () -> Unit)

    /** Tells onSpendingRetrieved of the spending months of monthYear now and after every change. */
    fun listenSpendingDate(monthYear: String, onSpendingRetrieved: (List<SpendingDate>) -> Unit)

    /** The spending months of monthYear, once. */
    fun getSpendingDates(monthYear: String, onResult: (List<SpendingDate>) -> Unit)

    /** The income details of a month once, newest first. */
    suspend fun fetchIncomeDetails(transactionDateId: String, onResult: (List<IncomeDetail>) -> Unit)

    /** The spending details of a month once, newest first. */
    suspend fun fetchSpendingDetails(spendingDateId: String, onResult: (List<SpendingDetail>) -> Unit)

    /** The income details of a month now and after every change, for as long as the caller waits. */
    suspend fun observeIncomeDetails(transactionDateId: String, onResult: (List<IncomeDetail>) -> Unit)

    /** The spending details of a month now and after every change, for as long as the caller waits. */
    suspend fun observeSpendingDetails(spendingDateId: String, onResult: (List<SpendingDetail>) -> Unit)

    /** Adds or replaces an income detail. */
    fun saveIncomeDetail(incomeDetail: IncomeDetail, onSuccess: () -> Unit, onFailure: () -> Unit)

    /** Adds or replaces a spending detail. */
    fun saveSpendingDetail(spendingDetail: SpendingDetail, onSuccess: () -> Unit, onFailure: () -> Unit)
}
