/*
 * Pairs a time label with a total spending amount, defaulting to an empty label and zero.
 */
package com.telbelix.moneymanagement.presentation.screens.transaction.incomespending.models

data class SpendingTime(
    val time: String = "",
    val totalSpending:Double = 0.0
)
