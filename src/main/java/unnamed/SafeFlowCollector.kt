/*
 * Passes each value to the downstream collector; if that throws, stores the exception in
 * exceptionHolder and then rethrows it.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class SafeFlowCollector(
    private val downstream: FlowCollector<Any?>,
    private val exceptionHolder: ThrowableRef
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        try {
            downstream.emit(value)
        } catch (e: Throwable) {
            exceptionHolder.value = e
            throw e
        }
    }
}
