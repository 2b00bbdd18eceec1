/*
 * Wraps the stored block with its source and context and runs it for a scope the caller supplies.
 */
package unnamed

class ContextualSuspendBlock(
    private val source: ContextSource,
    private val context: ScopeContext,
    private val block: suspend TaskScope.() -> Unit
) {
    suspend fun invoke(scope: TaskScope) {
        // The dispatcher is fetched again on every call rather than once at construction.
        val dispatcher = MainDispatcherHolder.dispatcher.provide()
        val contextualBlock = ContextualBlock(source, context, scope, block)
        CoroutineLauncher.withContext(dispatcher, contextualBlock)
    }
}
