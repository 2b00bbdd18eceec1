/*
 * Builds Handlers whose messages are asynchronous where the platform allows it. When the companion
 * object loads, it makes one attempt to wrap such a handler for the main looper in a
 * HandlerBackedDispatcher.
 */
package unnamed

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer

abstract class MainThreadHandler {
    companion object {
        @Volatile
        private var choreographer: Choreographer? = null

        // Stays null when no handler can be created for the main looper.
        private val mainDispatcher: HandlerBackedDispatcher? =
            runCatching { HandlerBackedDispatcher(createHandler(Looper.getMainLooper())) }.getOrNull()

        @JvmStatic
        fun createHandler(looper: Looper): Handler {
            // From API 28, Handler.createAsync is public but is still looked up by reflection
            // here; any failure propagates to the caller, and for mainDispatcher that failure
            // leaves the field null.
            return if (Build.VERSION.SDK_INT >= 28)
                Handler::class.java.getDeclaredMethod(
                    "createAsync",
                    Looper::class.java
                ).invoke(null, looper) as Handler
            else
                try {
                    // Below API 28, the hidden three-argument constructor is called with true as
                    // its async flag, so messages posted through this handler are not held back by
                    // synchronous barriers.
                    @Suppress("UNCHECKED_CAST", "PrivateApi")
                    val constructor = Handler::class.java.getDeclaredConstructor(
                        Looper::class.java,
                        Handler.Callback::class.java,
                        Boolean::class.javaPrimitiveType
                    )

                    constructor.newInstance(looper, null, true) as Handler
                } catch (ignored: NoSuchMethodException) {
                    // Hidden constructor absent. Fall back to non-async constructor.
                    Handler(looper)
                }
            }
    }

}
