/*
 * Binds note items to views. Three extension `bind` functions fill generated view bindings from
 * note models. The history-list binding rebuilds a `LinearLayout` with one inflated row per
 * history entry through `addViewToLinearList`. Timestamps in "day/month/year time" form are split
 * apart and shown either as a localized "today" time or as a formatted date. Row and simple-note
 * clicks pass the note id to the callback, ignoring clicks that come within 500 ms of the last
 * accepted one.
 */
package com.telbelix.moneymanagement.presentation.screens.note

import android.content.Context
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import com.telbelix.moneymanagement.R
import com.telbelix.moneymanagement.databinding.ItemNoteEmptyBinding
import com.telbelix.moneymanagement.databinding.ItemNoteHistoryListBinding
import com.telbelix.moneymanagement.databinding.ItemNoteSimpleBinding
import com.telbelix.moneymanagement.databinding.ItemNoteTitleBinding
import com.telbelix.moneymanagement.presentation.screens.note.models.EmptyNote
import com.telbelix.moneymanagement.presentation.screens.note.models.Note
import com.telbelix.moneymanagement.presentation.screens.note.models.NoteHistory
import com.telbelix.moneymanagement.presentation.screens.note.models.NoteHistoryList
import com.telbelix.moneymanagement.presentation.screens.note.models.NoteTitle
import unnamed.DateTimeUtils
import unnamed.DateUtils

/**
 * Fills `parentLayout` with one inflated `layoutId` row per entry of `list`, or hides the layout
 * when `list` is null or empty.
 */
fun addViewToLinearList(
    context: Context,
    parentLayout: LinearLayout,
    layoutId: Int,
    list: List<NoteHistory>?,
    onClickNote: (String) -> Unit
) {
    // Clearing first means a rebind replaces the old rows instead of adding to them, and the empty
    // case leaves no stale rows behind.
    parentLayout.removeAllViews()

    if (list.isNullOrEmpty()) {
        parentLayout.visibility = View.GONE
    } else {
        parentLayout.visibility = View.VISIBLE
        val horizontalMargin = context.resources.getDimensionPixelOffset(R.dimen.dp10)

        list.forEachIndexed { index, noteHistory ->
            var latestAccessTime: String
            val inflater = LayoutInflater.from(context)
            val subView = inflater.inflate(layoutId, parentLayout, false)
            val tvNoteTitle = subView.findViewById<TextView>(R.id.tv_note_title)
            val tvNoteContent = subView.findViewById<TextView>(R.id.tv_note_content)
            val tvLatestAccessTime = subView.findViewById<TextView>(R.id.tv_latest_access_time)

            tvNoteTitle.text = noteHistory.title
            tvNoteContent.text = noteHistory.content
            // Expects a space between date and time and two slashes in the date; a shorter string
            // makes the index lookups below throw `IndexOutOfBoundsException`.
            val dateTime = noteHistory.latestAccessTime.split(" ")
            val date = dateTime[0]
            val day = date.split("/")[0]
            val month = date.split("/")[1]
            val year = date.split("/")[2]
            val time = dateTime[1]

            // A date equal to today's string shows only the time through `today_created_time`; any
            // other date goes to `formatDate`.
            latestAccessTime = if (date == DateUtils.getToday()) {
                context.resources.getString(R.string.today_created_time, time)
            } else {
                // `takeIf` passes null when the year equals the current year, so the year is
                // handed over only for other years.
                DateTimeUtils.formatDate(day, month, year.takeIf { it != DateTimeUtils.getCurrentDate("yyyy") })
            }

            tvLatestAccessTime.text = latestAccessTime

            val layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            // With two or fewer rows, index 0 gets a left margin and the other row gets both
            // margins. With more rows, the first gets a left margin, the last a right margin and
            // the middle ones both. For four rows that gives: left; left and right; left and
            // right; right.
            when {
                list.size <= 2 -> {
                    when (index) {
                        0 -> layoutParams.leftMargin = horizontalMargin
                        else -> {
                            layoutParams.leftMargin = horizontalMargin
                            layoutParams.rightMargin = horizontalMargin
                        }
                    }
                }

                else -> {
                    when (index) {
                        0 -> layoutParams.leftMargin = horizontalMargin

                        // `list.size - 1` is checked only after index 0, and this branch runs only
                        // when the size is above 2, so the first and last rows are never the same
                        // index here.
                        list.size - 1 -> {
                            layoutParams.rightMargin = horizontalMargin
                        }

                        else -> {
                            layoutParams.leftMargin = horizontalMargin
                            layoutParams.rightMargin = horizontalMargin
                        }
                    }
                }
            }
            subView.layoutParams = layoutParams

            parentLayout.addView(subView)
            
            subView.setOnClickListener(object : View.OnClickListener {
                // Each row's listener keeps its own timestamp, so the 500 ms window applies per
                // row, not across rows.
                private var lastTimeClicked: Long = 0
                override fun onClick(v: View) {
                    // Ignore repeated clicks within 500 ms
                    if (SystemClock.elapsedRealtime() - lastTimeClicked < 500) {
                        return
                    }
                    lastTimeClicked = SystemClock.elapsedRealtime()
                    onClickNote(noteHistory.id)
                }
            })
        }
    }
}

fun ItemNoteEmptyBinding.bind(emptyNote: EmptyNote) {
    title.text = emptyNote.title
}

/**
 * The empty-list text is shown only when the list is empty, and `addViewToLinearList` hides the
 * row container in that same case.
 */
fun ItemNoteHistoryListBinding.bind(noteHistoryList: NoteHistoryList, onClickNote: (String) -> Unit) {
    tvEmptyList.isVisible = noteHistoryList.listNoteHistory.isEmpty()
    addViewToLinearList(root.context, llNoteHistoryList, R.layout.item_note_history, noteHistoryList.listNoteHistory, onClickNote)
}

fun ItemNoteSimpleBinding.bind(note: Note, onClickNote: (String) -> Unit) {
    title.text = note.title
    content.text = note.content
    // Uses the same "day/month/year time" split and today/other-date choice as the history rows.
    val date = note.createdDate.split(" ")
    val day = date[0].split("/")[0]
    val month = date[0].split("/")[1]
    val year = date[0].split("/")[2]
    val time = date[1]
    val createdDate = when (date[0]) {
        DateUtils.getToday() -> root.resources.getString(R.string.today_created_time, time)
        else -> DateTimeUtils.formatDate(day, month, year.takeIf { it != DateTimeUtils.getCurrentDate("yyyy") })
    }
    createdTime.text = createdDate

    // Each bind sets a new listener, which replaces the old one and starts its click timestamp at
    // 0.
    root.setOnClickListener(object : View.OnClickListener {
        private var lastTimeClicked: Long = 0
        override fun onClick(v: View) {
            // Ignore repeated clicks within 500 ms
            if (SystemClock.elapsedRealtime() - lastTimeClicked < 500) {
                return
            }
            lastTimeClicked = SystemClock.elapsedRealtime()
            onClickNote(note.id)
        }
    })
}

/**
 * Replaces the root's layout params with wrap-content `LinearLayout` params that take the start
 * and top margins from the model and set the end and bottom margins to zero.
 */
fun ItemNoteTitleBinding.bind(noteTitle: NoteTitle) {
    title.text = noteTitle.title

    val layoutParams = LinearLayout.LayoutParams(
        ViewGroup.LayoutParams.WRAP_CONTENT,
        ViewGroup.LayoutParams.WRAP_CONTENT
    )
    layoutParams.setMargins(
        noteTitle.startMargin,
        noteTitle.topMargin,
        0,
        0
    )
    root.layoutParams = layoutParams
}
