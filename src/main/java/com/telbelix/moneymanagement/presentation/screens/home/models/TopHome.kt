/*
 * Holds this month's transaction total, zero by default, and a display flag defaulting to true.
 */
package com.telbelix.moneymanagement.presentation.screens.home.models

data class TopHome(
    val totalThisMonthTransaction: Double = 0.0,
    val isShowTotalTransaction: Boolean = true,
)
