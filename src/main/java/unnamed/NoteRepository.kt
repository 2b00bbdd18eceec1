package unnamed

import com.telbelix.moneymanagement.presentation.screens.note.models.Note

/** The user's notes, kept in the database under <userId>/note/<noteId>. */
interface NoteRepository {
    /** Writes currentNote at noteId, adding it or replacing the note there. */
    fun handleAddUpdateNote(noteId: String, currentNote: Note, onSuccess: () -> Unit, onFail: () -> Unit)

    fun deleteNote(noteId: String, onSuccess: () -> Unit, onFail: () -> Unit)

    /** Reads the note once and records it in the note history; onFail when it is not there. */
    suspend fun getNoteDetail(noteId: String, onSuccess: (Note) -> Unit, onFail: () -> Unit)
}
