/*
 * Integer codes for the outcomes of setting an income goal, including an empty-goal case.
 */
package com.telbelix.moneymanagement.presentation.screens.transaction.incomespending.tab.incomegoal

object IncomeGoalEvent {
    const val EMPTY_INCOME_GOAL = 1
    const val SET_INCOME_GOAL_FAIL = 2
    const val SET_INCOME_GOAL_SUCCESS = 3
}
