/*
 * Binds a suspend transform to a fixed collector, so callers only supply the coroutine scope.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class FlowTransformCollector(
    private val transform: suspend (CoroutineScope, EmitCollector) -> Unit,
    private val collector: EmitCollector,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        transform(scope, collector)
    }
}
