/*
 * Runs a query task each time the observed tables change and emits every result to a flow
 * collector. A conflated invalidation channel, seeded with one signal, drives a QueryRunner
 * launched in the buffered or direct context. Results pass through a second channel, and emitAll
 * drains that channel into the collector.
 */
package unnamed

import java.util.concurrent.Callable
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.launch

class ProduceWithChannelBlock(
    private val buffered: Boolean,
    private val source: Database,
    private val collector: FlowCollector<Any?>,
    private val names: Array<String>,
    private val task: Callable<*>
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // Conflated, so several invalidations that arrive before the runner reads them collapse
        // into a single rerun.
        val invalidationChannel =
            Channel<Unit>(Channel.CONFLATED)
        val tableInvalidationObserver =
            TableInvalidationObserver(names, invalidationChannel)
        // Seed one signal so the task runs once right away.
        invalidationChannel.trySend(Unit)
        ContextChecks.check(scope.coroutineContext[QueryContextKey])
        val database: CoroutineContext =
            (if (buffered) ViewBindingUtil.bufferedContext(source) else ViewBindingUtil.directContext(source))
        // A rendezvous channel, so the runner waits until the collector takes each result before
        // it continues.
        val dataChannel = Channel<Any?>()
        scope.launch(database) {
            QueryRunner(
                source,
                tableInvalidationObserver,
                invalidationChannel,
                task,
                dataChannel
            )(this)
        }
        collector.emitAll(dataChannel)
    }
}
