/*
 * Room DAO implementation for tabs kept in the TabScreen table, each with a FragmentTag, a
 * snapshot image, a fragment name, a last URL and a title. Inserts replace rows by tabId, the two
 * updates change either image, URL, title and tag or only title and tag, and delete goes by tabId.
 * Reads share query, which turns the stored enum name back into a FragmentTag. getNextId proposes
 * the id after the highest stored one.
 */
package videodownloader.videosaver.video.download.database

import android.database.Cursor
import androidx.room.CoroutinesRoom
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.util.CursorUtil
import androidx.room.util.DBUtil
import androidx.sqlite.db.SupportSQLiteStatement
import videodownloader.videosaver.video.download.database.model.FragmentTag
import videodownloader.videosaver.video.download.database.model.TabModel

@Suppress("NAME_SHADOWING", "UNCHECKED_CAST", "DEPRECATION")
class TabDao_Impl(private val __db: RoomDatabase) : TabDao {
  private val __insertionAdapterOfTabModel: EntityInsertionAdapter<TabModel> =
      object : EntityInsertionAdapter<TabModel>(__db) {
    // A tabId of 0 lets SQLite assign one. An existing tabId makes OR REPLACE delete that row and
    // insert the new one in its place.
    override fun createQuery(): String =
        "INSERT OR REPLACE INTO `TabScreen` (`tabId`,`TagName`,`Image`,`FragmentName`,`LastUrl`,`Title`) VALUES (nullif(?, 0),?,?,?,?,?)"

    override fun bind(stmt: SupportSQLiteStatement, value: TabModel) {
      stmt.bindLong(1, value.tabId.toLong())
      // The tag is stored by its enum name and read back with valueOf, so a stored name must still
      // match a FragmentTag constant.
      stmt.bindString(2, value.tagType.name)
      stmt.bindString(3, value.image)
      // The field tabTag is stored in the column FragmentName.
      stmt.bindString(4, value.tabTag)
      stmt.bindString(5, value.lastUrl)
      stmt.bindString(6, value.title)
    }
  }

  private val __deletionAdapterOfTabModel: EntityDeletionOrUpdateAdapter<TabModel> =
      object : EntityDeletionOrUpdateAdapter<TabModel>(__db) {
    // Deletion uses only tabId; the other fields of the passed TabModel play no part.
    override fun createQuery(): String = "DELETE FROM `TabScreen` WHERE `tabId` = ?"

    override fun bind(stmt: SupportSQLiteStatement, value: TabModel) {
      stmt.bindLong(1, value.tabId.toLong())
    }
  }

  /**
   * Leaves FragmentName unchanged. A tabId with no row updates nothing and raises no error.
   */
  private val __preparedStmtOfUpdate: SharedSQLiteStatement = object : SharedSQLiteStatement(__db) {
    override fun createQuery(): String =
        "UPDATE TabScreen SET  Image = ?, LastUrl = ?, Title = ? , TagName = ? WHERE tabId = ?"
  }

  private val __preparedStmtOfUpdateType: SharedSQLiteStatement = object : SharedSQLiteStatement(__db) {
    // Changes only Title and TagName, and keeps the image, URL and fragment name.
    override fun createQuery(): String = "UPDATE TabScreen SET Title = ? , TagName = ? WHERE tabId = ?"
  }

  /**
   * Runs the same lookup as findTabById; either gives null when no tab has this id.
   */
  override suspend fun getItem(tabId: Int): TabModel? =
      query("SELECT * FROM TabScreen WHERE tabId= ?", tabId).firstOrNull()

  override suspend fun findTabById(tabId: Int): TabModel? =
      query("SELECT * FROM TabScreen where tabId = ?", tabId).firstOrNull()

  /**
   * null means no argument is bound, since this SQL has no placeholder.
   */
  override suspend fun getAllItems(): List<TabModel> = query("SELECT * FROM TabScreen", null)

  override suspend fun getNextId(): Int {
    // Gaps are not filled: stored ids 1, 2 and 5 give 6.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire("SELECT MAX(tabId) + 1 FROM TabScreen", 0)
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

  override suspend fun insert(tab: TabModel) = CoroutinesRoom.execute(__db, true) {
    __db.beginTransaction()
    try {
      __insertionAdapterOfTabModel.insert(tab)
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
    }
  }

  override suspend fun update(tabId: Int, image: String, lastUrl: String, title: String, tagType: FragmentTag) =
      CoroutinesRoom.execute(__db, true) {
    // Binds follow the SET list (image, lastUrl, title, tag name), then tabId for the WHERE
    // clause.
    val _stmt: SupportSQLiteStatement = __preparedStmtOfUpdate.acquire()
    _stmt.bindString(1, image)
    _stmt.bindString(2, lastUrl)
    _stmt.bindString(3, title)
    _stmt.bindString(4, tagType.name)
    _stmt.bindLong(5, tabId.toLong())
    __db.beginTransaction()
    try {
      _stmt.executeUpdateDelete()
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
      __preparedStmtOfUpdate.release(_stmt)
    }
  }

  override suspend fun updateType(tabId: Int, title: String, tagType: FragmentTag) = CoroutinesRoom.execute(__db, true) {
    val _stmt: SupportSQLiteStatement = __preparedStmtOfUpdateType.acquire()
    _stmt.bindString(1, title)
    _stmt.bindString(2, tagType.name)
    _stmt.bindLong(3, tabId.toLong())
    __db.beginTransaction()
    try {
      _stmt.executeUpdateDelete()
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
      __preparedStmtOfUpdateType.release(_stmt)
    }
  }

  override suspend fun delete(tab: TabModel) = CoroutinesRoom.execute(__db, true) {
    __db.beginTransaction()
    try {
      // handle runs the DELETE for this tab's id; a tab that is not stored deletes nothing.
      __deletionAdapterOfTabModel.handle(tab)
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
    }
  }

  private suspend fun query(_sql: String, tabId: Int?): List<TabModel> {
    // The argument count must match the SQL: 1 when a tabId is given, 0 otherwise.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, if (tabId == null) 0 else 1)
    if (tabId != null) {
      _statement.bindLong(1, tabId.toLong())
    }
    return CoroutinesRoom.execute(__db, false) {
      val _cursor: Cursor = DBUtil.query(__db, _statement, false, null)
      try {
        val _result: MutableList<TabModel> = ArrayList(_cursor.count)
        while (_cursor.moveToNext()) {
          _result.add(TabModel(
              _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "tabId")),
              FragmentTag.valueOf(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "TagName"))),
              _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "Image")),
              _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "FragmentName")),
              _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "LastUrl")),
              _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "Title"))))
        }
        _result
      } finally {
        _cursor.close()
        _statement.release()
      }
    }
  }

  companion object {
    @JvmStatic
    fun getRequiredConverters(): List<Class<*>> = emptyList()
  }
}
