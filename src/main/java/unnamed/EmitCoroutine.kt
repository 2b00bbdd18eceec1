package unnamed

suspend fun EmitCollector.collectValue(
    raw: Any?,
    holder: ThrowableRef,
) {
    // A plain value only replaces the held one; nothing is emitted until a marker arrives.
    if (raw !is PendingMarker) {
        holder.value = raw
        return
    }
    // A failed result ends the stream: rethrow its cause, flush the last value and mark it done.
    (raw as? ErrorBox)?.cause?.let { throw it }
    val v = holder.value
    // UNSET stands for a held null and is emitted as null; a null holder emits nothing.
    if (v != null) emit(if (v === PipelineMarkers.UNSET) null else v)
    holder.value = PipelineMarkers.DONE
}
