/*
 * Two-state suspend body that takes only a continuation. invoke builds a fresh instance through
 * create and runs it from state 0, then discards that result and returns Unit.
 */
package unnamed

class PlaceholderSuspendTask(continuation: Continuation2<*>?) : Function1<Continuation2<Unit>, Any?>, ContinuationImpl(1, continuation) {

	/**
	 * Selects the branch of invokeSuspend; any value other than 0 or 1 raises
	 * IllegalStateException.
	 */
	var label = 0

    override fun create(completion: Continuation2<*>): Continuation2<Unit> {
        return PlaceholderSuspendTask(completion)
    }

    override fun invoke(p1: Continuation2<Unit>): Any? {
        (create(p1) as PlaceholderSuspendTask).invokeSuspend(Unit)
        return Unit
    }

    override fun invokeSuspend(result: Any?): Any? {
		val coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                ResultUtils.throwOnFailure(result)
                label = 1
                throw NullPointerException()
            }
            1 -> ResultUtils.throwOnFailure(result)
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }
}
