/*
 * Room entity stored in the NoteHistory table and keyed by id, holding a note's fields plus its
 * latest access time.
 */
package com.telbelix.moneymanagement.presentation.screens.note.models

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "NoteHistory")
data class NoteHistory(
    val userId: String = "",
    @PrimaryKey val id: String = "",
    val title: String = "",
    val content: String = "",
    val createDate: String = "",
    val latestAccessTime: String = "",
    val backgroundColor: String = "",
)
