/*
 * Room DAO with suspend calls on the videos table: it reads all rows or one row by id, and it
 * deletes a row. It inserts a row, replacing any row that has the same id. It also works out the
 * next free id.
 */
package videodownloader.videosaver.video.download.database

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import videodownloader.videosaver.video.download.database.model.VideoModel

@Dao
interface VideoDao {
    @Query("SELECT * FROM videos")
    suspend fun getAllData(): List<VideoModel>

    @Query("SELECT * FROM videos WHERE id = :videoId")
    suspend fun getItem(videoId: Int): VideoModel?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(video: VideoModel)

    @Delete
    suspend fun delete(video: VideoModel)

    /**
     * Takes the highest stored id plus one, so stored ids 1, 4 and 7 give 8. Ids freed by deletes
     * below the maximum are never handed out again.
     */
    @Query("SELECT MAX(id) + 1 FROM videos")
    suspend fun getNextId(): Int
}
