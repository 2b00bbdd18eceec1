/*
 * Holds the account screen's settings as one immutable value, so any change to a setting produces
 * a new copy instead of altering these fields.
 */
package com.telbelix.moneymanagement.presentation.screens.account

data class UtilitiesState(
    val isInDarkMode: Boolean = false,
    val applicationLanguage: String = "en",
    val isEnableToReceiveNotification: Boolean = true,
    val isNotifyWithSound: Boolean = true,
    val isNotifyWithVibrate: Boolean = true,
    val isEnableFingerprintVerification: Boolean = false,
    val isAllowToChangePassword: Boolean = true,
)
