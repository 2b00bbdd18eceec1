package com.telbelix.moneymanagement.presentation.screens.note.models

/**
 * The field is createDate here, while Note uses createdDate.
 */
data class NoteHistory(
    val userId: String = "",
    val id: String = "",
    val title: String = "",
    val content: String = "",
    val createDate: String = "",
    val latestAccessTime: String = "",
    val backgroundColor: String = "",
)
