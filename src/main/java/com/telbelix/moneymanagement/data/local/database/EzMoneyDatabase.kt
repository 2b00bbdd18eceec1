package com.telbelix.moneymanagement.data.local.database

import androidx.room.Database
import androidx.room.RoomDatabase
import unnamed.CategoryDao
import unnamed.TransactionDao

@Database(
    entities = [], version = 1,
)

/**
 * Room generates this class and both DAO accessors at schema version 1.
 */
abstract class EzMoneyDatabase() : RoomDatabase() {
    abstract fun categoryDao(): CategoryDao
    abstract fun transactionDao(): TransactionDao
}
