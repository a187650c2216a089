/*
 * Room DAO implementation for DownloadTask rows, which record a download's file path, URL, size,
 * format, first-frame thumbnail, progress and state flags. Writes go through
 * CoroutinesRoom.execute inside a transaction. One-off UPDATE and DELETE statements are built by
 * statement and run by execute, and every full-row read shares readItems. getIdByPath and
 * getAllItems block the calling thread, and getItem returns LiveData that queries again whenever
 * the DownloadTask table changes.
 */
package videodownloader.videosaver.video.download.database

import android.database.Cursor
import androidx.lifecycle.LiveData
import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.util.CursorUtil
import androidx.room.util.DBUtil
import androidx.sqlite.db.SupportSQLiteStatement
import java.util.concurrent.Callable
import videodownloader.videosaver.video.download.database.model.DownloadTask

@Suppress("NAME_SHADOWING", "UNCHECKED_CAST", "DEPRECATION")
class DownloadTaskDao_Impl(private val __db: RoomDatabase) : DownloadTaskDao {
  private val __insertionAdapterOfDownloadTask: EntityInsertionAdapter<DownloadTask> =
      object : EntityInsertionAdapter<DownloadTask>(__db) {
    // OR ABORT makes an insert with an existing id fail with a constraint exception and roll back.
    // An id of 0 becomes NULL through nullif, so SQLite assigns a new one.
    override fun createQuery(): String =
        "INSERT OR ABORT INTO `DownloadTask` (`id`,`file_path`,`duration`,`url`,`size`,`format`,`fileName`,`firstFrame`,`isSuccess`,`isDownloading`,`progress`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)"

    override fun bind(stmt: SupportSQLiteStatement, value: DownloadTask) {
      stmt.bindLong(1, value.id)
      stmt.bindString(2, value.filePath)
      stmt.bindLong(3, value.duration)
      stmt.bindString(4, value.urlVideo)
      stmt.bindLong(5, value.size)
      stmt.bindString(6, value.format)
      val fileName = value.fileName
      // fileName and firstFrame may be null, so NULL is bound instead of a string.
      if (fileName == null) stmt.bindNull(7) else stmt.bindString(7, fileName)
      val firstFrame = value.firstFrame
      if (firstFrame == null) stmt.bindNull(8) else stmt.bindString(8, firstFrame)
      // Booleans are stored as 1 or 0, and readItems reads them back as value != 0.
      stmt.bindLong(9, if (value.isSuccess) 1L else 0L)
      stmt.bindLong(10, if (value.isDownloading) 1L else 0L)
      stmt.bindLong(11, value.progress.toLong())
    }
  }

  /**
   * deleteItem and deleteItemByPath run the same SQL, each through its own shared statement.
   */
  private val __preparedStmtOfDeleteItem: SharedSQLiteStatement = statement("DELETE FROM DownloadTask WHERE file_path = ?")

  private val __preparedStmtOfDeleteItemByPath: SharedSQLiteStatement = statement("DELETE FROM DownloadTask WHERE file_path = ?")

  /**
   * Changes only the success flag, on every row that has this path.
   */
  private val __preparedStmtOfUpdateSuccess: SharedSQLiteStatement =
      statement("UPDATE DownloadTask SET isSuccess = ? WHERE file_path = ?")

  private val __preparedStmtOfUpdateItem: SharedSQLiteStatement =
      statement("UPDATE DownloadTask SET progress = ?, isSuccess = ? WHERE id = ?")

  private val __preparedStmtOfUpdateByPath: SharedSQLiteStatement =
      statement("UPDATE DownloadTask SET progress = ?, isSuccess = ? WHERE file_path = ?")

  private val __preparedStmtOfDeleteAllItems: SharedSQLiteStatement = statement("DELETE FROM DownloadTask")

  /**
   * Runs on the transaction dispatcher, and the explicit transaction rolls back when OR ABORT
   * rejects the row.
   */
  override suspend fun insertItem(item: DownloadTask) = CoroutinesRoom.execute(__db, true) {
    __db.beginTransaction()
    try {
      __insertionAdapterOfDownloadTask.insert(item)
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
    }
  }

  override fun getIdByPath(path: String): Int {
    // Throws IllegalStateException when called from inside a suspending transaction, where this
    // blocking read could deadlock.
    __db.assertNotSuspendingTransaction()
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire("SELECT id FROM DownloadTask WHERE file_path = ?", 1)
    _statement.bindString(1, path)
    val _cursor: Cursor = DBUtil.query(__db, _statement, false, null)
    try {
      // Returns 0 when no row has this path; when several rows do, the first one returned wins.
      return if (_cursor.moveToFirst()) _cursor.getInt(0) else 0
    } finally {
      _cursor.close()
      _statement.release()
    }
  }

  override fun getItem(id: Long): LiveData<DownloadTask?> =
      __db.invalidationTracker.createLiveData(arrayOf("DownloadTask"), false, Callable<DownloadTask?> {
        // A fresh statement is acquired on each run, and readItems releases it.
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire("SELECT * FROM DownloadTask WHERE id = ?", 1)
        _statement.bindLong(1, id)
        readItems(_statement).firstOrNull()
      })

  override fun getAllItems(): List<DownloadTask> {
    __db.assertNotSuspendingTransaction()
    // Only unfinished tasks, those with isSuccess = 0, are returned.
    return readItems(RoomSQLiteQuery.acquire("SELECT * FROM DownloadTask WHERE isSuccess=0", 0))
  }

  override suspend fun getImageByPath(path: String): String? {
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire("SELECT firstFrame FROM DownloadTask WHERE file_path = ?", 1)
    _statement.bindString(1, path)
    return CoroutinesRoom.execute(__db, false) {
      val _cursor: Cursor = DBUtil.query(__db, _statement, false, null)
      try {
        // Gives null both when no row matches and when that row's firstFrame is NULL.
        if (_cursor.moveToFirst() && !_cursor.isNull(0)) _cursor.getString(0) else null
      } finally {
        _cursor.close()
        _statement.release()
      }
    }
  }

  override suspend fun deleteItem(path: String) = execute(__preparedStmtOfDeleteItem) { it.bindString(1, path) }

  override suspend fun deleteItemByPath(path: String) = execute(__preparedStmtOfDeleteItemByPath) { it.bindString(1, path) }

  override suspend fun updateSuccess(isSuccess: Boolean, filePath: String) = execute(__preparedStmtOfUpdateSuccess) {
    it.bindLong(1, if (isSuccess) 1L else 0L)
    it.bindString(2, filePath)
  }

  /**
   * Binds follow the SQL, not the parameter order: progress first, isSuccess second, id in the
   * WHERE clause.
   */
  override suspend fun updateItem(progress: Int, id: Int, isSuccess: Boolean) = execute(__preparedStmtOfUpdateItem) {
    it.bindLong(1, progress.toLong())
    it.bindLong(2, if (isSuccess) 1L else 0L)
    it.bindLong(3, id.toLong())
  }

  override suspend fun updateByPath(progress: Int, path: String, isSuccess: Boolean) = execute(__preparedStmtOfUpdateByPath) {
    it.bindLong(1, progress.toLong())
    it.bindLong(2, if (isSuccess) 1L else 0L)
    it.bindString(3, path)
  }

  /**
   * The binder is empty because this DELETE has no placeholders.
   */
  override suspend fun deleteAllItems() = execute(__preparedStmtOfDeleteAllItems) {}

  override suspend fun doesItemExist(downloadedFileName: String): Boolean {
    val _statement: RoomSQLiteQuery =
        RoomSQLiteQuery.acquire("SELECT EXISTS(SELECT 1 FROM DownloadTask WHERE fileName = ? )", 1)
    _statement.bindString(1, downloadedFileName)
    return CoroutinesRoom.execute(__db, false) {
      val _cursor: Cursor = DBUtil.query(__db, _statement, false, null)
      try {
        // EXISTS yields exactly one row holding 1 or 0. The match is on the fileName column, not
        // on file_path.
        _cursor.moveToFirst() && _cursor.getInt(0) != 0
      } finally {
        _cursor.close()
        _statement.release()
      }
    }
  }

  /**
   * SharedSQLiteStatement compiles the SQL on its first acquire and hands that compiled statement
   * out again while it is free. Keeping one field per SQL string therefore keeps each statement
   * cached.
   */
  private fun statement(_sql: String): SharedSQLiteStatement = object : SharedSQLiteStatement(__db) {
    override fun createQuery(): String = _sql
  }

  /**
   * Binds the arguments and runs one UPDATE or DELETE in a transaction, as Room does for a
   * @Query that writes.
   */
  private suspend fun execute(shared: SharedSQLiteStatement, bindArgs: (SupportSQLiteStatement) -> Unit) =
      CoroutinesRoom.execute(__db, true) {
    // Arguments are bound before the transaction begins. Release in finally returns the statement
    // for reuse even when the update throws.
    val _stmt: SupportSQLiteStatement = shared.acquire()
    bindArgs(_stmt)
    __db.beginTransaction()
    try {
      _stmt.executeUpdateDelete()
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
      shared.release(_stmt)
    }
  }

  /**
   * Used by getItem and getAllItems. The cursor is closed and the statement released even when a
   * column lookup throws.
   */
  private fun readItems(_statement: RoomSQLiteQuery): List<DownloadTask> {
    val _cursor: Cursor = DBUtil.query(__db, _statement, false, null)
    try {
      val _result: MutableList<DownloadTask> = ArrayList(_cursor.count)
      while (_cursor.moveToNext()) {
        // getString returns null for a NULL fileName or firstFrame, which matches the nullable
        // binds in the insert adapter.
        _result.add(DownloadTask(
            _cursor.getLong(CursorUtil.getColumnIndexOrThrow(_cursor, "id")),
            _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "file_path")),
            _cursor.getLong(CursorUtil.getColumnIndexOrThrow(_cursor, "duration")),
            _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "url")),
            _cursor.getLong(CursorUtil.getColumnIndexOrThrow(_cursor, "size")),
            _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "format")),
            _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "fileName")),
            _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "firstFrame")),
            _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "isSuccess")) != 0,
            _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "isDownloading")) != 0,
            _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "progress"))))
      }
      return _result
    } finally {
      _cursor.close()
      _statement.release()
    }
  }

  companion object {
    /**
     * Empty because every column maps to a long, an int or a string.
     */
    @JvmStatic
    fun getRequiredConverters(): List<Class<*>> = emptyList()
  }
}
