/*
 * Wraps one title string, which is empty by default.
 */
package com.telbelix.moneymanagement.presentation.screens.statisticv2.models

data class Title(
    val title: String = ""
)
