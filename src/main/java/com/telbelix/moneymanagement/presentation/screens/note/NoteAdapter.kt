/*
 * Shows the note screen's mixed list. getBindingViewType maps each item's class to a view type,
 * getBinding inflates the layout for that type, and onBind casts the item to the model its binding
 * expects. The type constants are public so the fragment can tell full-width rows from notes.
 * noteDiffUtil decides which rows stay the same across list updates.
 */
package com.telbelix.moneymanagement.presentation.screens.note

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.google.android.gms.ads.nativead.NativeAd
import com.telbelix.moneymanagement.databinding.ItemNativeAdsNormalTypeBinding
import com.telbelix.moneymanagement.databinding.ItemNoteEmptyBinding
import com.telbelix.moneymanagement.databinding.ItemNoteHistoryListBinding
import com.telbelix.moneymanagement.databinding.ItemNoteSimpleBinding
import com.telbelix.moneymanagement.databinding.ItemNoteTitleBinding
import com.telbelix.moneymanagement.presentation.screens.note.models.EmptyNote
import com.telbelix.moneymanagement.presentation.screens.note.models.Note
import com.telbelix.moneymanagement.presentation.screens.note.models.NoteHistoryList
import com.telbelix.moneymanagement.presentation.screens.note.models.NoteTitle
import unnamed.ItemDiffCallback
import unnamed.PaddedListAdapter
import unnamed.bindNativeAd

/**
 * The note screen's rows. Titles, the history row, the empty placeholder and ads fill a whole row
 * of the grid (NoteFragment's span lookup names their types); each note takes one column.
 */
class NoteAdapter(
    private val onClickNote: (String) -> Unit,
) : PaddedListAdapter<Any, ViewBinding>(noteDiffUtil) {
    companion object {
        const val TYPE_TITLE = 0
        const val TYPE_HISTORY_LIST = 1
        const val TYPE_NOTE = 2
        const val TYPE_EMPTY = 3
        /**
         * Any item that is not one of the four note models gets this type. It inflates the ad
         * layout and is then cast to NativeAd, so the list may hold only these five kinds; any
         * other kind fails at that cast.
         */
        const val TYPE_NATIVE_AD = 888
    }

    override fun getBinding(parent: ViewGroup, viewType: Int): ViewBinding {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            TYPE_TITLE -> ItemNoteTitleBinding.inflate(inflater, parent, false)
            TYPE_HISTORY_LIST -> ItemNoteHistoryListBinding.inflate(inflater, parent, false)
            TYPE_NOTE -> ItemNoteSimpleBinding.inflate(inflater, parent, false)
            TYPE_EMPTY -> ItemNoteEmptyBinding.inflate(inflater, parent, false)
            else -> ItemNativeAdsNormalTypeBinding.inflate(inflater, parent, false)
        }
    }

    override fun onBind(binding: ViewBinding, position: Int) {
        // getBinding made this binding for the view type of the same position, so the binding's
        // class tells which model the item is.
        when (binding) {
            is ItemNoteTitleBinding -> binding.bind(getItem(position) as NoteTitle)
            is ItemNoteHistoryListBinding -> binding.bind(getItem(position) as NoteHistoryList, onClickNote)
            is ItemNoteSimpleBinding -> binding.bind(getItem(position) as Note, onClickNote)
            is ItemNoteEmptyBinding -> binding.bind(getItem(position) as EmptyNote)
            is ItemNativeAdsNormalTypeBinding -> binding.bindNativeAd(getItem(position) as NativeAd)
        }
    }

    /** The rows are NoteTitle, NoteHistoryList, Note, EmptyNote and native ads. */
    override fun getBindingViewType(position: Int): Int {
        return when (getItem(position)) {
            is NoteTitle -> TYPE_TITLE
            is NoteHistoryList -> TYPE_HISTORY_LIST
            is Note -> TYPE_NOTE
            is EmptyNote -> TYPE_EMPTY
            else -> TYPE_NATIVE_AD
        }
    }
}

/** Notes are the same row when their ids match, titles when their texts match; other rows by kind. */
private val noteDiffUtil = object : ItemDiffCallback<Any>() {
    // Titles match by text: an old title "May" and a new title "May" are one row. Other rows that
    // are not notes match any row of the same class, so two native ads count as the same row and
    // are then compared by equals.
    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean = when {
        oldItem is Note && newItem is Note -> oldItem.id == newItem.id
        oldItem is NoteTitle && newItem is NoteTitle -> oldItem.title == newItem.title
        else -> oldItem::class == newItem::class
    }

    // This relies on each model's equals. A class that does not override it compares by identity,
    // so a new but equal-looking instance still counts as changed.
    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean = oldItem == newItem
}
