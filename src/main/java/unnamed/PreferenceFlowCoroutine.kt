/*
 * Streams one SharedPreferences entry into a producer channel. The current value is sent once,
 * then a change listener re-reads and sends the value whenever that key changes. When the channel
 * closes, the listener is unregistered. The getter is chosen by the reified type T: primitives and
 * String use the matching getter, and Double is read as the raw bits of a stored Long. Any other
 * type is parsed from a JSON string with Gson, falling back to defaultValue.
 */
package unnamed

import android.content.SharedPreferences
import com.google.gson.Gson
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

private suspend inline fun <reified T : Any> ProducerScope<T>.collectPreference(
    preferences: SharedPreferences,
    key: String,
    defaultValue: T
) {
    // 초기 값을 먼저 한번 전송
    val initialValue: T = when (T::class) {
        Boolean::class -> preferences.getBoolean(key, defaultValue as Boolean) as T
        Float::class -> preferences.getFloat(key, defaultValue as Float) as T
        Int::class -> preferences.getInt(key, defaultValue as Int) as T
        Long::class -> preferences.getLong(key, defaultValue as Long) as T
        String::class -> preferences.getString(key, defaultValue as String) as T
        // The default is encoded the same way, so a default of 1.5 becomes its long bits and
        // decodes back to 1.5 when the key is absent.
        Double::class -> java.lang.Double.longBitsToDouble(
            preferences.getLong(
                key,
                java.lang.Double.doubleToRawLongBits(defaultValue as Double)
            )
        ) as T

        else -> {
            try {
                // A missing key gives an empty string, which Gson parses to null, so the elvis
                // falls back to defaultValue.
                val json = preferences.getString(key, "")
                Gson().fromJson(json, T::class.java) ?: defaultValue
            } catch (e: Throwable) {
                defaultValue
            }
        }
    }
    // trySend does not suspend, so a value is dropped if the channel is full or closed.
    trySend(initialValue)

    // 데이터 변경 리스너 등록
    val listener = SharedPreferences.OnSharedPreferenceChangeListener { prefs, changedKey ->
        if (changedKey == key) {
            val newValue = when (T::class) {
                Boolean::class -> prefs.getBoolean(key, defaultValue as Boolean)
                Float::class -> prefs.getFloat(key, defaultValue as Float)
                Int::class -> prefs.getInt(key, defaultValue as Int)
                Long::class -> prefs.getLong(key, defaultValue as Long)
                String::class -> prefs.getString(key, defaultValue as String)
                Double::class -> java.lang.Double.longBitsToDouble(
                    prefs.getLong(
                        key,
                        java.lang.Double.doubleToRawLongBits(defaultValue as Double)
                    )
                )

                else -> {
                    try {
                        val json = prefs.getString(key, "")
                        Gson().fromJson(json, T::class.java) ?: defaultValue
                    } catch (e: Exception) {
                        defaultValue
                    }
                }
            }
            trySend(newValue as T)

        }
    }

    // Registration follows the initial send, so a change between the two is not seen by the
    // listener.
    preferences.registerOnSharedPreferenceChangeListener(listener)

    // 리스너 제거
    awaitClose {
        preferences.unregisterOnSharedPreferenceChangeListener(listener)
    }

}
