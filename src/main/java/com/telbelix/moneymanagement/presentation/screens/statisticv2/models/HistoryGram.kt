package com.telbelix.moneymanagement.presentation.screens.statisticv2.models

import unnamed.dr

/**
 * Defaults to an empty list, so HistoryGram() needs no arguments.
 */
data class HistoryGram(
    val dailyHistoryList: List<dr> = emptyList()
)
