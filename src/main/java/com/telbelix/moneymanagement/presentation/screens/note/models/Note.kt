/*
 * Note record in which every field defaults to an empty string, so it can be built with no
 * arguments.
 */
package com.telbelix.moneymanagement.presentation.screens.note.models

data class Note(
    val userId: String = "",
    val id: String = "",
    val title: String = "",
    val content: String = "",
    val createdDate: String = "",
    val backgroundColor: String = "",
)
