/*
 * Holds one immutable snapshot of the note screen. The defaults describe an empty state that is
 * not loading. The fragment drives its spinner from isLoading and shows only the first native ad.
 */
package com.telbelix.moneymanagement.presentation.screens.note

import com.google.android.gms.ads.nativead.NativeAd
import com.telbelix.moneymanagement.presentation.screens.note.models.Note
import com.telbelix.moneymanagement.presentation.screens.note.models.NoteHistory

data class NoteState(
    val isLoading: Boolean = false,
    val noteList: List<Note> = listOf(),
    val noteHistoryList: List<NoteHistory> = listOf(),
    val nativeAdsList: List<NativeAd> = listOf()
)
