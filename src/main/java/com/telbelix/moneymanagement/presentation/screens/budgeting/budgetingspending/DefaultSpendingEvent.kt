/*
 * Defines a closed set of event objects with no payload, paired by name as success and failure
 * outcomes for adding, deleting, importing and loading default spending.
 */
package com.telbelix.moneymanagement.presentation.screens.budgeting.budgetingspending

/**
 * Because the class is sealed, a when over these objects can cover every case without an else
 * branch.
 */
sealed class DefaultSpendingEvent() {

    object FalseToAddDefaultSpending: DefaultSpendingEvent()
    object SuccessToAddDefaultSpending: DefaultSpendingEvent()

    object DeleteSuccess: DefaultSpendingEvent()
    object DeleteFail: DefaultSpendingEvent()

    object ImportDefaultSpendingSuccess: DefaultSpendingEvent()
    object ImportDefaultSpendingFail: DefaultSpendingEvent()

    object SuccessLoadDefaultSpending: DefaultSpendingEvent()
    object FailLoadDefaultSpending: DefaultSpendingEvent()

}
