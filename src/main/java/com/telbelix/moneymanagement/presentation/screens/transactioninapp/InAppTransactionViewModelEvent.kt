package com.telbelix.moneymanagement.presentation.screens.transactioninapp

/**
 * One-shot signals; the screen starts the purchase flow on ExecuteTransaction.
 */
sealed interface InAppTransactionViewModelEvent {
    data class ExecuteTransaction(val productId: String) : InAppTransactionViewModelEvent
    object LoadDataFail : InAppTransactionViewModelEvent
}
