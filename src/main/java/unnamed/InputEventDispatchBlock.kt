/*
 * Forwards the stored Uri and InputEvent to registerSource on the handler's registrar when
 * invoked, and suspends until that call returns.
 */
package unnamed

import android.net.Uri
import android.view.InputEvent

class InputEventDispatchBlock(
    private val handler: MeasurementClient,
    private val uri: Uri,
    private val event: InputEvent
) {
    suspend operator fun invoke(): Unit  {
        return handler.registrar.registerSource(uri, event)
    }
}
