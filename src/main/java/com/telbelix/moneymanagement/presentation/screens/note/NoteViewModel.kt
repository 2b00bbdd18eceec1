/*
 * Keeps the note screen's state in one NoteState flow, fed by three sources: the note history
 * observed from init, the user's "note" node that loadNote listens to, and native ads loaded
 * through loadNativeAdsList. Every callback writes to noteState with copy, so the screen only
 * needs to read that flow. Both repository paths cast noteRepository to NoteRepositoryImpl, so any
 * other implementation throws ClassCastException inside the coroutine.
 */
package com.telbelix.moneymanagement.presentation.screens.note

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telbelix.moneymanagement.presentation.screens.note.models.Note
import com.telbelix.moneymanagement.presentation.screens.note.models.NoteHistory
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber
import unnamed.AdmobAdsManager
import unnamed.LatestValueListener
import unnamed.NoteHistoryCollector
import unnamed.NoteRepository
import unnamed.NoteRepositoryImpl
import unnamed.NoteValueEventListener

class NoteViewModel(
    private val admobAdsManager: AdmobAdsManager,
    private val noteRepository: NoteRepository,
) : ViewModel() {

    val noteState: MutableStateFlow<NoteState> = MutableStateFlow(NoteState())
    val noteList = LinkedHashMap<String, Note>()

    var lastLoadAdsTime: Long = 0L
    var isFirstTimeLoadAds = true
    private var numberOfTimeBackToScreen = 0
    /**
     * 120000 ms, compared against differences of System.currentTimeMillis.
     */
    private var twoMinutes = 2 * 60 * 1000
    private val noteListener = LatestValueListener()

    init {
        viewModelScope.launch {
            val onHistoryLoaded: (List<NoteHistory>) -> Unit = { noteHistoryList ->
                noteState.update { it.copy(noteHistoryList = noteHistoryList.toList()) }
            }
            val repository = noteRepository as NoteRepositoryImpl
            // Observes the NoteHistory table and re-emits whenever it changes
            repository.noteHistoryDao.getAllNoteHistory().collect(NoteHistoryCollector(onHistoryLoaded, repository))
        }
    }

    fun loadNativeAdsList() {
        viewModelScope.launch {
            // A value of 0 means no successful load yet; for example, after a load at 100000 a
            // call at 220001 reloads (difference 120001), while a call at 220000 is skipped.
            val now = System.currentTimeMillis()
            // Ads are reloaded at most once every two minutes
            if (lastLoadAdsTime == 0L || now - lastLoadAdsTime > twoMinutes) {
                // lastLoadAdsTime is set only in the success callback, so after a failure the next
                // call tries again at once.
                admobAdsManager.loadNativeAds(
                    1,
                    "HOME",
                    { list ->
                        lastLoadAdsTime = System.currentTimeMillis()
                        noteState.update {
                            it.copy(
                                nativeAdsList = list.toList()
                            )
                        }
                    },
                    {
                        isFirstTimeLoadAds = true
                    }
                )
            } else {
                Timber.tag("NDA_LOG").d("(NoteScreen) Ads loaded less than 2 minutes ago, skipping ad load.")
            }
        }
    }

    fun loadNote() {
        viewModelScope.launch {
            noteState.update { it.copy(isLoading = true) }
            // Each delivery clears and refills noteList, so removed notes disappear; reversing the
            // insertion order turns keys a, b, c into the list c, b, a.
            val onNotesLoaded: (LinkedHashMap<String, Note>) -> Unit = { value ->
                noteList.clear()
                value.forEach { k, v ->
                    noteList[k] = v
                }
                noteState.update {
                    it.copy(
                        noteList = noteList.values.reversed(),
                        isLoading = false
                    )
                }
            }
            // Errors reset isLoading so the refresh indicator stops.
            val onNoteError: (String) -> Unit = { message ->
                Timber.e(message)
                noteState.update { it.copy(isLoading = false) }
            }
            val repository = noteRepository as NoteRepositoryImpl
            val userId = repository.userPreferences.getUserId()
            // Notes are read from the child path userId/"note" of the repository's database
            // reference.
            noteListener.listen(repository.databaseReference.child(userId).child("note"), NoteValueEventListener(onNoteError, onNotesLoaded))
        }
    }

    override fun onCleared() {
        // Runs before super.onCleared so noteListener, set up in loadNote, is handled together
        // with the ViewModel's end.
        noteListener.clear()
        super.onCleared()
    }
}
