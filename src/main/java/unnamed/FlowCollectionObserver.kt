/*
 * Registers a scoped observer first, then collects within the scope through a block that holds
 * both the registry and that observer.
 */
package unnamed

class FlowCollectionObserver(private val registry: ObserverRegistry) {
    suspend fun collect(scope: FlowCollectorBase) {
        val observer = ScopedObserver(scope, 3)
        registry.register(observer)

        val block = ObserverBlock(9, registry, observer)
        FlowScopes.collectWithin(scope, block)
    }
}
