/*
 * Sends a preference's current value into a channel and keeps sending later changes until the
 * channel closes. The type of defaultValue decides how the value is read.
 */
package unnamed

import android.content.SharedPreferences
import com.google.gson.Gson
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

class PreferenceFlowCollector(
    private val preferences: SharedPreferences,
    private val key: String,
    private val defaultValue: Any?,
) {

    suspend operator fun invoke(collector: ProducerScope<Any?>) {
        val value = when (defaultValue) {
            is Boolean -> readBoolean(defaultValue, preferences, key)
            is Int -> preferences.getInt(key, defaultValue)
            is Float -> preferences.getFloat(key, defaultValue)
            is Long -> preferences.getLong(key, defaultValue)
            is Double -> java.lang.Double.longBitsToDouble(preferences.getLong(key, java.lang.Double.doubleToRawLongBits(defaultValue)))
            is String -> preferences.getString(key, defaultValue)
            else -> runCatching { defaultValue?.let { Gson().fromJson(preferences.getString(key, ""), it.javaClass) } }
                .getOrNull() ?: defaultValue
        }
        collector.trySend(value)
        val listener = PreferenceChangeListener(key, collector, defaultValue)
        preferences.registerOnSharedPreferenceChangeListener(listener)
        // Suspends until the channel closes, then unregisters the listener.
        collector.awaitClose { preferences.unregisterOnSharedPreferenceChangeListener(listener) }
    }
}
