/*
 * Immutable totals for a balance, income and spending, each defaulting to zero.
 */
package com.telbelix.moneymanagement.presentation.screens.statisticv2.models

data class Balances(
    val balance: Double = 0.0,
    val totalIncome: Double = 0.0,
    val totalSpending: Double = 0.0
)
