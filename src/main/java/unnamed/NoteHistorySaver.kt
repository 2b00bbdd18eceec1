/*
 * Saves a note into the history table and stamps it with the current local time. A note whose id
 * is not yet stored first checks the row count against historyLimit. If the count has reached the
 * limit, the oldest entry is deleted before the insert.
 */
package unnamed

import com.telbelix.moneymanagement.presentation.screens.note.models.Note
import com.telbelix.moneymanagement.presentation.screens.note.models.NoteHistory

import java.text.SimpleDateFormat
import java.util.Date

suspend fun NoteHistoryRepository.saveNoteHistory(note: Note) {
    // A new note may push out the oldest stored entry once the limit is reached.
    if (noteHistoryDao.getNoteHistoryById(note.id) == null) {
        val count = noteHistoryDao.getNoteHistoryCount()
        // For example, with historyLimit 10 and 10 stored rows, the oldest row is deleted first,
        // so the new note brings the count back to 10.
        if (count >= historyLimit) {
            noteHistoryDao.getOldestNoteHistoryId()?.let { noteHistoryDao.deleteNoteHistoryById(it) }
        }
    }

    // The time is formatted as day/month/year with a 24-hour clock, using the device's default
    // locale and time zone.
    val timeFormat = "dd/MM/yyyy HH:mm"
    noteHistoryDao.insertNoteHistory(
        NoteHistory(
            id = note.id,
            title = note.title,
            content = note.content,
            createDate = note.createdDate,
            latestAccessTime = SimpleDateFormat(timeFormat).format(Date()),
        ),
    )
}
