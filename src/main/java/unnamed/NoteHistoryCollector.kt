package unnamed

import com.google.firebase.database.ValueEventListener
import com.telbelix.moneymanagement.presentation.screens.note.models.NoteHistory
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.job

/**
 * Hands on the history rows of the notes that still exist, under their current titles, and again
 * whenever the notes change, until the collecting coroutine ends.
 */
class NoteHistoryCollector(
    private val onHistoryLoaded: (List<NoteHistory>) -> Unit,
    repository: NoteRepositoryImpl,
) : FlowCollector<List<NoteHistory>> {
    private val notes = repository.databaseReference.child(repository.userPreferences.getUserId()).child("note")
    private var listener: ValueEventListener? = null

    override suspend fun emit(value: List<NoteHistory>) {
        if (listener == null) currentCoroutineContext().job.invokeOnCompletion { listener?.let(notes::removeEventListener) }
        listener?.let(notes::removeEventListener)
        listener = notes.addValueEventListener(NoteValueEventListener({}) { current ->
            onHistoryLoaded(value.mapNotNull { row -> current[row.id]?.let { row.copy(title = it.title) } })
        })
    }
}
