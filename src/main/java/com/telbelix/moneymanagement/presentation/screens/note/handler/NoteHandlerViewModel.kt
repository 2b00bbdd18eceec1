/*
 * Creates, edits, deletes and loads one note through NoteRepository. It exposes loading, enable
 * and loaded-note data as a StateFlow and one-off results as a SharedFlow. Each operation first
 * sets isLoading to true. Add, update and delete clear it in showEvent after emitting their event,
 * while loadNoteDetail clears it in its own callbacks. Editing reuses the id and created date in
 * noteDetail, so loadNoteDetail should have succeeded before an update.
 */
package com.telbelix.moneymanagement.presentation.screens.note.handler

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telbelix.moneymanagement.presentation.screens.note.models.Note
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import unnamed.NoteRepository
import unnamed.UserPreferences

class NoteHandlerViewModel(
    private val userPreferences: UserPreferences,
    private val noteRepository: NoteRepository
) : ViewModel() {

    /**
     * isLoading defaults to true, so the screen shows loading until some call finishes and clears
     * it.
     */
    val noteHandlerState = MutableStateFlow(NoteHandlerState())
    /**
     * Has no replay or buffer, so an event emitted while nothing collects is dropped rather than
     * delivered later.
     */
    val noteHandlerEvent = MutableSharedFlow<NoteHandlerEvent>()
    /**
     * Held only to compute isEnableHandleNote; it is not used as the saved note's title.
     */
    private var title = ""


    fun handleAddUpdateNote(isAddNew: Boolean = true, currentNote: Note = Note()) {
        noteHandlerState.update {
            it.copy(isLoading = true)
        }

        var noteId: String
        var note: Note

        if (isAddNew) {
            // The id is the user id, "_note_" and a 14-digit timestamp down to the second, e.g.
            // user "u1" gives "u1_note_" plus those digits.
            val simpleDateFormat = SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault())
            noteId =
                "${userPreferences.getUserId()}_note_${simpleDateFormat.format(Date())}"
            note = Note(
                userPreferences.getUserId(),
                noteId,
                currentNote.title,
                currentNote.content,
                currentNote.createdDate
            )
        } else {
            // The edit path keeps the stored id and createdDate from noteDetail and takes only
            // title and content from the caller.
            noteId = noteHandlerState.value.noteDetail.id
            note = Note(
                userPreferences.getUserId(),
                noteId,
                currentNote.title,
                currentNote.content,
                noteHandlerState.value.noteDetail.createdDate
            )
        }

        viewModelScope.launch {
            noteRepository.handleAddUpdateNote(
                noteId = noteId,
                currentNote = note,
                onSuccess = {
                    showEvent(NoteHandlerEvent.AddNoteSuccess)
                },
                onFail = {
                    showEvent(NoteHandlerEvent.AddNoteFail)
                }
            )
        }
    }

    /**
     * Any non-empty text enables the action, including text made only of spaces.
     */
    private fun isEnableHandleNote() = title.isNotEmpty()

    private fun showEvent(noteHandlerEvent: NoteHandlerEvent) {
        // The event is emitted before isLoading is cleared, so collectors see the result while
        // loading is still true.
        viewModelScope.launch {
            this@NoteHandlerViewModel.noteHandlerEvent.emit(noteHandlerEvent)
            this@NoteHandlerViewModel.noteHandlerState.update {
                it.copy(isLoading = false)
            }
        }
    }

    fun updateShowOldNoteState(isShowOldNote: Boolean = true) {
        noteHandlerState.update {
            it.copy(isShowOldNoteData = isShowOldNote)
        }
    }

    /**
     * Each keystroke stores the text and recomputes the enable flag.
     */
    fun changeTextInput(text: String) {
        title = text
        noteHandlerState.update {
            it.copy(isEnableHandleNote = isEnableHandleNote())
        }
    }

    fun deleteNote(noteId: String) {
        noteHandlerState.update {
            it.copy(isLoading = true)
        }

        viewModelScope.launch {
            noteRepository.deleteNote(
                noteId = noteId,
                onSuccess = {
                    showEvent(NoteHandlerEvent.DeleteSuccess)
                },
                onFail = {
                    showEvent(NoteHandlerEvent.DeleteFail)
                }
            )
        }
    }

    fun loadNoteDetail(noteId: String) {
        viewModelScope.launch {
            noteHandlerState.update {
                it.copy(isLoading = true)
            }

            // On failure noteDetail keeps its previous value and only isLoading is cleared.
            noteRepository.getNoteDetail(
                noteId = noteId,
                onSuccess = { note ->
                    noteHandlerState.update {
                        it.copy(
                            isLoading = false,
                            noteDetail = note
                        )
                    }
                },
                onFail = {
                    noteHandlerState.update {
                        it.copy(isLoading = false)
                    }
                }
            )
        }
    }

    data class NoteHandlerState(
        val isLoading: Boolean = true,
        val isEnableHandleNote: Boolean = false,
        val isShowOldNoteData: Boolean = false,
        val noteDetail: Note = Note()
    )

}
