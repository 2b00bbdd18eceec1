/*
 * Producer body for a callback-driven flow. On its first run it wraps the collector in a
 * ProducerCallback and registers it on channel. It then suspends in awaitClose with a
 * CloseCallback built from channel and that same callback. invoke runs a fresh copy made by
 * create, so each collection gets its own label and scope.
 */
package unnamed

/**
 * Coroutine body that registers a callback on [channel] and then waits until the producer is closed.
 */
class CallbackFlowCollector<T : Any?>(
    val channel: CallbackSource<T?>,
    completion: Continuation2<*>?,
) : Function2<FlowCollectorBase<T?>, Continuation2<Unit>, Any?>, ContinuationImpl(2, completion) {

	var label = 0
    /**
     * Holds the collector handed to create, because invokeSuspend only receives the resume result.
     */
    var scope: Any? = null

    override fun create(value: Any?, completion: Continuation2<*>): Continuation2<Unit> {
        val collector = CallbackFlowCollector(channel, completion)
        collector.scope = value
        return collector
    }

    override fun invoke(p1: FlowCollectorBase<T?>, p2: Continuation2<Unit>): Any? {
        return (create(p1, p2) as CallbackFlowCollector<T>).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
		val coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED

        when (label) {
            0 -> {
                ResultUtils.throwOnFailure(result)
                val producer = scope as FlowCollectorBase<T?>
                val job = ProducerCallback(producer, 2)
                channel.addListener(job)
                // Runs once the producer is closed
                val listener = CloseCallback(8, channel, job)
                // Set before suspending so a resume lands in state 1 instead of registering the
                // listener again.
                label = 1
                if (awaitClose(producer, listener, this) === coroutine_suspended) return coroutine_suspended
            }
            1 -> ResultUtils.throwOnFailure(result)
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }
}
