@file:JvmName("SettingManagerKt")

package videodownloader.videosaver.video.download.app

import android.os.Handler
import android.os.Looper

/**
 * Runs content on the main thread after time milliseconds. It cannot be cancelled.
 */
fun delay(time: Long, content: () -> Unit) {
    Handler(Looper.getMainLooper()).postDelayed({
        content()
    }, time)
}
