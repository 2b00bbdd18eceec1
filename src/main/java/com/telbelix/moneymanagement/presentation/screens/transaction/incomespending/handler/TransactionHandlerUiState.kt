/*
 * Immutable form state for a transaction editor; the defaults describe a blank form with the
 * button disabled.
 */
package com.telbelix.moneymanagement.presentation.screens.transaction.incomespending.handler

import com.telbelix.moneymanagement.presentation.screens.category.models.Category

/**
 * The budget is held as text and starts at "0.0".
 */
data class TransactionHandlerUiState(
    val isLoading: Boolean = false,
    val isEnableButton: Boolean = false,
    val title: String = "",
    val selectedCategory: Category = Category(),
    val isPinned: Boolean = false,
    val budget: String = "0.0",
    val date: String = "",
    val note: String = ""
)
