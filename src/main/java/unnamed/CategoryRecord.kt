package unnamed

import androidx.room.Entity
import androidx.room.PrimaryKey

/** A parent category kept on the device: id is "<position>_<type>", type 0 income and 1 spending. */
@Entity(tableName = "ParentCategory")
data class CategoryRecord(
    @PrimaryKey val id: String,
    val type: Int,
    val name: String,
    val remoteId: String? = null,
)
