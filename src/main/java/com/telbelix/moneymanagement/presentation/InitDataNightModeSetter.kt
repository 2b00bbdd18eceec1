/*
 * Saves the night-mode flag in AppSettings, then applies it across the app through
 * AppCompatDelegate, forcing either night or day rather than following the system.
 */
package com.telbelix.moneymanagement.presentation

import androidx.appcompat.app.AppCompatDelegate
import unnamed.AppSettings

class InitDataNightModeSetter {
    suspend operator fun invoke(value: Boolean) {
        AppSettings.nightModeEnabled = value
        val nightMode = if (value) {
            AppCompatDelegate.MODE_NIGHT_YES
        } else {
            AppCompatDelegate.MODE_NIGHT_NO
        }
        AppCompatDelegate.setDefaultNightMode(nightMode)
    }
}
