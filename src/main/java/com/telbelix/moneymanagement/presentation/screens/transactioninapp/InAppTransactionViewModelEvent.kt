package com.telbelix.moneymanagement.presentation.screens.transactioninapp

/**
 * One-shot signals; this screen's observer currently ignores every event.
 */
sealed interface InAppTransactionViewModelEvent {
    data class ExecuteTransaction(val productId: String) : InAppTransactionViewModelEvent
    object LoadDataFail : InAppTransactionViewModelEvent
}
