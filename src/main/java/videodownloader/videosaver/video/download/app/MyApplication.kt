/*
 * Sets up process-wide singletons when the app starts: preferences, the database, a SyncFile with
 * its notification settings, four view models, a global RxJava error handler, background setup of
 * YoutubeDL and FFmpeg, and the theme. The companion object holds these objects. The top-level
 * vals copy them once, when this file's class is first loaded, so they must not be read before
 * onCreate has assigned them, or a lateinit access throws. Setting the toast properties shows a
 * long toast.
 */
package videodownloader.videosaver.video.download.app

import android.annotation.SuppressLint
import android.app.Application
import android.app.NotificationManager
import android.content.Context
import android.util.Log
import android.widget.Toast
import com.yausername.ffmpeg.FFmpeg
import com.yausername.youtubedl_android.YoutubeDL
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.exceptions.UndeliverableException
import io.reactivex.observers.DisposableCompletableObserver
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import videodownloader.videosaver.video.download.R
import videodownloader.videosaver.video.download.base.SharedPreference
import videodownloader.videosaver.video.download.base.changeTheme
import videodownloader.videosaver.video.download.database.AppDatabase
import videodownloader.videosaver.video.download.downloadsync.NotificationConfig
import videodownloader.videosaver.video.download.downloadsync.SyncFile
import videodownloader.videosaver.video.download.viewmodel.DataViewModel
import videodownloader.videosaver.video.download.viewmodel.DownloadViewModel
import videodownloader.videosaver.video.download.viewmodel.SearchViewModel
import videodownloader.videosaver.video.download.viewmodel.TabViewModel

class MyApplication : Application() {

    /**
     * Built in onCreate. The top-level syncFile reaches it by casting the application context.
     */
    lateinit var syncFile: SyncFile

    override fun onCreate() {
        super.onCreate()
        // Companion fields are assigned first, before any other work, so code reading them,
        // including the top-level vals below, finds them set.
        context = applicationContext
        pref.init(applicationContext)
        database = AppDatabase.init(applicationContext)

        syncFile = SyncFile.builder()
            .setNotificationConfig(
                NotificationConfig(
                    true, "channelName", "channelDescription", NotificationManager.IMPORTANCE_DEFAULT,
                    true, true, true, R.drawable.ic_logo_app
                )
            )
            .build(applicationContext)

        downloadModel = DownloadViewModel(this)
        dataModel = DataViewModel(this)
        tabModel = TabViewModel(this)
        searchModel = SearchViewModel(this)

        configureRxJavaErrorHandler()

        // Setting up the libraries runs on an io thread so startup is not blocked. A failure is
        // only logged and the app keeps running, so later YoutubeDL or FFmpeg calls may find the
        // libraries not set up.
        Completable.fromAction { initLibraries() }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : DisposableCompletableObserver() {
                override fun onComplete() {}
                override fun onError(e: Throwable) {
                    Log.e(
                        "Initialize",
                        "failed to initialize youtubedl-android",
                        e
                    )
                }
            })

        changeTheme(getCurrentTheme())
    }

    private fun configureRxJavaErrorHandler() {
        // Replaces RxJava's default, which rethrows errors that cannot be delivered. The handler
        // unwraps UndeliverableException to its cause, drops interruptions silently, such as those
        // from disposed work, and logs every other error.
        RxJavaPlugins.setErrorHandler { e ->
            var error = e
            if (error is UndeliverableException) {
                error = error.cause!!
            }
            if (error is InterruptedException) {
                return@setErrorHandler
            }
            Log.e("Initialize", "Undeliverable exception received, not sure what to do")
        }
    }

    private fun initLibraries() {
        YoutubeDL.getInstance().init(this)
        FFmpeg.getInstance().init(this)
    }

    /**
     * Clears the download tasks through downloadModel when this callback runs.
     */
    override fun onTerminate() {
        super.onTerminate()
        downloadModel.deleteAllTasks()
    }

    companion object {
        @SuppressLint("StaticFieldLeak")
        lateinit var context: Context
        /**
         * Created with the companion, unlike the lateinit fields, but it needs the init call in
         * onCreate before use.
         */
        val pref: SharedPreference = SharedPreference()
        lateinit var database: AppDatabase
        lateinit var downloadModel: DownloadViewModel
        lateinit var tabModel: TabViewModel
        lateinit var dataModel: DataViewModel
        lateinit var searchModel: SearchViewModel
    }
}

/**
 * These hold the objects present at first load. Reassigning a companion field later does not
 * update them.
 */
val sharedPreference: SharedPreference = MyApplication.pref
val database: AppDatabase = MyApplication.database
val downloadModel: DownloadViewModel = MyApplication.downloadModel
val tabModel: TabViewModel = MyApplication.tabModel
val dataModel: DataViewModel = MyApplication.dataModel
val searchModel: SearchViewModel = MyApplication.searchModel

/**
 * The cast holds because context is set to applicationContext, which is this Application instance.
 */
@SuppressLint("StaticFieldLeak")
val syncFile: SyncFile = (getAppContext() as MyApplication).syncFile

fun getAppContext(): Context {
    return MyApplication.context
}

@get:JvmName("appContextProperty")
val appContext: Context get() = getAppContext()


/**
 * Each assignment shows a toast, even when the text is unchanged, and then stores the text.
 * Reading it returns the last text shown.
 */
var showToast = ""
    set(text) {
        Toast.makeText(getAppContext(), text, Toast.LENGTH_LONG).show()
        field = text
    }
/**
 * Works the same as showToast. The setToast functions below assign this property.
 */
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
