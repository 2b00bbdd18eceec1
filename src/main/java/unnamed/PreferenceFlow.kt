/*
 * Exposes SharedPreferences values as Flows. preferenceFlow emits a key's current value, then
 * registers a listener that emits again whenever that key changes, and unregisters it when
 * collection stops. readValue does every read and picks the getter from the reified type.
 */
package unnamed

import android.content.SharedPreferences
import com.google.gson.Gson
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

inline fun <reified T> preferenceFlow(
    preferences: SharedPreferences,
    key: String,
    defaultValue: T,
): Flow<T> = callbackFlow {
    // Emitting before the listener is registered gives collectors a value at once, even if the key
    // never changes.
    trySend(preferences.readValue(key, defaultValue))

    val listener = SharedPreferences.OnSharedPreferenceChangeListener { sharedPreferences, changedKey ->
        if (changedKey == key) {
            // trySend does not suspend, so the listener callback is never blocked by a slow
            // collector.
            trySend(sharedPreferences.readValue(key, defaultValue))
        }
    }

    preferences.registerOnSharedPreferenceChangeListener(listener)

    // Keeps the flow open until the collector cancels; without it callbackFlow would complete and
    // the listener would leak.
    awaitClose { preferences.unregisterOnSharedPreferenceChangeListener(listener) }
}

// Types without a dedicated getter are stored as JSON; unreadable values fall back to the default.
inline fun <reified T> SharedPreferences.readValue(key: String, defaultValue: T): T =
    when (T::class) {
        Boolean::class -> getBoolean(key, defaultValue as Boolean) as T
        Float::class -> getFloat(key, defaultValue as Float) as T
        Int::class -> getInt(key, defaultValue as Int) as T
        Long::class -> getLong(key, defaultValue as Long) as T
        String::class -> getString(key, defaultValue as String) as T
        // A Double is stored as its raw long bits, so the default is converted the same way; a
        // default of 0.5 comes back as 0.5 when the key is absent.
        Double::class -> Double.fromBits(getLong(key, (defaultValue as Double).toRawBits())) as T
        else -> try {
            // A missing key reads as an empty string, which Gson parses to null, so the elvis
            // operator returns the default.
            Gson().fromJson(getString(key, ""), T::class.java) ?: defaultValue
        } catch (e: Throwable) {
            defaultValue
        }
    }
