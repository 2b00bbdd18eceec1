/*
 * Wraps a list of NoteHistory rows that is empty by default.
 */
package com.telbelix.moneymanagement.presentation.screens.note.models

data class NoteHistoryList(
    val listNoteHistory: List<NoteHistory> = emptyList()
)
