package com.telbelix.moneymanagement

import android.app.Application
import androidx.work.Configuration
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin

/**
 * Starts the app's dependency graph before any screen. WorkManager starts from here on first use,
 * as the app's manifest is not merged with the libraries' start-up providers.
 */
class MoneyManagementApplication : Application(), Configuration.Provider {
    override val workManagerConfiguration: Configuration = Configuration.Builder().build()

    override fun onCreate() {
        super.onCreate()
        startKoin {
            androidContext(this@MoneyManagementApplication)
            modules(appModule)
        }
    }
}
