package com.telbelix.moneymanagement.presentation

import com.google.android.play.core.appupdate.AppUpdateInfo

/**
 * UI state for the main activity.
 *
 * @property isLoading Whether the app is currently loading data
 * @property isNewAppVersionAvailable Whether a new version of the app is available
 * @property appUpdateInfo Information about available app updates
 */
data class MainUiState(
    val isLoading: Boolean = false,
    val isNewAppVersionAvailable: Boolean = false,
    val appUpdateInfo: AppUpdateInfo? = null
)
