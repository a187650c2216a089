/*
 * Room DAO implementation for the RecentUse table. It inserts entries, reads the newest entry or
 * the ten newest, and clears the table. Writes run through CoroutinesRoom.execute inside an
 * explicit transaction, and both reads share query, which maps each cursor row to a RecentUse.
 */
package videodownloader.videosaver.video.download.database

import android.database.Cursor
import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.util.CursorUtil
import androidx.room.util.DBUtil
import androidx.sqlite.db.SupportSQLiteStatement
import videodownloader.videosaver.video.download.database.model.RecentUse

@Suppress("NAME_SHADOWING", "UNCHECKED_CAST", "DEPRECATION")
class CurrentUse_Impl(private val __db: RoomDatabase) : CurrentUse {
  private val __insertionAdapterOfRecentUse: EntityInsertionAdapter<RecentUse> =
      object : EntityInsertionAdapter<RecentUse>(__db) {
    // nullif turns a searchId of 0 into NULL, so SQLite assigns the next rowid. OR REPLACE
    // overwrites a row whose searchId already exists instead of failing.
    override fun createQuery(): String =
        "INSERT OR REPLACE INTO `RecentUse` (`searchId`,`SearchTime`,`Name`,`Links`,`Icon`) VALUES (nullif(?, 0),?,?,?,?)"

    override fun bind(stmt: SupportSQLiteStatement, value: RecentUse) {
      // Values bind in the order of the INSERT column list, and the field icons goes to the column
      // Icon.
      stmt.bindLong(1, value.searchId.toLong())
      stmt.bindString(2, value.searchTime)
      stmt.bindString(3, value.name)
      stmt.bindString(4, value.links)
      stmt.bindString(5, value.icons)
    }
  }

  private val __preparedStmtOfDeleteAll: SharedSQLiteStatement = object : SharedSQLiteStatement(__db) {
    override fun createQuery(): String = "DELETE FROM RecentUse"
  }

  /**
   * Passing true runs the block on Room's transaction dispatcher, and the explicit transaction
   * makes the insert all-or-nothing.
   */
  override suspend fun insert(currentUse: RecentUse) = CoroutinesRoom.execute(__db, true) {
    __db.beginTransaction()
    try {
      __insertionAdapterOfRecentUse.insert(currentUse)
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
    }
  }

  /**
   * The newest entry is the one with the highest searchId; an empty table gives null.
   */
  override suspend fun getLastItem(): RecentUse? =
      query("SELECT * FROM RecentUse ORDER BY searchId DESC LIMIT 1").firstOrNull()

  /**
   * Returns at most ten rows, newest first, or an empty list when the table is empty.
   */
  override suspend fun getListCurrent(): MutableList<RecentUse> =
      query("SELECT * FROM RecentUse ORDER BY searchId DESC LIMIT 10")

  override suspend fun deleteAll() = CoroutinesRoom.execute(__db, true) {
    // The shared statement is acquired here and released in finally, so the next deleteAll can
    // reuse it even after a failure.
    val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteAll.acquire()
    __db.beginTransaction()
    try {
      _stmt.executeUpdateDelete()
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
      __preparedStmtOfDeleteAll.release(_stmt)
    }
  }

  private suspend fun query(_sql: String): MutableList<RecentUse> {
    // Zero arguments, since neither SQL string passed here has a placeholder.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    return CoroutinesRoom.execute(__db, false) {
      val _cursor: Cursor = DBUtil.query(__db, _statement, false, null)
      try {
        val _result: MutableList<RecentUse> = ArrayList(_cursor.count)
        while (_cursor.moveToNext()) {
          // Column indices are looked up by name; a missing column throws
          // IllegalArgumentException, and finally still closes the cursor and releases the
          // statement.
          _result.add(RecentUse(
              _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "searchId")),
              _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "SearchTime")),
              _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "Name")),
              _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "Links")),
              _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "Icon"))))
        }
        _result
      } finally {
        _cursor.close()
        _statement.release()
      }
    }
  }

  companion object {
    /**
     * Room asks for this list, and it is empty because every column is a plain int or string.
     */
    @JvmStatic
    fun getRequiredConverters(): List<Class<*>> = emptyList()
  }
}
