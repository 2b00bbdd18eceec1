/*
 * One popup list entry, with a numeric id, a display title and a selection flag.
 */
package com.telbelix.moneymanagement.presentation.screens.transaction.incomespending.models

data class ItemPopupWindow(
    val id: Int = 0,
    val title: String = "",
    val isSelected: Boolean = false
)
