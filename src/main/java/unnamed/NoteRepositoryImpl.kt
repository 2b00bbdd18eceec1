/*
 * Writes, deletes and reads single notes at <userId>/note/<noteId> in the Firebase Realtime
 * Database and reports each outcome through the caller's callbacks. A read that finds a note also
 * passes it to saveNoteHistory before onSuccess runs.
 */
package unnamed

import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import com.telbelix.moneymanagement.presentation.screens.note.models.Note
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/** Notes in the Firebase database under the signed-in user; the note history in Room. */
class NoteRepositoryImpl(
    val userPreferences: UserPreferences,
    override val noteHistoryDao: NoteHistoryDao,
) : NoteRepository, NoteHistoryRepository {

    /**
     * Public so that NoteHistoryCollector can build the same <userId>/note path from it.
     */
    val databaseReference: DatabaseReference = FirebaseDatabase.getInstance().reference

    /** The history row on the note screen scrolls through the last ten notes opened. */
    override val historyLimit: Int = 10

    /**
     * The user id is read again on every call, so each call follows whichever user is signed in at
     * that moment.
     */
    private fun noteReference(noteId: String) =
        databaseReference.child(userPreferences.getUserId()).child("note").child(noteId)

    override fun handleAddUpdateNote(noteId: String, currentNote: Note, onSuccess: () -> Unit, onFail: () -> Unit) {
        noteReference(noteId).setValue(currentNote)
            .addOnSuccessListener { onSuccess() }
            .addOnFailureListener { onFail() }
    }

    override fun deleteNote(noteId: String, onSuccess: () -> Unit, onFail: () -> Unit) {
        noteReference(noteId).removeValue()
            .addOnSuccessListener { onSuccess() }
            .addOnFailureListener { onFail() }
    }

    override suspend fun getNoteDetail(noteId: String, onSuccess: (Note) -> Unit, onFail: () -> Unit) {
        // Suspends until the one-time read answers. A missing node gives a null value, and a
        // refused read also resumes with null, so both cases end in onFail.
        val note = suspendCancellableCoroutine { continuation ->
            noteReference(noteId).addListenerForSingleValueEvent(object : ValueEventListener {
                override fun onDataChange(snapshot: DataSnapshot) {
                    continuation.resume(snapshot.getValue(Note::class.java))
                }

                override fun onCancelled(error: DatabaseError) {
                    continuation.resume(null)
                }
            })
        }
        if (note == null) {
            onFail()
        } else {
            saveNoteHistory(note)
            onSuccess(note)
        }
    }
}
