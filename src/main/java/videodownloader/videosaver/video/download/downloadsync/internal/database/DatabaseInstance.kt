/*
 * Opens downloadsync.db once per process and owns the single DownloadDao used against it. onCreate
 * builds the table the first time the file is opened.
 */
package videodownloader.videosaver.video.download.downloadsync.internal.database

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

/**
 * The download store: one table, downloads, in its own database file.
 */
class DatabaseInstance private constructor(context: Context) :
    SQLiteOpenHelper(context.applicationContext, "downloadsync.db", null, 1) {

    private val dao = DownloadDao(this)

    fun downloadDao(): DownloadDao = dao

    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL(
            "CREATE TABLE downloads (id INTEGER PRIMARY KEY AUTOINCREMENT, url TEXT NOT NULL, " +
                    "path TEXT NOT NULL, fileName TEXT NOT NULL, tag TEXT NOT NULL, status TEXT NOT NULL, " +
                    "progress INTEGER NOT NULL, total INTEGER NOT NULL)"
        )
    }

    /**
     * The version stays 1, so this runs only if the version passed to the constructor is raised.
     */
    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}

    companion object {
        @Volatile
        private var INSTANCE: DatabaseInstance? = null

        fun getInstance(context: Context): DatabaseInstance =
            INSTANCE ?: synchronized(this) {
                INSTANCE ?: DatabaseInstance(context).also { INSTANCE = it }
            }
    }
}
