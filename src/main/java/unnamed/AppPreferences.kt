package unnamed

import android.content.Context
import android.content.SharedPreferences
import kotlinx.coroutines.flow.Flow

/** The app's settings, kept on the device; the flows tell of each later change. */
class AppPreferences(context: Context) {
    val sharedPreferences: SharedPreferences = context.getSharedPreferences("ezMoney_app_pref", Context.MODE_PRIVATE)

    var language: String by PreferenceDelegate(sharedPreferences, "language", "en", 0)
    val userLanguagePreferences: Flow<String> = preferenceFlow(sharedPreferences, "language", "en")

    var isDarkMode: Boolean by PreferenceDelegate(sharedPreferences, "isDarkMode", false, 2)
    val enableDarkMode: Flow<Boolean> = preferenceFlow(sharedPreferences, "isDarkMode", false)

    var isReceiveNotification: Boolean by PreferenceDelegate(sharedPreferences, "isReceiveNotification", false, 2)
    var isNotifyWithSound: Boolean by PreferenceDelegate(sharedPreferences, "isNotifyWithSound", false, 2)
    var isNotifyWithVibrate: Boolean by PreferenceDelegate(sharedPreferences, "isNotifyWithVibrate", false, 2)
    var isFingerPrintVerification: Boolean by PreferenceDelegate(sharedPreferences, "isFingerPrintVerification", false, 2)

    /** The month the home screen shows, as MM/yyyy. */
    val selectedMonth: Flow<String> = preferenceFlow(sharedPreferences, "selectedMonth", "")

    /** The user's categories as JSON, cached from the database. */
    var categoriesJson: String by PreferenceDelegate(sharedPreferences, "categoriesJson", "[]", 0)
}
