/*
 * Producer body that turns one SharedPreferences key into a flow. It sends the key's current value
 * and registers a change listener for that key. It then suspends in awaitClose with a
 * PreferenceCloseCallback holding the same preferences and listener. create copies the collector
 * into scope and invoke starts that copy, while label keeps a resumed run from repeating the
 * registration.
 */
package unnamed

import android.content.SharedPreferences
import kotlin.reflect.KClass

class SharedPreferenceFlow(
    val preferences: SharedPreferences,
    val key: String,
    val defaultValue: Any?,
    completion: Continuation2<*>?,
) : Function2<FlowCollectorBase<Any?>, Continuation2<Unit>, Any?>, ContinuationImpl(2, completion) {

	var label: Int = 0
    var scope: Any? = null

    override fun create(value: Any?, completion: Continuation2<*>): Continuation2<Unit> {
        val flow = SharedPreferenceFlow(preferences, key, defaultValue, completion)
        flow.scope = value
        return flow
    }

    override fun invoke(p1: FlowCollectorBase<Any?>, p2: Continuation2<Unit>): Any? {
        return (create(p1, p2) as SharedPreferenceFlow).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
		val coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                ResultUtils.throwOnFailure(result)
                val collector = scope as FlowCollectorBase<Any?>
                // Type of the stored value; selects the matching preference getter
                val valueType: KClass<*> = java.lang.Boolean::class
                val value: Any? = if (valueType == Boolean::class) {
                    getBooleanPreference(defaultValue as Boolean, preferences, key)
                } else if (valueType == Float::class) {
                    preferences.getFloat(key, defaultValue as Float) as Boolean
                } else if (valueType == Int::class) {
                    preferences.getInt(key, defaultValue as Int) as Boolean
                } else if (valueType == Long::class) {
                    preferences.getLong(key, defaultValue as Long) as Boolean
                } else if (valueType == String::class) {
                    preferences.getString(key, defaultValue as String) as Boolean
                } else if (valueType == Double::class) {
                    // Doubles are stored as raw long bits, so the default is converted the same
                    // way: 1.0 becomes 0x3FF0000000000000 and fromBits turns it back into 1.0.
                    Double.fromBits(
                        preferences.getLong(key, (defaultValue as Double).toRawBits())
                    ) as Boolean
                } else {
                    // Any other type is read as a string with an empty default and passed to the
                    // library call; a null result or any Throwable yields defaultValue.
                    try {
                        com.google.gson.a().b(java.lang.Boolean::class.java, preferences.getString(key, ""))
                            ?: defaultValue
                    } catch (e: Throwable) {
                        defaultValue
                    }
                }
                val producer = collector as MutableFlow<Any?>
                // The current value is sent before the listener is registered, so it goes out
                // without waiting for a change.
                producer.trySend(value)
                val listener =
                    PreferenceChangeListener(key, producer, defaultValue, 4)
                preferences.registerOnSharedPreferenceChangeListener(
                    listener
                )
                val onClose = PreferenceCloseCallback(preferences, listener, 4)
                // Set before suspending so a resume enters state 1, which only rethrows a failure,
                // rather than registering a second listener.
                label = 1
                if (awaitClose(producer, onClose, this) === coroutine_suspended) return coroutine_suspended
            }
            1 -> ResultUtils.throwOnFailure(result)
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }
}
