/*
 * Integer codes for one-shot screen events; the fragment maps each to a toast, navigation or date
 * picker.
 */
package com.telbelix.moneymanagement.presentation.screens.transaction.planning.handleplanningitem.add

object AddPlanningEvent {
    const val EMPTY_NAME = 0
    const val EMPTY_BUDGET = 1
    const val ADD_FAIL = 2
    const val ADD_SUCCESS = 3
    const val HANDLE_DATE_PICKER = 4
}
