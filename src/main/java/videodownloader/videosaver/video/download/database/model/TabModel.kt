/*
 * Room entity for the TabScreen table: one row per tab with its kind, image string, tag, last url
 * and title.
 */
package videodownloader.videosaver.video.download.database.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * This is a plain class, not a data class, so two instances are equal only if they are the same
 * object. A tabId of 0 lets Room generate the key. Column names differ from the property names;
 * for example, tabTag is stored as FragmentName.
 */
@Entity(tableName = "TabScreen")
class TabModel(
    @PrimaryKey(autoGenerate = true) var tabId: Int = 0,
    @ColumnInfo(name = "TagName") var tagType: FragmentTag = FragmentTag.HOME,
    @ColumnInfo(name = "Image") var image: String = "",
    @ColumnInfo(name = "FragmentName") var tabTag: String = "",
    @ColumnInfo(name = "LastUrl") var lastUrl: String = "",
    @ColumnInfo(name = "Title") var title: String = ""
)
