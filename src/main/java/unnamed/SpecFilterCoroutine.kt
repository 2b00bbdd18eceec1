/*
 * Collects the repository controllers that match spec, wraps each one in a SpecFlow, and builds a
 * SpecSource over them. It then filters that source and collects it into a SpecSink that carries
 * the selector.
 */
package unnamed

suspend fun filterSpecs(repository: SpecTracker, spec: ModuleSpec, selector: SpecCallback) {
    val specHolders = (repository.controllers as Iterable<SpecEntry>).filter { it.matches(spec) }
    val specEmitters: List<SpecStream> = specHolders.map { SpecFlow(SpecHolder(it, null)) }
    val targetFlow = SpecSource(specEmitters.toList().toTypedArray(), 0)
    val filteredFlow = targetFlow.filtered()
    filteredFlow.collect(SpecSink(1, selector, spec))
}
