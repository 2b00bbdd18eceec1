/*
 * The fragment reads selectedMenuItem from this state to override the displayed category.
 */
package com.telbelix.moneymanagement.presentation.screens.transaction.planning.handleplanningitem.update

data class UpdatePlanningUiState(
    val isLoading: Boolean = false,
    val selectedMenuItem: String? = null
)
