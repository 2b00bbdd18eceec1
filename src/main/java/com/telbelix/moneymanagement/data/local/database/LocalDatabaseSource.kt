package com.telbelix.moneymanagement.data.local.database

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** What the app keeps in its Room database on the device. */
class LocalDatabaseSource(private val database: EzMoneyDatabase) {
    suspend fun deleteAllData() = withContext(Dispatchers.IO) { database.clearAllTables() }
}
