/*
 * Room row for one saved video in the "videos" table; each property is bound to a named column and
 * has a default, so an instance can be built empty and filled in later.
 */
package videodownloader.videosaver.video.download.database.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "videos")
data class VideoModel(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id") var id: Long = 0,

    @ColumnInfo(name = "file_path") var filePath: String = "",
    @ColumnInfo(name = "url") var urlVideo: String = "",
    @ColumnInfo(name = "duration") var duration: Long = 0L,
    @ColumnInfo(name = "resolution") var resolution: String = "",
    @ColumnInfo(name = "size") var size: Long = 0L,
    @ColumnInfo(name = "format") var format: String = "",
    @ColumnInfo(name = "bitrate") var bitrate: Int = -1,
    @ColumnInfo(name = "fileName") var fileName: String? = "",
    @ColumnInfo(name = "firstFrame") var firstFrame: String? = "",
    @ColumnInfo(name = "creationDate") var creationDate: Long? = 0L,
    @ColumnInfo(name = "isSuccess") var isSuccess: Boolean = false,

    )
