/*
 * Snapshot of the handler screen's fields with defaults; every property is val, so changes are
 * made by copy, and budget is held as text starting at "0.0".
 */
package com.telbelix.moneymanagement.presentation.screens.budgeting.handler

import com.telbelix.moneymanagement.presentation.screens.category.models.Category

data class DefaultTransactionHandlerUiState(
    val isLoading: Boolean = false,
    val isEnableButton: Boolean = false,
    val title: String = "",
    val selectedCategory: Category = Category(),
    val isPinned: Boolean = false,
    val budget: String = "0.0",
    val date: String = "",
    val note: String = "",
)
