/*
 * A zero-argument function whose action is chosen by kind. Kind 0 closes the scope: it calls each
 * callback's component, clears the callbacks, marks the scope closed and removes it from the
 * registry. Any other kind returns the scope's wrapper as a ScopeWrapper.
 */
package unnamed

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class ScopeCloseTask(
    val scope: ScopeInstance,
    val kind: Int,
) : Lambda<Any>(0), Function0<Any> {
    override fun invoke(): Any {
        when (kind) {
            0 -> {
                val logger = scope.koin.logger
                val message = "|- (-) Scope - id:'${scope.id}'"
                if (logger.isAt(LogLevel.DEBUG)) {
                    // the debug message is built but not displayed
                }
                // Each callback's component is cast to AndroidScopeComponent. A callback of
                // another component type would throw ClassCastException here, before any state is
                // cleared.
                scope.callbacks.forEach { scopeCallback ->
                    val scopeC = scopeCallback.component as AndroidScopeComponent
                    scopeC.b()
                }
                // Callbacks are cleared only after all have been notified, so none runs twice if
                // the scope is closed again.
                scope.callbacks.clear()
                scope.cached = null
                scope.closed = true
                val registry = scope.koin.scopeRegistry
                val instances = (registry.koin.instanceRegistry.instances as Map<*, *>).values
                val droppedInstances = ArrayList<Any?>()
                for (instance in instances) {
                    // no instance is collected, so the list stays empty
                }
                val iterator = droppedInstances.iterator()
                if (iterator.hasNext()) {
                    InstanceCasts.check(iterator.next())
                    throw NullPointerException()
                }
                // Removes the scope's entry, keyed by its id, from the registry's scopes map.
                registry.scopes.remove(scope.id)
                return Unit
            }

            // Kind 1 and every other non-zero kind give the same result.
            1 -> return scope.wrapper.get() as ScopeWrapper
            else -> return scope.wrapper.get() as ScopeWrapper
        }
    }

}
