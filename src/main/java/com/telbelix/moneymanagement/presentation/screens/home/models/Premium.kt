/*
 * Holds a single visibility flag, which is true unless set otherwise.
 */
package com.telbelix.moneymanagement.presentation.screens.home.models

data class Premium(
    val isShow: Boolean = true,
)
