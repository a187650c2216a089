/*
 * Settings-screen actions that send the user to the app's store page, plus a main-thread delay
 * helper that Extensions' delays forwards to.
 */
package videodownloader.videosaver.video.download.app

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.view.View
import videodownloader.videosaver.video.download.R
import videodownloader.videosaver.video.download.base.gone
import videodownloader.videosaver.video.download.dialog.RatingDialog

/**
 * Share and rate actions of the settings screen. Both use the app's store page, built from the
 * package name.
 */
object SettingManager {

    /**
     * The link is built from packageName on each call, so a build with another application id
     * links to its own page.
     */
    private fun storeLink(activity: Activity) =
        "https://play.google.com/store/apps/details?id=${activity.packageName}"

    /**
     * Opens the system share chooser with the store link as plain text.
     */
    fun onShare(activity: Activity) {
        val intent = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name))
            putExtra(Intent.EXTRA_TEXT, storeLink(activity))
        }
        activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.share)))
    }

    /**
     * Shows the rating dialog. Rating is remembered, so SystemUtil.isRated turns true, hides
     * view (the rate row) and opens the store page; with no app to open it, nothing opens.
     */
    fun onRateUs(activity: Activity, view: View) {
        RatingDialog(activity) {
            // This is the flag that SystemUtil.isRated reads, and it is written before the row is
            // hidden and the store page opened.
            sharedPreference.putBoolean(Key.IS_RATED, true)
            view.gone()
            // runCatching swallows the failure when no activity can handle the view intent. The
            // rating flag stays saved and the row stays hidden.
            runCatching {
                activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(storeLink(activity))))
            }
        }.show()
    }
}

/**
 * Runs content on the main thread after time milliseconds. It cannot be cancelled.
 */
fun delay(time: Long, content: () -> Unit) {
    // The main looper makes content run on the UI thread even when delay is called from a
    // background thread. The Handler is not kept, so the callback cannot be removed later.
    Handler(Looper.getMainLooper()).postDelayed({
        content()
    }, time)
}
