/*
 * Maps rows of the downloads table to DownloadModel and back. A status goes in as its enum name
 * and comes out through Status.valueOf. Writes use the writable database and reads use the
 * readable one.
 */
package videodownloader.videosaver.video.download.downloadsync.internal.database

import android.content.ContentValues
import android.database.sqlite.SQLiteOpenHelper
import videodownloader.videosaver.video.download.downloadsync.DownloadModel
import videodownloader.videosaver.video.download.downloadsync.Status

/**
 * Reads and writes the downloads table. Every value goes in as a bound argument.
 */
class DownloadDao(private val helper: SQLiteOpenHelper) {

    fun insert(url: String, path: String, fileName: String, tag: String): Int {
        val values = ContentValues().apply {
            put("url", url)
            put("path", path)
            put("fileName", fileName)
            put("tag", tag)
            // A new row starts QUEUED at progress 0, with total 0 because the size is not yet
            // known.
            put("status", Status.QUEUED.name)
            put("progress", 0)
            put("total", 0L)
        }
        // insertOrThrow throws on failure instead of returning -1. The new row id is narrowed from
        // Long to Int.
        return helper.writableDatabase.insertOrThrow("downloads", null, values).toInt()
    }

    /**
     * The id is bound as text, and the INTEGER column's affinity makes the comparison numeric, so
     * "5" matches 5.
     */
    fun get(id: Int): DownloadModel? = query("SELECT * FROM downloads WHERE id = ?", id.toString()).firstOrNull()

    /**
     * Ordered by id, so the list keeps insertion order.
     */
    fun getAll(): List<DownloadModel> = query("SELECT * FROM downloads ORDER BY id")

    fun setStatus(id: Int, status: Status) {
        helper.writableDatabase.execSQL("UPDATE downloads SET status = ? WHERE id = ?", arrayOf<Any>(status.name, id))
    }

    /**
     * Progress and total change in one statement, so a reader never sees one updated without the
     * other.
     */
    fun setProgress(id: Int, progress: Int, total: Long) {
        helper.writableDatabase.execSQL(
            "UPDATE downloads SET progress = ?, total = ? WHERE id = ?", arrayOf<Any>(progress, total, id)
        )
    }

    /**
     * Rows left running by a process that has ended: nothing fetches them any more.
     */
    fun pauseRunning() {
        helper.writableDatabase.execSQL(
            "UPDATE downloads SET status = ? WHERE status IN (?, ?)",
            arrayOf<Any>(Status.PAUSED.name, Status.QUEUED.name, Status.RUNNING.name)
        )
    }

    fun delete(id: Int) {
        helper.writableDatabase.execSQL("DELETE FROM downloads WHERE id = ?", arrayOf<Any>(id))
    }

    /**
     * How many stored downloads have this file name.
     */
    fun getEntityByPath(fileName: String): Int =
        count("SELECT COUNT(*) FROM downloads WHERE fileName = ?", fileName)

    /**
     * How many downloads are queued or running.
     */
    fun getCountByRun(): Int =
        count("SELECT COUNT(*) FROM downloads WHERE status IN (?, ?)", Status.QUEUED.name, Status.RUNNING.name)

    /**
     * COUNT(*) always yields one row, and the 0 fallback covers an empty cursor.
     */
    private fun count(sql: String, vararg args: String): Int =
        helper.readableDatabase.rawQuery(sql, args).use { if (it.moveToFirst()) it.getInt(0) else 0 }

    /**
     * use closes the cursor even if mapping throws. A status string that is not a Status name
     * makes valueOf throw IllegalArgumentException.
     */
    private fun query(sql: String, vararg args: String): List<DownloadModel> =
        helper.readableDatabase.rawQuery(sql, args).use { cursor ->
            val list = ArrayList<DownloadModel>(cursor.count)
            while (cursor.moveToNext()) {
                list.add(
                    DownloadModel(
                        cursor.getInt(cursor.getColumnIndexOrThrow("id")),
                        cursor.getString(cursor.getColumnIndexOrThrow("url")),
                        cursor.getString(cursor.getColumnIndexOrThrow("path")),
                        cursor.getString(cursor.getColumnIndexOrThrow("fileName")),
                        cursor.getString(cursor.getColumnIndexOrThrow("tag")),
                        Status.valueOf(cursor.getString(cursor.getColumnIndexOrThrow("status"))),
                        cursor.getInt(cursor.getColumnIndexOrThrow("progress")),
                        cursor.getLong(cursor.getColumnIndexOrThrow("total"))
                    )
                )
            }
            list
        }
}
