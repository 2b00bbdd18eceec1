/*
 * Integer event codes that the fragment receives from its view model's uiEvent flow.
 */
package com.telbelix.moneymanagement.presentation.screens.transaction.planning.handleplanningitem.update

object UpdatePlanningEvent {
    const val EMPTY_NAME = 0
    const val EMPTY_BUDGET = 1
    const val UPDATE_FAIL = 2
    const val UPDATE_SUCCESS = 3
    const val HANDLE_DATE_PICKER = 5
}
