/*
 * Suspend lambda that collects the owner's flow into an EmitFunction built on the same owner.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

private class CollectLambda(
    private val owner: FlowOwner
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        owner.flow.collect(EmitFunction(owner))
    }

}
