/*
 * Forwards values to a delegate collector in one of two ways chosen by mode. In mode 0 each value
 * is treated as an Outcome: failures and errors are rethrown, and only Success payloads are
 * emitted. Any other mode drops nulls and passes everything else through.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class ModeFlowCollector(
    private val delegate: FlowCollector<Any?>,
    private val mode: Int
) : FlowCollector<Any?> {
    private suspend fun emitState(n: Outcome<*>) = when (n) {
        is Outcome.Failure -> throw n.e
        is Outcome.Error -> throw n.e
        is Outcome.Success -> delegate.emit(n.value)
        is Outcome.Pending -> throw IllegalStateException(
            "This is a bug in DataStore. Please file a bug at: " +
                    "https://issuetracker.google.com/issues/new?component=907884&template=1466542"
        )
    }

    private suspend fun emitNotNull(value: Any?) {
        if (value != null) {
            delegate.emit(value)
        }
    }

    override suspend fun emit(value: Any?) = when (mode) {
        // The unchecked cast means a value that is not an Outcome throws ClassCastException in
        // mode 0.
        0 -> emitState(value as Outcome<*>)
        else -> emitNotNull(value)
    }
}
