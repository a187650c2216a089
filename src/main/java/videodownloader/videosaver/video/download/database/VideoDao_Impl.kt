/*
 * Implements VideoDao on Room for the videos table. Two adapters hold the insert and delete SQL
 * and bind a VideoModel's fields to their placeholders, and insert and delete run them inside a
 * transaction. Every read goes through query, which acquires a pooled statement, binds an optional
 * id and maps each cursor row to a VideoModel. It then closes the cursor and releases the
 * statement.
 */
package videodownloader.videosaver.video.download.database

import android.database.Cursor
import androidx.room.CoroutinesRoom
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.CursorUtil
import androidx.room.util.DBUtil
import androidx.sqlite.db.SupportSQLiteStatement
import videodownloader.videosaver.video.download.database.model.VideoModel

@Suppress("NAME_SHADOWING", "UNCHECKED_CAST", "DEPRECATION")
class VideoDao_Impl(private val __db: RoomDatabase) : VideoDao {
  private val __insertionAdapterOfVideoModel: EntityInsertionAdapter<VideoModel> =
      object : EntityInsertionAdapter<VideoModel>(__db) {
    // nullif sends an id of 0 as NULL, so a model without an id is not stored under key 0. OR
    // REPLACE replaces a row that conflicts on a unique column instead of failing the insert.
    override fun createQuery(): String =
        "INSERT OR REPLACE INTO `videos` (`id`,`file_path`,`url`,`duration`,`resolution`,`size`,`format`,`bitrate`,`fileName`,`firstFrame`,`creationDate`,`isSuccess`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)"

    // Placeholder numbers follow the column list in createQuery, so any column change means
    // renumbering these binds. Nullable fields go through bindNull, and isSuccess is stored as 1
    // or 0.
    override fun bind(stmt: SupportSQLiteStatement, value: VideoModel) {
      stmt.bindLong(1, value.id)
      stmt.bindString(2, value.filePath)
      stmt.bindString(3, value.urlVideo)
      stmt.bindLong(4, value.duration)
      stmt.bindString(5, value.resolution)
      stmt.bindLong(6, value.size)
      stmt.bindString(7, value.format)
      stmt.bindLong(8, value.bitrate.toLong())
      val fileName = value.fileName
      if (fileName == null) stmt.bindNull(9) else stmt.bindString(9, fileName)
      val firstFrame = value.firstFrame
      if (firstFrame == null) stmt.bindNull(10) else stmt.bindString(10, firstFrame)
      val creationDate = value.creationDate
      if (creationDate == null) stmt.bindNull(11) else stmt.bindLong(11, creationDate)
      stmt.bindLong(12, if (value.isSuccess) 1L else 0L)
    }
  }

  /**
   * Only the id is bound, so any model carrying a stored id deletes that row, whatever its other
   * fields hold.
   */
  private val __deletionAdapterOfVideoModel: EntityDeletionOrUpdateAdapter<VideoModel> =
      object : EntityDeletionOrUpdateAdapter<VideoModel>(__db) {
    override fun createQuery(): String = "DELETE FROM `videos` WHERE `id` = ?"

    override fun bind(stmt: SupportSQLiteStatement, value: VideoModel) {
      stmt.bindLong(1, value.id)
    }
  }

  override suspend fun getAllData(): List<VideoModel> = query("SELECT * FROM videos", null)

  override suspend fun getItem(videoId: Int): VideoModel? =
      query("SELECT * FROM videos WHERE id = ?", videoId).firstOrNull()

  /**
   * The row is committed only when insert returns normally. A throw skips
   * setTransactionSuccessful, and endTransaction then rolls back.
   */
  override suspend fun insert(video: VideoModel) = CoroutinesRoom.execute(__db, true) {
    __db.beginTransaction()
    try {
      __insertionAdapterOfVideoModel.insert(video)
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
    }
  }

  override suspend fun delete(video: VideoModel) = CoroutinesRoom.execute(__db, true) {
    __db.beginTransaction()
    try {
      __deletionAdapterOfVideoModel.handle(video)
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
    }
  }

  override suspend fun getNextId(): Int {
    // Example: ids 1, 2 and 7 give 8. It reads the stored rows only and reserves nothing.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire("SELECT MAX(id) + 1 FROM videos", 0)
    return CoroutinesRoom.execute(__db, false) {
      val _cursor: Cursor = DBUtil.query(__db, _statement, false, null)
      try {
        // MAX over an empty table is NULL, which getInt reads as 0.
        if (_cursor.moveToFirst()) _cursor.getInt(0) else 0
      } finally {
        _cursor.close()
        _statement.release()
      }
    }
  }

  private suspend fun query(_sql: String, videoId: Int?): List<VideoModel> {
    // The list query takes no argument and the lookup by id takes one, matching the placeholders
    // in the two SQL strings.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, if (videoId == null) 0 else 1)
    if (videoId != null) {
      _statement.bindLong(1, videoId.toLong())
    }
    return CoroutinesRoom.execute(__db, false) {
      val _cursor: Cursor = DBUtil.query(__db, _statement, false, null)
      try {
        // Read once because it is used twice per row: for the NULL check and for the value.
        val _cursorIndexOfCreationDate: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "creationDate")
        val _result: MutableList<VideoModel> = ArrayList(_cursor.count)
        while (_cursor.moveToNext()) {
          // Arguments follow VideoModel's constructor order. creationDate needs the isNull check
          // because getLong cannot return null, and any non-zero isSuccess reads back as true.
          _result.add(VideoModel(
              _cursor.getLong(CursorUtil.getColumnIndexOrThrow(_cursor, "id")),
              _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "file_path")),
              _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "url")),
              _cursor.getLong(CursorUtil.getColumnIndexOrThrow(_cursor, "duration")),
              _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "resolution")),
              _cursor.getLong(CursorUtil.getColumnIndexOrThrow(_cursor, "size")),
              _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "format")),
              _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "bitrate")),
              _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "fileName")),
              _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "firstFrame")),
              if (_cursor.isNull(_cursorIndexOfCreationDate)) null else _cursor.getLong(_cursorIndexOfCreationDate),
              _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "isSuccess")) != 0))
        }
        _result
      } finally {
        // Runs even when mapping throws, so the statement always goes back to Room's pool.
        _cursor.close()
        _statement.release()
      }
    }
  }

  companion object {
    /**
     * Empty, because no column needs a type converter.
     */
    @JvmStatic
    fun getRequiredConverters(): List<Class<*>> = emptyList()
  }
}
