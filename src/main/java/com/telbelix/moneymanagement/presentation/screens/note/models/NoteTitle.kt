/*
 * Pairs a title with top and start margins, each zero by default.
 */
package com.telbelix.moneymanagement.presentation.screens.note.models

data class NoteTitle(
    val title: String = "",
    val topMargin: Int = 0,
    val startMargin: Int = 0
)
