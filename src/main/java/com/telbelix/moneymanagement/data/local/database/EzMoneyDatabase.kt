/*
 * Room database at version 1 with tables for CategoryRecord and NoteHistory, reached through the
 * two abstract DAO getters that Room implements.
 */
package com.telbelix.moneymanagement.data.local.database

import androidx.room.Database
import androidx.room.RoomDatabase
import com.telbelix.moneymanagement.presentation.screens.note.models.NoteHistory
import unnamed.CategoryDao
import unnamed.CategoryRecord
import unnamed.NoteHistoryDao

@Database(
    entities = [CategoryRecord::class, NoteHistory::class], version = 1,
)

abstract class EzMoneyDatabase() : RoomDatabase() {
    abstract fun categoryDao(): CategoryDao
    abstract fun noteHistoryDao(): NoteHistoryDao
}
