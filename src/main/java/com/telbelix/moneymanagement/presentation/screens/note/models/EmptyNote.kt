/*
 * Wraps a single title string and holds no other note data.
 */
package com.telbelix.moneymanagement.presentation.screens.note.models

data class EmptyNote(
    val title: String
)
