/*
 * Immutable holder for one budget-plan text string, empty by default.
 */
package com.telbelix.moneymanagement.presentation.screens.transaction.planning

data class HomeText(val budgetPlan: String = "")
