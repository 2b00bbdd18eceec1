/*
 * Room queries on the ParentCategory table, whose rows are CategoryRecord.
 */
package unnamed

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface CategoryDao {
    @Query("SELECT * FROM ParentCategory")
    suspend fun getAllParentCategories(): List<CategoryRecord>

    /**
     * REPLACE overwrites a row with the same id instead of failing, so inserting the same list
     * twice leaves one copy of each row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(list: List<CategoryRecord>)

    @Query("SELECT COUNT(*) FROM ParentCategory")
    suspend fun countParentCategories(): Int
}
