/*
 * Keeps one shared Room database over the four entity tables and hands out its four DAOs. Callers
 * go through init, which builds the database on first use and then returns the same instance every
 * time after. The abstract DAO getters are filled in by the implementing subclass.
 */
package videodownloader.videosaver.video.download.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import videodownloader.videosaver.video.download.database.model.DownloadTask
import videodownloader.videosaver.video.download.database.model.RecentUse
import videodownloader.videosaver.video.download.database.model.TabModel
import videodownloader.videosaver.video.download.database.model.VideoModel

@Database(
    entities = [RecentUse::class, TabModel::class , VideoModel::class , DownloadTask::class],
    version = 1
)
abstract class AppDatabase : RoomDatabase() {
    abstract fun currentUser() : CurrentUse
    abstract fun tabDao() : TabDao
    abstract fun videoDao() : VideoDao
    abstract fun downloadTask() : DownloadTaskDao

    companion object {

        /**
         * Volatile makes a write by one thread visible to the unlocked null check in other
         * threads.
         */
        @Volatile
        private var INSTANCE: AppDatabase? = null

        fun init(context : Context): AppDatabase{

            // Checked again inside the lock, so two threads that both see null build the database
            // only once.
            if(INSTANCE == null) {
                synchronized(this) {
                    if (INSTANCE == null) {
                        INSTANCE = buildDatabase(context)
                    }
                }
            }
            return INSTANCE!!
        }

        private fun buildDatabase(context: Context) : AppDatabase {
            // The database keeps the application context rather than the caller's, so a
            // short-lived caller is not held in memory.
            val applicationContext = context.applicationContext
            return Room
                .databaseBuilder(applicationContext, AppDatabase::class.java ,"VideoDownloaderASY085")
                .build()
        }
    }



}
