package unnamed

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.telbelix.moneymanagement.presentation.screens.note.models.NoteHistory
import kotlinx.coroutines.flow.Flow

@Dao
interface NoteHistoryDao {
    @Query("SELECT * FROM NoteHistory")
    fun getAllNoteHistory(): Flow<List<NoteHistory>>

    @Query("SELECT * FROM NoteHistory WHERE id = :id")
    suspend fun getNoteHistoryById(id: String): NoteHistory?

    @Query("SELECT COUNT(*) FROM NoteHistory")
    suspend fun getNoteHistoryCount(): Int

    // Each open inserts the entry again (REPLACE), so rowid follows the order of opening;
    // latestAccessTime is a dd/MM/yyyy HH:mm string and would sort by day of month.
    @Query("SELECT id FROM NoteHistory ORDER BY rowid ASC LIMIT 1")
    suspend fun getOldestNoteHistoryId(): String?

    @Query("DELETE FROM NoteHistory WHERE id = :id")
    suspend fun deleteNoteHistoryById(id: String)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertNoteHistory(noteHistory: NoteHistory)
}
