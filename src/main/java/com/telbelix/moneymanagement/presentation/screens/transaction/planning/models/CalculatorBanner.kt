/*
 * Holds one mutable budget planning total as text, starting at "0".
 */
package com.telbelix.moneymanagement.presentation.screens.transaction.planning.models

data class CalculatorBanner(
    var totalBudgetPlanning: String = "0"
)
