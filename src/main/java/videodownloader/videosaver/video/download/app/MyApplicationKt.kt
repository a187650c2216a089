@file:JvmName("MyApplicationKt")

package videodownloader.videosaver.video.download.app

import android.annotation.SuppressLint
import android.content.Context
import android.widget.Toast
import videodownloader.videosaver.video.download.base.SharedPreference
import videodownloader.videosaver.video.download.database.AppDatabase
import videodownloader.videosaver.video.download.downloadsync.SyncFile
import videodownloader.videosaver.video.download.viewmodel.DataViewModel
import videodownloader.videosaver.video.download.viewmodel.DownloadViewModel
import videodownloader.videosaver.video.download.viewmodel.SearchViewModel
import videodownloader.videosaver.video.download.viewmodel.TabViewModel

/**
 * These are read once, when this file's class is first loaded, and all load together. Touching any
 * one before MyApplication.onCreate has assigned every companion field throws
 * UninitializedPropertyAccessException.
 */
val sharedPreference: SharedPreference = MyApplication.pref
val database: AppDatabase = MyApplication.database
val downloadModel: DownloadViewModel = MyApplication.downloadModel
val tabModel: TabViewModel = MyApplication.tabModel
val dataModel: DataViewModel = MyApplication.dataMode
val searchModel: SearchViewModel = MyApplication.searchModel

@SuppressLint("StaticFieldLeak")
val syncFile: SyncFile = (getAppContext() as MyApplication).syncFile

fun getAppContext(): Context {
    return MyApplication.context
}

@get:JvmName("appContextProperty")
val appContext: Context get() = getAppContext()


/**
 * Every assignment shows a long Toast, even for repeated text. Call it from a thread with a
 * Looper.
 */
var showToast = ""
    set(text) {
        Toast.makeText(getAppContext(), text, Toast.LENGTH_LONG).show()
        field = text
    }
var toast = ""
    set(text) {
        Toast.makeText(getAppContext(), text, Toast.LENGTH_LONG).show()
        field = text
    }

/**
 * Function forms of the toast setter: setToast(text) and text.setToast().
 */
@JvmName("setToastText")
fun setToast(text: String) { toast = text }

@JvmName("setToastOf")
fun String.setToast() { toast = this }
