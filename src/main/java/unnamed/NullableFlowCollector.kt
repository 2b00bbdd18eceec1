/*
 * Sends each emitted value into a producer channel. In any mode other than 0, a null is replaced
 * by NullSurrogate first.
 */
package unnamed

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.FlowCollector

class NullableFlowCollector(
    private val delegate: ProducerScope<Any?>,
    private val mode: Int
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (mode) {
            0 -> delegate.send(value)
            else -> delegate.send(value ?: NullSurrogate)
        }
    }
}
