/*
 * Integer codes for loading, deleting and updating planning items, each with a success and a
 * failure code, plus one code for the empty case.
 */
package com.telbelix.moneymanagement.presentation.screens.transaction.planning

object HomeEvent {
    /**
     * Values 1 to 3 also appear in IncomeGoalEvent, so a bare number does not tell which object it
     * came from.
     */
    const val LOAD_PLANNING_ITEM_SUCCESS = 1
    const val LOAD_PLANNING_ITEM_FAIL = 2
    const val DELETE_PLANNING_ITEM_SUCCESS = 3
    const val DELETE_PLANNING_ITEM_FAIL = 4
    const val UPDATE_PLANNING_ITEM_SUCCESS = 5
    const val UPDATE_PLANNING_ITEM_FAIL = 6
    const val EMPTY_PLANNING_ITEM = 7
}
