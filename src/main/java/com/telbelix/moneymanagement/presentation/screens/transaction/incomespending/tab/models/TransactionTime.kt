/*
 * Immutable value pairing a time string with a total amount, defaulting to empty and zero.
 */
package com.telbelix.moneymanagement.presentation.screens.transaction.incomespending.tab.models

data class TransactionTime(val time: String = "", val totalAmount: Double = 0.0)
