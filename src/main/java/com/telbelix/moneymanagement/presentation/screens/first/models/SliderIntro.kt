/*
 * Pairs an intro slide's title with an integer image value.
 */
package com.telbelix.moneymanagement.presentation.screens.first.models

data class SliderIntro (
    val title: String,
    val image: Int
)
