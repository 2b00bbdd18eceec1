package unnamed

import android.content.SharedPreferences
import kotlinx.coroutines.flow.Flow
import kotlin.reflect.KProperty

/** Typed reads of one preference key, with its default. */
object PreferenceReaders {
    fun readBoolean(defaultValue: Boolean, preferences: SharedPreferences, key: String) = preferences.getBoolean(key, defaultValue)

    fun readFloat(defaultValue: Float, preferences: SharedPreferences, key: String) = preferences.getFloat(key, defaultValue)

    fun readInt(defaultValue: Int, preferences: SharedPreferences, key: String) = preferences.getInt(key, defaultValue)

    fun readLong(defaultValue: Long, preferences: SharedPreferences, key: String) = preferences.getLong(key, defaultValue)
}

/** Doubles are kept as the Long that holds their raw bits. */
object DoublePreferenceReader {
    fun readDouble(defaultValue: Double, preferences: SharedPreferences, key: String) =
        Double.fromBits(preferences.getLong(key, defaultValue.toRawBits()))
}

/** A Boolean preference as a Flow of its value and each later change. */
class FlowPreferenceDelegate(
    private val preferences: SharedPreferences,
    private val key: String,
    private val defaultValue: Boolean,
    private val typeId: Int
) {
    operator fun getValue(thisRef: Any?, property: KProperty<*>): Flow<Boolean> = preferenceFlow(preferences, key, defaultValue)
}
