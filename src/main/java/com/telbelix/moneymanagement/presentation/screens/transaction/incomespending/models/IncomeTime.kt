/*
 * Pairs a time label with a total income amount held as a Double.
 */
package com.telbelix.moneymanagement.presentation.screens.transaction.incomespending.models

data class IncomeTime(
    val time: String = "",
    val totalIncome: Double = 0.0,
)
