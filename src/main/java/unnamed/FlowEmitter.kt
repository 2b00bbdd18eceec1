package unnamed

import kotlinx.coroutines.yield

/**
 * The slot is fixed for this emitter's lifetime and is sent with every value.
 */
class FlowEmitter(val upstream: FlowSource, val slot: Int): EmitCollector {
    override suspend fun emit(value: Any?) {
        upstream.send(hw1(slot, value))
        // Give the other collectors a chance to run
        yield()
    }
}
