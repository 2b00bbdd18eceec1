package unnamed

import android.content.Context

/** What the app's notifications are built with: a context and the user's sound and vibration settings. */
class NotificationHelper(val context: Context, appPreferences: AppPreferences) {
    val settings = Settings(appPreferences)

    /** The notification settings of the account screen. */
    class Settings(private val appPreferences: AppPreferences) {
        fun isSoundEnabled(): Boolean = appPreferences.isNotifyWithSound

        fun isVibrationEnabled(): Boolean = appPreferences.isNotifyWithVibrate
    }
}
