/*
 * Tracks download tasks keyed in practice by file path: rows are inserted, their progress and
 * success flags are updated, and they are finally deleted. Two functions are plain blocking calls
 * and the rest suspend. getItem instead returns LiveData that Room refreshes through its
 * invalidation tracker whenever the table changes.
 */
package videodownloader.videosaver.video.download.database

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import videodownloader.videosaver.video.download.database.model.DownloadTask

@Dao
interface DownloadTaskDao {

    /**
     * Without a conflict strategy, Room's default ABORT makes an insert with a duplicate id throw.
     */
    @Insert
    suspend fun insertItem(item: DownloadTask)

    @Query("SELECT id FROM DownloadTask WHERE file_path = :path")
    fun getIdByPath(path: String): Int

    /**
     * The LiveData holds null while no row has this id, and it re-emits after any write to
     * DownloadTask.
     */
    @Query("SELECT * FROM DownloadTask WHERE id = :id")
    fun getItem(id: Long): LiveData<DownloadTask?>

    /**
     * Booleans are stored as 0 or 1, so this returns only the tasks not yet marked successful.
     */
    @Query("SELECT * FROM DownloadTask WHERE isSuccess=0")
    fun getAllItems(): List<DownloadTask>

    @Query("SELECT firstFrame FROM DownloadTask WHERE file_path = :path")
    suspend fun getImageByPath(path: String): String?

    @Query("DELETE FROM DownloadTask WHERE file_path = :path")
    suspend fun deleteItem(path: String)

    @Query("DELETE FROM DownloadTask WHERE file_path = :path")
    suspend fun deleteItemByPath(path: String)

    @Query("UPDATE DownloadTask SET isSuccess = :isSuccess WHERE file_path = :filePath")
    suspend fun updateSuccess(isSuccess: Boolean, filePath: String)

    /**
     * Sets both values on the one row whose primary key is id. For example, updateItem(40, 7,
     * false) leaves row 7 at progress 40 and still pending.
     */
    @Query("UPDATE DownloadTask SET progress = :progress, isSuccess = :isSuccess WHERE id = :id")
    suspend fun updateItem(progress: Int, id: Int, isSuccess: Boolean)

    /**
     * Updates every row with this file_path, because file_path is not unique.
     */
    @Query("UPDATE DownloadTask SET progress = :progress, isSuccess = :isSuccess WHERE file_path = :path")
    suspend fun updateByPath(progress: Int, path: String, isSuccess: Boolean)

    @Query("DELETE FROM DownloadTask")
    suspend fun deleteAllItems()

    /**
     * EXISTS yields 1 or 0, which Room maps to true or false. An empty table gives false.
     */
    @Query("SELECT EXISTS(SELECT 1 FROM DownloadTask WHERE fileName = :downloadedFileName )")
    suspend fun doesItemExist(downloadedFileName: String): Boolean
}
