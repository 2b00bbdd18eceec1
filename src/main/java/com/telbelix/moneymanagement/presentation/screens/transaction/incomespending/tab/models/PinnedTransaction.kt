/*
 * Immutable value pairing a total amount with an untyped list, defaulting to zero and empty.
 */
package com.telbelix.moneymanagement.presentation.screens.transaction.incomespending.tab.models

data class PinnedTransaction(
    val totalPinnedTransactionAmount: Double = 0.0,
    val pinnedTransactionList: List<Any> = emptyList()
)
