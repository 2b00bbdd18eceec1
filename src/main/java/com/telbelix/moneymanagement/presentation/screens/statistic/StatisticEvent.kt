/*
 * Sealed event type whose only case is LoadDateFail.
 */
package com.telbelix.moneymanagement.presentation.screens.statistic

sealed interface StatisticEvent {
    object LoadDateFail : StatisticEvent
}
