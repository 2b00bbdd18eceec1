/*
 * Sealed set of singleton success and failure outcomes for deleting and adding notes.
 */
package com.telbelix.moneymanagement.presentation.screens.note.handler

sealed class NoteHandlerEvent {
    object DeleteFail : NoteHandlerEvent()

    object DeleteSuccess : NoteHandlerEvent()

    object AddNoteSuccess : NoteHandlerEvent()
    object AddNoteFail : NoteHandlerEvent()
}
