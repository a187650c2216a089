/*
 * Stores recently used entries and reads them back newest first, ranked by the auto-incremented
 * searchId.
 */
package videodownloader.videosaver.video.download.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import videodownloader.videosaver.video.download.database.model.RecentUse

@Dao
interface CurrentUse {

    /**
     * With REPLACE, a row whose searchId already exists is overwritten rather than causing an
     * error.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(currentUse: RecentUse)

    @Query("SELECT * FROM RecentUse ORDER BY searchId DESC LIMIT 1")
    suspend fun getLastItem(): RecentUse? // Get the last row by descending order

    @Query("SELECT * FROM RecentUse ORDER BY searchId DESC LIMIT 10")
    suspend fun getListCurrent(): MutableList<RecentUse>

    /**
     * Empties the table. Autoincrement still keeps new searchIds above the old ones.
     */
    @Query("DELETE FROM RecentUse")
    suspend fun deleteAll()

}
