package unnamed

import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener
import com.telbelix.moneymanagement.presentation.screens.note.models.Note

/** Hands over the notes under a user's note node, by id in the node's order, on every change. */
class NoteValueEventListener(
    private val onError: (String) -> Unit,
    private val onLoaded: (LinkedHashMap<String, Note>) -> Unit,
) : ValueEventListener {
    override fun onDataChange(snapshot: DataSnapshot) {
        val notes = LinkedHashMap<String, Note>()
        for (child in snapshot.children) {
            child.getValue(Note::class.java)?.let { notes[child.key ?: it.id] = it }
        }
        onLoaded(notes)
    }

    override fun onCancelled(error: DatabaseError) {
        onError(error.message)
    }
}
