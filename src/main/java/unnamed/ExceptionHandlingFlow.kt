package unnamed

// Flow that hands exceptions thrown by the upstream flow to the handler
class ExceptionHandlingFlow(
	val upstream: SpecFlow<Any?>,
	val handler: suspend (EmitCollector<Any?>, Throwable) -> Unit
) : SpecFlow<Any?> {

    override suspend fun collect(collector: EmitCollector<Any?>) {
        // The handler runs only when catchImpl returns an exception.
        val exception = catchImpl(upstream, collector)
        if (exception != null) {
            handler(collector, exception)
        }
    }
}
