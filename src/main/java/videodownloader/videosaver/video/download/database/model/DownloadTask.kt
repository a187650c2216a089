/*
 * Room entity for the DownloadTask table, one row per download. It holds the file path, file name,
 * source url, size, duration, format and first-frame string, plus whether the download succeeded,
 * whether it is running, and its progress.
 */
package videodownloader.videosaver.video.download.database.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * An id of 0 lets Room generate the key on insert. fileName and firstFrame may be null but default
 * to empty. urlVideo is stored in column url.
 */
@Entity(tableName = "DownloadTask")
data class DownloadTask(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    var id: Long = 0,
    @ColumnInfo(name = "file_path")
    var filePath: String = "",
    @ColumnInfo(name = "duration")
    var duration: Long = 0,
    @ColumnInfo(name = "url")
    var urlVideo: String = "",
    @ColumnInfo(name = "size")
    var size: Long = 0,
    @ColumnInfo(name = "format")
    var format: String = "",
    @ColumnInfo(name = "fileName")
    var fileName: String? = "",
    @ColumnInfo(name = "firstFrame")
    var firstFrame: String? = "",
    @ColumnInfo(name = "isSuccess")
    var isSuccess: Boolean = false,
    @ColumnInfo(name = "isDownloading")
    var isDownloading: Boolean = false,
    @ColumnInfo(name = "progress")
    var progress: Int = 0,
)
