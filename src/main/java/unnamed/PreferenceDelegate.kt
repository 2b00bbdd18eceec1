/*
 * Stores and loads one SharedPreferences entry through Kotlin's delegated-property protocol,
 * choosing the storage call from the integer typeId fixed at construction. getValue and setValue
 * each switch on typeId and map it to a storage kind. Ids 0, 5 and 12 through 16 use strings, 1
 * uses an int, 17 keeps a User as Gson JSON text, and 2, 3, 4, 7, 8, 18 and every unlisted id use
 * booleans. Reads go through private helpers or inline blocks and are cast to T unchecked, while
 * writes queue an editor change and apply it. One delegate must keep the same typeId for both
 * directions, and defaultValue must already have the Kotlin type that id selects, or a cast fails
 * at run time.
 */
package unnamed

import android.content.SharedPreferences
import com.google.gson.Gson
import com.telbelix.moneymanagement.presentation.screens.first.models.User
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

// Property delegate backed by SharedPreferences; typeId selects the value type it reads and writes.
internal class PreferenceDelegate<T>(
    val preferences: SharedPreferences,
    val key: String,
    val defaultValue: T,
    val typeId: Int
) : ReadWriteProperty<Any?, T> {

    /**
     * Serves getValue for typeId 0 and 15. The when subject is the class literal String::class, so
     * the String branch is the one taken and the other branches only mirror the shared template.
     * The result is returned as Any? and cast to T by getValue.
     */
    private fun readString(thisRef: Any?, property: KProperty<*>): Any? = when (String::class) {
        Boolean::class -> PreferenceReaders.readBoolean(defaultValue as Boolean, preferences, key) as String
        Float::class -> PreferenceReaders.readFloat(defaultValue as Float, preferences, key) as String
        Int::class -> PreferenceReaders.readInt(defaultValue as Int, preferences, key) as String
        Long::class -> PreferenceReaders.readLong(defaultValue as Long, preferences, key) as String
        // getString returns the stored text, or defaultValue when no entry exists under key.
        // defaultValue is cast to String before the call, so a delegate built with a non-String
        // default throws ClassCastException here. For example, a default of "none" with nothing
        // stored reads back as "none".
        String::class -> preferences.getString(key, defaultValue as String) as String
        Double::class -> DoublePreferenceReader.readDouble(defaultValue as Double, preferences, key) as String
        else -> try {
            // The Gson fallback is used only when the subject class matches none of the listed
            // kinds. A null parse result is replaced by defaultValue through the elvis operator,
            // and the catch turns any Throwable, malformed JSON included, into defaultValue.
            Gson().fromJson(preferences.getString(key, ""), String::class.java) ?: defaultValue
        } catch (t: Throwable) {
            defaultValue
        }
    }

    /**
     * Serves typeId 16 only and reads exactly as readString does. Keys written by setValue for ids
     * 15 and 16 both go through putString, so either helper reads them back alike.
     */
    private fun readStringValue(thisRef: Any?, property: KProperty<*>): Any? = when (String::class) {
        Boolean::class -> PreferenceReaders.readBoolean(defaultValue as Boolean, preferences, key) as String
        Float::class -> PreferenceReaders.readFloat(defaultValue as Float, preferences, key) as String
        Int::class -> PreferenceReaders.readInt(defaultValue as Int, preferences, key) as String
        Long::class -> PreferenceReaders.readLong(defaultValue as Long, preferences, key) as String
        String::class -> preferences.getString(key, defaultValue as String) as String
        Double::class -> DoublePreferenceReader.readDouble(defaultValue as Double, preferences, key) as String
        else -> try {
            Gson().fromJson(preferences.getString(key, ""), String::class.java) ?: defaultValue
        } catch (t: Throwable) {
            defaultValue
        }
    }

    /**
     * Serves typeId 17 and pairs with setValue's branch 17, which writes Gson JSON. User::class
     * equals none of the primitive or String literals listed, so control always reaches the else
     * branch.
     */
    private fun readUser(thisRef: Any?, property: KProperty<*>): Any? = when (User::class) {
        Boolean::class -> PreferenceReaders.readBoolean(defaultValue as Boolean, preferences, key) as User
        Float::class -> PreferenceReaders.readFloat(defaultValue as Float, preferences, key) as User
        Int::class -> PreferenceReaders.readInt(defaultValue as Int, preferences, key) as User
        Long::class -> PreferenceReaders.readLong(defaultValue as Long, preferences, key) as User
        String::class -> preferences.getString(key, defaultValue as String) as User
        Double::class -> DoublePreferenceReader.readDouble(defaultValue as Double, preferences, key) as User
        else -> try {
            // A missing key gives Gson the getString fallback instead of stored JSON, and a null
            // parse result becomes defaultValue. Because getString is inside the try, the catch
            // also covers a key that holds a non-string value. That failure, like a parse error,
            // reads as defaultValue instead of propagating.
            Gson().fromJson(preferences.getString(key, ""), User::class.java) ?: defaultValue
        } catch (t: Throwable) {
            defaultValue
        }
    }

    /**
     * Serves typeId 18. The subject Boolean::class selects the first branch, which passes
     * defaultValue, cast to Boolean, and the key to PreferenceReaders.readBoolean. A non-Boolean
     * default throws ClassCastException before that call is made.
     */
    private fun readBoolean(thisRef: Any?, property: KProperty<*>): Any? = when (Boolean::class) {
        Boolean::class -> PreferenceReaders.readBoolean(defaultValue as Boolean, preferences, key)
        Float::class -> PreferenceReaders.readFloat(defaultValue as Float, preferences, key) as Boolean
        Int::class -> PreferenceReaders.readInt(defaultValue as Int, preferences, key) as Boolean
        Long::class -> PreferenceReaders.readLong(defaultValue as Long, preferences, key) as Boolean
        String::class -> preferences.getString(key, defaultValue as String) as Boolean
        Double::class -> DoublePreferenceReader.readDouble(defaultValue as Double, preferences, key) as Boolean
        else -> try {
            // javaObjectType is the boxed java.lang.Boolean class, which can hold the null that
            // the elvis check replaces with defaultValue.
            Gson().fromJson(preferences.getString(key, ""), Boolean::class.javaObjectType) ?: defaultValue
        } catch (t: Throwable) {
            defaultValue
        }
    }

    /**
     * Reached from getValue's else branch, that is every typeId not listed there, such as 6 or 10.
     * It reads the same way as readBoolean, matching setValue's fallback to writeValue, which also
     * stores a boolean for those ids.
     */
    private fun readBooleanValue(thisRef: Any?, property: KProperty<*>): Any? = when (Boolean::class) {
        Boolean::class -> PreferenceReaders.readBoolean(defaultValue as Boolean, preferences, key)
        Float::class -> PreferenceReaders.readFloat(defaultValue as Float, preferences, key) as Boolean
        Int::class -> PreferenceReaders.readInt(defaultValue as Int, preferences, key) as Boolean
        Long::class -> PreferenceReaders.readLong(defaultValue as Long, preferences, key) as Boolean
        String::class -> preferences.getString(key, defaultValue as String) as Boolean
        Double::class -> DoublePreferenceReader.readDouble(defaultValue as Double, preferences, key) as Boolean
        else -> try {
            Gson().fromJson(preferences.getString(key, ""), Boolean::class.javaObjectType) ?: defaultValue
        } catch (t: Throwable) {
            defaultValue
        }
    }

    /**
     * Handles setValue for every typeId that setValue does not list, so an id like 9 writes
     * through here. The fixed subject Boolean::class picks putBoolean, so value must be a Boolean
     * or the cast throws before anything is queued in the editor.
     */
    private fun writeValue(thisRef: Any?, property: KProperty<*>, value: T) {
        preferences.edit().run {
            when (Boolean::class) {
                Boolean::class -> putBoolean(key, value as Boolean)
                Float::class -> putFloat(key, value as Float)
                Int::class -> putInt(key, value as Int)
                Long::class -> putLong(key, value as Long)
                String::class -> putString(key, value as String)
                // SharedPreferences has no double type, so this stores the IEEE 754 bit pattern as
                // a long. For example, 1.0 is stored as the long 0x3FF0000000000000, so reading
                // the key with getLong yields those bits, not the number.
                Double::class -> putLong(key, java.lang.Double.doubleToRawLongBits(value as Double))
                else -> putString(key, Gson().toJson(value))
            }
            // apply updates the in-memory preferences at once and writes to disk asynchronously. A
            // getValue right after this setter sees the new value, but a failed disk write is not
            // reported to the caller.
            apply()
        }
    }

    /**
     * Each numbered branch opens its own editor, picks the put call that matches the class literal
     * in its when, and applies. Changing the kind of a branch here needs the same change in
     * getValue's branch for that id, or stored data is read back as another type.
     */
    @Suppress("UNCHECKED_CAST")
    override operator fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        // Ids 6, 9, 10 and 11 have no branch and go to writeValue with every other unlisted id.
        // Mixing ids on one key breaks reads: typeId 1 stores 5 via putInt, and reading that key
        // with typeId 0 calls getString, which SharedPreferences rejects with ClassCastException.
        when (typeId) {
            0 -> preferences.edit().run {
                // typeId 0 uses the String kind, so putString receives value cast to String. A
                // value of another type throws on the cast, and nothing is applied.
                when (String::class) {
                    Boolean::class -> putBoolean(key, value as Boolean)
                    Float::class -> putFloat(key, value as Float)
                    Int::class -> putInt(key, value as Int)
                    Long::class -> putLong(key, value as Long)
                    String::class -> putString(key, value as String)
                    Double::class -> putLong(key, java.lang.Double.doubleToRawLongBits(value as Double))
                    else -> putString(key, Gson().toJson(value))
                }
                apply()
            }
            1 -> preferences.edit().run {
                // typeId 1 is the only int kind. putInt stores value cast to Int, and getValue's
                // branch 1 reads it through PreferenceReaders.readInt.
                when (Int::class) {
                    Boolean::class -> putBoolean(key, value as Boolean)
                    Float::class -> putFloat(key, value as Float)
                    Int::class -> putInt(key, value as Int)
                    Long::class -> putLong(key, value as Long)
                    String::class -> putString(key, value as String)
                    Double::class -> putLong(key, java.lang.Double.doubleToRawLongBits(value as Double))
                    else -> putString(key, Gson().toJson(value))
                }
                apply()
            }
            2 -> preferences.edit().run {
                // typeIds 2, 3 and 4 repeat the same boolean write and differ only by id. Each is
                // read back by the matching Boolean branch in getValue.
                when (Boolean::class) {
                    Boolean::class -> putBoolean(key, value as Boolean)
                    Float::class -> putFloat(key, value as Float)
                    Int::class -> putInt(key, value as Int)
                    Long::class -> putLong(key, value as Long)
                    String::class -> putString(key, value as String)
                    Double::class -> putLong(key, java.lang.Double.doubleToRawLongBits(value as Double))
                    else -> putString(key, Gson().toJson(value))
                }
                apply()
            }
            3 -> preferences.edit().run {
                when (Boolean::class) {
                    Boolean::class -> putBoolean(key, value as Boolean)
                    Float::class -> putFloat(key, value as Float)
                    Int::class -> putInt(key, value as Int)
                    Long::class -> putLong(key, value as Long)
                    String::class -> putString(key, value as String)
                    Double::class -> putLong(key, java.lang.Double.doubleToRawLongBits(value as Double))
                    else -> putString(key, Gson().toJson(value))
                }
                apply()
            }
            4 -> preferences.edit().run {
                when (Boolean::class) {
                    Boolean::class -> putBoolean(key, value as Boolean)
                    Float::class -> putFloat(key, value as Float)
                    Int::class -> putInt(key, value as Int)
                    Long::class -> putLong(key, value as Long)
                    String::class -> putString(key, value as String)
                    Double::class -> putLong(key, java.lang.Double.doubleToRawLongBits(value as Double))
                    else -> putString(key, Gson().toJson(value))
                }
                apply()
            }
            5 -> preferences.edit().run {
                // typeId 5 stores text with putString, and getValue's branch 5 reads it with its
                // own inline getString block.
                when (String::class) {
                    Boolean::class -> putBoolean(key, value as Boolean)
                    Float::class -> putFloat(key, value as Float)
                    Int::class -> putInt(key, value as Int)
                    Long::class -> putLong(key, value as Long)
                    String::class -> putString(key, value as String)
                    Double::class -> putLong(key, java.lang.Double.doubleToRawLongBits(value as Double))
                    else -> putString(key, Gson().toJson(value))
                }
                apply()
            }
            7 -> preferences.edit().run {
                // typeIds 7 and 8 store booleans just like ids 2 to 4. getValue's branches 7 and 8
                // read them through PreferenceReaders.readBoolean.
                when (Boolean::class) {
                    Boolean::class -> putBoolean(key, value as Boolean)
                    Float::class -> putFloat(key, value as Float)
                    Int::class -> putInt(key, value as Int)
                    Long::class -> putLong(key, value as Long)
                    String::class -> putString(key, value as String)
                    Double::class -> putLong(key, java.lang.Double.doubleToRawLongBits(value as Double))
                    else -> putString(key, Gson().toJson(value))
                }
                apply()
            }
            8 -> preferences.edit().run {
                when (Boolean::class) {
                    Boolean::class -> putBoolean(key, value as Boolean)
                    Float::class -> putFloat(key, value as Float)
                    Int::class -> putInt(key, value as Int)
                    Long::class -> putLong(key, value as Long)
                    String::class -> putString(key, value as String)
                    Double::class -> putLong(key, java.lang.Double.doubleToRawLongBits(value as Double))
                    else -> putString(key, Gson().toJson(value))
                }
                apply()
            }
            12 -> preferences.edit().run {
                // typeIds 12 through 16 all store text the same way. On read, 12 to 14 use inline
                // blocks, 15 uses readString and 16 uses readStringValue, and all of them end in
                // getString.
                when (String::class) {
                    Boolean::class -> putBoolean(key, value as Boolean)
                    Float::class -> putFloat(key, value as Float)
                    Int::class -> putInt(key, value as Int)
                    Long::class -> putLong(key, value as Long)
                    String::class -> putString(key, value as String)
                    Double::class -> putLong(key, java.lang.Double.doubleToRawLongBits(value as Double))
                    else -> putString(key, Gson().toJson(value))
                }
                apply()
            }
            13 -> preferences.edit().run {
                when (String::class) {
                    Boolean::class -> putBoolean(key, value as Boolean)
                    Float::class -> putFloat(key, value as Float)
                    Int::class -> putInt(key, value as Int)
                    Long::class -> putLong(key, value as Long)
                    String::class -> putString(key, value as String)
                    Double::class -> putLong(key, java.lang.Double.doubleToRawLongBits(value as Double))
                    else -> putString(key, Gson().toJson(value))
                }
                apply()
            }
            14 -> preferences.edit().run {
                when (String::class) {
                    Boolean::class -> putBoolean(key, value as Boolean)
                    Float::class -> putFloat(key, value as Float)
                    Int::class -> putInt(key, value as Int)
                    Long::class -> putLong(key, value as Long)
                    String::class -> putString(key, value as String)
                    Double::class -> putLong(key, java.lang.Double.doubleToRawLongBits(value as Double))
                    else -> putString(key, Gson().toJson(value))
                }
                apply()
            }
            15 -> preferences.edit().run {
                when (String::class) {
                    Boolean::class -> putBoolean(key, value as Boolean)
                    Float::class -> putFloat(key, value as Float)
                    Int::class -> putInt(key, value as Int)
                    Long::class -> putLong(key, value as Long)
                    String::class -> putString(key, value as String)
                    Double::class -> putLong(key, java.lang.Double.doubleToRawLongBits(value as Double))
                    else -> putString(key, Gson().toJson(value))
                }
                apply()
            }
            16 -> preferences.edit().run {
                when (String::class) {
                    Boolean::class -> putBoolean(key, value as Boolean)
                    Float::class -> putFloat(key, value as Float)
                    Int::class -> putInt(key, value as Int)
                    Long::class -> putLong(key, value as Long)
                    String::class -> putString(key, value as String)
                    Double::class -> putLong(key, java.lang.Double.doubleToRawLongBits(value as Double))
                    else -> putString(key, Gson().toJson(value))
                }
                apply()
            }
            17 -> preferences.edit().run {
                // User::class matches none of the literals, so the else branch serializes value
                // with a new Gson instance and stores the JSON text with putString. readUser later
                // parses that text back into a User.
                when (User::class) {
                    Boolean::class -> putBoolean(key, value as Boolean)
                    Float::class -> putFloat(key, value as Float)
                    Int::class -> putInt(key, value as Int)
                    Long::class -> putLong(key, value as Long)
                    String::class -> putString(key, value as String)
                    Double::class -> putLong(key, java.lang.Double.doubleToRawLongBits(value as Double))
                    else -> putString(key, Gson().toJson(value))
                }
                apply()
            }
            18 -> preferences.edit().run {
                // typeId 18 stores a boolean, and getValue hands that id to readBoolean.
                when (Boolean::class) {
                    Boolean::class -> putBoolean(key, value as Boolean)
                    Float::class -> putFloat(key, value as Float)
                    Int::class -> putInt(key, value as Int)
                    Long::class -> putLong(key, value as Long)
                    String::class -> putString(key, value as String)
                    Double::class -> putLong(key, java.lang.Double.doubleToRawLongBits(value as Double))
                    else -> putString(key, Gson().toJson(value))
                }
                apply()
            }
            else -> writeValue(thisRef, property, value)
        }
    }

    /**
     * Dispatches on typeId to the read that pairs with setValue's write for the same id. Each
     * branch yields a value typed Any?, and the trailing cast to T is unchecked because of
     * erasure. A mismatch between T and the kind of the typeId therefore surfaces as a
     * ClassCastException where the caller uses the value, not inside this method.
     */
    @Suppress("UNCHECKED_CAST", "IMPLICIT_CAST_TO_ANY")
    override operator fun getValue(thisRef: Any?, property: KProperty<*>): T = when (typeId) {
        0 -> readString(thisRef, property)
        // The Int::class subject selects PreferenceReaders.readInt, pairing with setValue's putInt
        // for id 1. A defaultValue that is not an Int throws on the cast before any read happens.
        1 -> when (Int::class) {
            Boolean::class -> PreferenceReaders.readBoolean(defaultValue as Boolean, preferences, key) as Int
            Float::class -> PreferenceReaders.readFloat(defaultValue as Float, preferences, key) as Int
            Int::class -> PreferenceReaders.readInt(defaultValue as Int, preferences, key)
            Long::class -> PreferenceReaders.readLong(defaultValue as Long, preferences, key) as Int
            String::class -> preferences.getString(key, defaultValue as String) as Int
            Double::class -> DoublePreferenceReader.readDouble(defaultValue as Double, preferences, key) as Int
            else -> try {
                // Int::class.javaObjectType is java.lang.Integer, so a null Gson result can reach
                // the elvis fallback to defaultValue.
                Gson().fromJson(preferences.getString(key, ""), Int::class.javaObjectType) ?: defaultValue
            } catch (t: Throwable) {
                defaultValue
            }
        }
        // typeIds 2, 3 and 4 each take their first branch, which calls
        // PreferenceReaders.readBoolean with defaultValue cast to Boolean.
        2 -> when (Boolean::class) {
            Boolean::class -> PreferenceReaders.readBoolean(defaultValue as Boolean, preferences, key)
            Float::class -> PreferenceReaders.readFloat(defaultValue as Float, preferences, key) as Boolean
            Int::class -> PreferenceReaders.readInt(defaultValue as Int, preferences, key) as Boolean
            Long::class -> PreferenceReaders.readLong(defaultValue as Long, preferences, key) as Boolean
            String::class -> preferences.getString(key, defaultValue as String) as Boolean
            Double::class -> DoublePreferenceReader.readDouble(defaultValue as Double, preferences, key) as Boolean
            else -> try {
                Gson().fromJson(preferences.getString(key, ""), Boolean::class.javaObjectType) ?: defaultValue
            } catch (t: Throwable) {
                defaultValue
            }
        }
        3 -> when (Boolean::class) {
            Boolean::class -> PreferenceReaders.readBoolean(defaultValue as Boolean, preferences, key)
            Float::class -> PreferenceReaders.readFloat(defaultValue as Float, preferences, key) as Boolean
            Int::class -> PreferenceReaders.readInt(defaultValue as Int, preferences, key) as Boolean
            Long::class -> PreferenceReaders.readLong(defaultValue as Long, preferences, key) as Boolean
            String::class -> preferences.getString(key, defaultValue as String) as Boolean
            Double::class -> DoublePreferenceReader.readDouble(defaultValue as Double, preferences, key) as Boolean
            else -> try {
                Gson().fromJson(preferences.getString(key, ""), Boolean::class.javaObjectType) ?: defaultValue
            } catch (t: Throwable) {
                defaultValue
            }
        }
        4 -> when (Boolean::class) {
            Boolean::class -> PreferenceReaders.readBoolean(defaultValue as Boolean, preferences, key)
            Float::class -> PreferenceReaders.readFloat(defaultValue as Float, preferences, key) as Boolean
            Int::class -> PreferenceReaders.readInt(defaultValue as Int, preferences, key) as Boolean
            Long::class -> PreferenceReaders.readLong(defaultValue as Long, preferences, key) as Boolean
            String::class -> preferences.getString(key, defaultValue as String) as Boolean
            Double::class -> DoublePreferenceReader.readDouble(defaultValue as Double, preferences, key) as Boolean
            else -> try {
                Gson().fromJson(preferences.getString(key, ""), Boolean::class.javaObjectType) ?: defaultValue
            } catch (t: Throwable) {
                defaultValue
            }
        }
        // typeId 5 reads text inline, the same way readString does. getString falls back to
        // defaultValue when the key has no entry.
        5 -> when (String::class) {
            Boolean::class -> PreferenceReaders.readBoolean(defaultValue as Boolean, preferences, key) as String
            Float::class -> PreferenceReaders.readFloat(defaultValue as Float, preferences, key) as String
            Int::class -> PreferenceReaders.readInt(defaultValue as Int, preferences, key) as String
            Long::class -> PreferenceReaders.readLong(defaultValue as Long, preferences, key) as String
            String::class -> preferences.getString(key, defaultValue as String) as String
            Double::class -> DoublePreferenceReader.readDouble(defaultValue as Double, preferences, key) as String
            else -> try {
                Gson().fromJson(preferences.getString(key, ""), String::class.java) ?: defaultValue
            } catch (t: Throwable) {
                defaultValue
            }
        }
        // typeIds 7 and 8 read through PreferenceReaders.readBoolean, matching the putBoolean
        // writes in setValue for those ids.
        7 -> when (Boolean::class) {
            Boolean::class -> PreferenceReaders.readBoolean(defaultValue as Boolean, preferences, key)
            Float::class -> PreferenceReaders.readFloat(defaultValue as Float, preferences, key) as Boolean
            Int::class -> PreferenceReaders.readInt(defaultValue as Int, preferences, key) as Boolean
            Long::class -> PreferenceReaders.readLong(defaultValue as Long, preferences, key) as Boolean
            String::class -> preferences.getString(key, defaultValue as String) as Boolean
            Double::class -> DoublePreferenceReader.readDouble(defaultValue as Double, preferences, key) as Boolean
            else -> try {
                Gson().fromJson(preferences.getString(key, ""), Boolean::class.javaObjectType) ?: defaultValue
            } catch (t: Throwable) {
                defaultValue
            }
        }
        8 -> when (Boolean::class) {
            Boolean::class -> PreferenceReaders.readBoolean(defaultValue as Boolean, preferences, key)
            Float::class -> PreferenceReaders.readFloat(defaultValue as Float, preferences, key) as Boolean
            Int::class -> PreferenceReaders.readInt(defaultValue as Int, preferences, key) as Boolean
            Long::class -> PreferenceReaders.readLong(defaultValue as Long, preferences, key) as Boolean
            String::class -> preferences.getString(key, defaultValue as String) as Boolean
            Double::class -> DoublePreferenceReader.readDouble(defaultValue as Double, preferences, key) as Boolean
            else -> try {
                Gson().fromJson(preferences.getString(key, ""), Boolean::class.javaObjectType) ?: defaultValue
            } catch (t: Throwable) {
                defaultValue
            }
        }
        // typeIds 12, 13 and 14 read text inline, the same way readString does, and pair with
        // setValue's putString branches for those ids.
        12 -> when (String::class) {
            Boolean::class -> PreferenceReaders.readBoolean(defaultValue as Boolean, preferences, key) as String
            Float::class -> PreferenceReaders.readFloat(defaultValue as Float, preferences, key) as String
            Int::class -> PreferenceReaders.readInt(defaultValue as Int, preferences, key) as String
            Long::class -> PreferenceReaders.readLong(defaultValue as Long, preferences, key) as String
            String::class -> preferences.getString(key, defaultValue as String) as String
            Double::class -> DoublePreferenceReader.readDouble(defaultValue as Double, preferences, key) as String
            else -> try {
                Gson().fromJson(preferences.getString(key, ""), String::class.java) ?: defaultValue
            } catch (t: Throwable) {
                defaultValue
            }
        }
        13 -> when (String::class) {
            Boolean::class -> PreferenceReaders.readBoolean(defaultValue as Boolean, preferences, key) as String
            Float::class -> PreferenceReaders.readFloat(defaultValue as Float, preferences, key) as String
            Int::class -> PreferenceReaders.readInt(defaultValue as Int, preferences, key) as String
            Long::class -> PreferenceReaders.readLong(defaultValue as Long, preferences, key) as String
            String::class -> preferences.getString(key, defaultValue as String) as String
            Double::class -> DoublePreferenceReader.readDouble(defaultValue as Double, preferences, key) as String
            else -> try {
                Gson().fromJson(preferences.getString(key, ""), String::class.java) ?: defaultValue
            } catch (t: Throwable) {
                defaultValue
            }
        }
        14 -> when (String::class) {
            Boolean::class -> PreferenceReaders.readBoolean(defaultValue as Boolean, preferences, key) as String
            Float::class -> PreferenceReaders.readFloat(defaultValue as Float, preferences, key) as String
            Int::class -> PreferenceReaders.readInt(defaultValue as Int, preferences, key) as String
            Long::class -> PreferenceReaders.readLong(defaultValue as Long, preferences, key) as String
            String::class -> preferences.getString(key, defaultValue as String) as String
            Double::class -> DoublePreferenceReader.readDouble(defaultValue as Double, preferences, key) as String
            else -> try {
                Gson().fromJson(preferences.getString(key, ""), String::class.java) ?: defaultValue
            } catch (t: Throwable) {
                defaultValue
            }
        }
        // The remaining ids go to the private helpers. 15 and 16 read text, 17 parses stored JSON
        // into a User, and 18 reads a boolean. Every other id, like 6 or 11, falls to
        // readBooleanValue, matching setValue's writeValue fallback.
        15 -> readString(thisRef, property)
        16 -> readStringValue(thisRef, property)
        17 -> readUser(thisRef, property)
        18 -> readBoolean(thisRef, property)
        else -> readBooleanValue(thisRef, property)
    } as T
}
