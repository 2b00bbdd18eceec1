/*
 * The outcomes a transaction editor can report. The interface is sealed, so a when over these
 * outcomes can be exhaustive.
 */
package com.telbelix.moneymanagement.presentation.screens.transaction.incomespending.handler

sealed interface TransactionHandlerEvent {
    /**
     * Each event is a single object that carries no data.
     */
    object EmptyName : TransactionHandlerEvent
    object EmptyCategory : TransactionHandlerEvent
    object EmptyBudget : TransactionHandlerEvent
    object AddSuccess : TransactionHandlerEvent
    object AddFail : TransactionHandlerEvent
    object UpdateSuccess : TransactionHandlerEvent
    object UpdateFail : TransactionHandlerEvent
    object DeleteSuccess : TransactionHandlerEvent
    object DeleteFail : TransactionHandlerEvent
}
