/*
 * Exposes the income months for the transaction pager and the selected sub-tab. On creation it
 * starts collecting the repository's incomeSpendingFlow in viewModelScope and publishes each
 * non-empty batch of IncomeDate entries to transactionDateListState. The UI reports sub-tab
 * changes through updateSelectedSubTab, which copies the value into transactionPagerUiState.
 */
package com.telbelix.moneymanagement.presentation.screens.transaction.incomespending

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telbelix.moneymanagement.presentation.screens.transaction.incomespending.models.IncomeDate
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import unnamed.TransactionRepository
import unnamed.TransactionRepositoryImpl

class TransactionPagerViewModel(
    private val transactionRepository: TransactionRepository
) : ViewModel() {

    /**
     * Holds one of the TransactionTab constants; updateSelectedSubTab keeps it equal to the
     * sub-tab stored in transactionPagerUiState.
     */
    private var selectedSubTab = TransactionTab.SUB_TAB_ALL_TRANSACTION

    val transactionPagerUiState = MutableStateFlow(
        TransactionPagerState()
    )

    val transactionDateListState = MutableStateFlow<List<IncomeDate>>(emptyList())

    private var transactionDateList: ArrayList<IncomeDate> = arrayListOf()

    init {
        // The repository must be a TransactionRepositoryImpl, because the flow is read from that
        // concrete type; collection stops when the ViewModel is cleared.
        viewModelScope.launch {
            (transactionRepository as TransactionRepositoryImpl).incomeSpendingFlow.collect {
                // The flow holds income and spending months together; the pages are the income
                // months. Empty emissions are skipped, so the state keeps the last non-empty list
                // instead of clearing.
                val transactionList = it.orEmpty().filterIsInstance<IncomeDate>()
                if (transactionList.isNotEmpty()) {
                    transactionDateList.addAll(transactionList)
                    // Replaces rather than appends, so observers see only the latest batch.
                    transactionDateListState.value = transactionList
                }
            }
        }
    }

    fun updateSelectedSubTab(selectedSubTab: Int) {
        this.selectedSubTab = selectedSubTab
        transactionPagerUiState.update {
            it.copy(
                selectedSubTab = selectedSubTab
            )
        }
    }
}
