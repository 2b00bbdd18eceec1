/*
 * Reacts to SharedPreferences changes by reading one key and pushing its new value to a target,
 * with the kind code choosing how. Kinds 0 to 4 come from the first constructor and act only when
 * the changed key equals the stored key. They pick a read path from a local KClass, use the stored
 * value as the default, and hand the result to the target's update. The second constructor fixes
 * kind to 5, which reaches the else branch. That branch reads the key through ContextPreferences
 * with the stored Context on every change, whatever key fired, and stores the result in the
 * holder's reference.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences
import kotlin.reflect.KClass

class PreferenceChangeListener: SharedPreferences.OnSharedPreferenceChangeListener {
    /**
     * The key watched by kinds 0–4 and the key read by every branch, including kind 5.
     */
    val key: String
    val target: Any
    /**
     * Passed as the default to each read and used when the fallback parse yields null or throws.
     * For kind 5 it holds the Context used for reading.
     */
    val value: Any?
    val kind: Int

    /**
     * For kinds 0–4 only. Target is typed MutableValue here, but each branch also casts it to
     * FlowCollectorBase, so it must be both.
     */
    constructor(key: String, target: MutableValue, value: Any?, kind: Int) {
        this.key = key
        this.target = target
        this.value = value
        this.kind = kind
    }

    /**
     * Stores the Context in value and fixes kind to 5, so this listener always takes the else
     * branch.
     */
    constructor(target: ContextHolder, value: Context, key: String) {
        this.key = key
        this.target = target
        this.value = value
        this.kind = 5
    }

    /**
     * A null key never equals this.key, so kinds 0–4 ignore it, while kind 5 still reads.
     */
    override fun onSharedPreferenceChanged(preferences: SharedPreferences, key: String?) {
        when (kind) {
            0 -> {
                // Changes to any other key leave the target untouched.
                if (key == this.key) {
                    val flow = target as FlowCollectorBase
                    // Stored value is read as the expected type, with the current value as default
                    val type: KClass<*> = String::class
                    // Because type is fixed to String, only the String branch runs: getString with
                    // the stored value as default, so a missing key yields value.
                    val result: Any? = when (type) {
                        Boolean::class -> PreferenceReader.readBoolean(value as Boolean, preferences, this.key) as String
                        Float::class -> PreferenceReader.readFloat(value as Float, preferences, this.key) as String
                        Int::class -> PreferenceReader.readInt(value as Int, preferences, this.key) as String
                        Long::class -> PreferenceReader.readLong(value as Long, preferences, this.key) as String
                        String::class -> preferences.getString(this.key, value as String) as String
                        Double::class -> DoublePreferenceReader.readDouble(value as Double, preferences, this.key) as String
                        else -> try {
                            // Uses value when this call returns null or throws.
                            com.google.gson.a().b(String::class.java, preferences.getString(this.key, "")) ?: value
                        } catch (e: Throwable) {
                            value
                        }
                    }
                    (flow as MutableValue).update(result)
                }
                return
            }
            1 -> {
                // Kind 1 runs the same String read as kind 0.
                if (key == this.key) {
                    val flow = target as FlowCollectorBase
                    val type: KClass<*> = String::class
                    val result: Any? = when (type) {
                        Boolean::class -> PreferenceReader.readBoolean(value as Boolean, preferences, this.key) as String
                        Float::class -> PreferenceReader.readFloat(value as Float, preferences, this.key) as String
                        Int::class -> PreferenceReader.readInt(value as Int, preferences, this.key) as String
                        Long::class -> PreferenceReader.readLong(value as Long, preferences, this.key) as String
                        String::class -> preferences.getString(this.key, value as String) as String
                        Double::class -> DoublePreferenceReader.readDouble(value as Double, preferences, this.key) as String
                        else -> try {
                            com.google.gson.a().b(String::class.java, preferences.getString(this.key, "")) ?: value
                        } catch (e: Throwable) {
                            value
                        }
                    }
                    (flow as MutableValue).update(result)
                }
                return
            }
            2 -> {
                if (key == this.key) {
                    val flow = target as FlowCollectorBase
                    // Kinds 2 and 4 fix type to Boolean, so the Boolean branch runs and its
                    // PreferenceReader result goes to update without a cast.
                    val type: KClass<*> = Boolean::class
                    val result: Any? = when (type) {
                        Boolean::class -> PreferenceReader.readBoolean(value as Boolean, preferences, this.key)
                        Float::class -> PreferenceReader.readFloat(value as Float, preferences, this.key) as Boolean
                        Int::class -> PreferenceReader.readInt(value as Int, preferences, this.key) as Boolean
                        Long::class -> PreferenceReader.readLong(value as Long, preferences, this.key) as Boolean
                        String::class -> preferences.getString(this.key, value as String) as Boolean
                        Double::class -> DoublePreferenceReader.readDouble(value as Double, preferences, this.key) as Boolean
                        else -> try {
                            // javaObjectType gives the boxed java.lang.Boolean class rather than
                            // the primitive boolean one.
                            com.google.gson.a().b(Boolean::class.javaObjectType, preferences.getString(this.key, "")) ?: value
                        } catch (e: Throwable) {
                            value
                        }
                    }
                    (flow as MutableValue).update(result)
                }
                return
            }
            3 -> {
                if (key == this.key) {
                    val flow = target as FlowCollectorBase
                    // Kind 3 repeats the String read of kinds 0 and 1.
                    val type: KClass<*> = String::class
                    val result: Any? = when (type) {
                        Boolean::class -> PreferenceReader.readBoolean(value as Boolean, preferences, this.key) as String
                        Float::class -> PreferenceReader.readFloat(value as Float, preferences, this.key) as String
                        Int::class -> PreferenceReader.readInt(value as Int, preferences, this.key) as String
                        Long::class -> PreferenceReader.readLong(value as Long, preferences, this.key) as String
                        String::class -> preferences.getString(this.key, value as String) as String
                        Double::class -> DoublePreferenceReader.readDouble(value as Double, preferences, this.key) as String
                        else -> try {
                            com.google.gson.a().b(String::class.java, preferences.getString(this.key, "")) ?: value
                        } catch (e: Throwable) {
                            value
                        }
                    }
                    (flow as MutableValue).update(result)
                }
                return
            }
            4 -> {
                if (key == this.key) {
                    val flow = target as FlowCollectorBase
                    // Kind 4 repeats the Boolean read of kind 2.
                    val type: KClass<*> = Boolean::class
                    val result: Any? = when (type) {
                        Boolean::class -> PreferenceReader.readBoolean(value as Boolean, preferences, this.key)
                        Float::class -> PreferenceReader.readFloat(value as Float, preferences, this.key) as Boolean
                        Int::class -> PreferenceReader.readInt(value as Int, preferences, this.key) as Boolean
                        Long::class -> PreferenceReader.readLong(value as Long, preferences, this.key) as Boolean
                        String::class -> preferences.getString(this.key, value as String) as Boolean
                        Double::class -> DoublePreferenceReader.readDouble(value as Double, preferences, this.key) as Boolean
                        else -> try {
                            com.google.gson.a().b(Boolean::class.javaObjectType, preferences.getString(this.key, "")) ?: value
                        } catch (e: Throwable) {
                            value
                        }
                    }
                    (flow as MutableValue).update(result)
                }
                return
            }
            else -> {
                // There is no key check here, so a change to any preference triggers a fresh read
                // of this.key.
                val holder = target as ContextHolder
                // The result replaces whatever the holder's reference held before, so readers of
                // it see the latest read.
                holder.reference.set(ContextPreferences.read(value as Context, this.key))
                return
            }
        }
    }
}
