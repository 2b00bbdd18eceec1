/*
 * Screen state; a null selectedMenuItem shows the default category label.
 */
package com.telbelix.moneymanagement.presentation.screens.transaction.planning.handleplanningitem.add

data class AddPlanningUiState(
    val isLoading: Boolean = false,
    val selectedMenuItem : String? = null
)
