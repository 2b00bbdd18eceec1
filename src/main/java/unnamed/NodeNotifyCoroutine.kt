/*
 * Yields exceptions from a flow owner's state. A Closed owner yields only its own exception.
 * Otherwise the owner's circular node list is walked from its head, yielding the exception of
 * every Closed node.
 */
package unnamed

private suspend fun SequenceScope<Any?>.notifyNodes(owner: FlowOwner) {
    val state = owner.currentState()
    when (state) {
        is Closed -> {
            yield(state.e)
            return
        }

        is NodeHolder -> {
            // When the holder has no list, nothing is yielded.
            val head = state.list() ?: return

            var current = head.next() as LockFreeLinkedListNode

            // The list is circular, so the walk ends on returning to the head.
            while (current != head) {

                if (current is Closed) {
                    yield(current.e)
                }

                current = current.nextNode()
            }
        }

    }
}
