/*
 * Events for the statistic screen, with one case for a failed date load.
 */
package com.telbelix.moneymanagement.presentation.screens.statisticv2

sealed interface StatisticV2Event {
    object LoadDateFail : StatisticV2Event
}
