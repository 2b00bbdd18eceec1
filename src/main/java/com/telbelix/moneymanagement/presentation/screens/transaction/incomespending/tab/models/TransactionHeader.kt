/*
 * Immutable value holding income, spending and balance totals, each defaulting to zero.
 */
package com.telbelix.moneymanagement.presentation.screens.transaction.incomespending.tab.models

data class TransactionHeader(
    val totalIncome: Double = 0.0,
    val totalSpending: Double = 0.0,
    val balance: Double = 0.0
)
