/*
 * Pairs a title and subtitle, both empty by default, with an id defaulting to -1.
 */
package com.telbelix.moneymanagement.presentation.screens.home.models

data class Title(
    val id: Int = -1,
    val title: String = "",
    val subTitle: String = "",
)
