/*
 * Immutable screen snapshot holding a loading flag, save-button availability and the currently
 * selected parent category.
 */
package com.telbelix.moneymanagement.presentation.screens.category.handler

import com.telbelix.moneymanagement.presentation.screens.category.models.Category

data class CategoryHandlerState(
    val isLoading: Boolean = true,
    val isEnableActionButton: Boolean = false,
    val currentSelectedCategory : Category = Category(),
)
