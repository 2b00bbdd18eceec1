/*
 * Closed set of singleton outcome signals: three report empty inputs, six report success or
 * failure of add, update and delete.
 */
package com.telbelix.moneymanagement.presentation.screens.budgeting.handler

/**
 * Being sealed, a when over these events can be exhaustive without an else branch.
 */
sealed interface DefaultTransactionHandlerEvent {
    object EmptyName : DefaultTransactionHandlerEvent
    object EmptyCategory : DefaultTransactionHandlerEvent
    object EmptyBudget : DefaultTransactionHandlerEvent

    object AddSuccess : DefaultTransactionHandlerEvent
    object AddFail : DefaultTransactionHandlerEvent
    object UpdateSuccess : DefaultTransactionHandlerEvent
    object UpdateFail : DefaultTransactionHandlerEvent
    object DeleteSuccess : DefaultTransactionHandlerEvent
    object DeleteFail : DefaultTransactionHandlerEvent
}
