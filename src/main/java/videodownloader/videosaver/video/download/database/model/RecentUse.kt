/*
 * Room entity for the RecentUse table, recording an entry's name, link and icon with a time
 * string.
 */
package videodownloader.videosaver.video.download.database.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import videodownloader.videosaver.video.download.app.getTimeNow

/**
 * searchTime is filled by getTimeNow when the object is built, not when it is inserted. A searchId
 * of 0 lets Room generate the key.
 */
@Entity(tableName = "RecentUse")
data class RecentUse(
    @PrimaryKey(autoGenerate = true)
    val searchId: Int = 0,
    @ColumnInfo(name = "SearchTime") var searchTime: String = getTimeNow(),
    @ColumnInfo(name = "Name") var name: String = "",
    @ColumnInfo(name = "Links") var links: String = "",
    @ColumnInfo(name = "Icon") var icons: String = ""
)
