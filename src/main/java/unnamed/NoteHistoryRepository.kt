package unnamed

/** The notes opened lately, kept on the device: at most historyLimit of them. */
interface NoteHistoryRepository {
    val noteHistoryDao: NoteHistoryDao
    val historyLimit: Int
}
