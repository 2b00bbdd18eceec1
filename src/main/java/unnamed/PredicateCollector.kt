/*
 * Skips values while the predicate holds; once one fails, the shared flag is set and that value
 * and all later ones are forwarded.
 */
package unnamed

private class PredicateCollector<T>(
    private val state: FlagHolder,
    private val collector: EmitCollector<T>,
    private val predicate: suspend (T) -> Boolean
) : EmitCollector<T> {

    override suspend fun emit(value: T) {
        when {
            state.flag -> collector.emit(value)
            else -> if (!predicate(value)) {
                state.flag = true
                collector.emit(value)
            }
        }
    }
}
