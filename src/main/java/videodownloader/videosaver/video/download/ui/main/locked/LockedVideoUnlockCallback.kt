/*
 * Invoked once per unlocked video. Every call reloads both the main and the private video lists,
 * not only the last call.
 */
package videodownloader.videosaver.video.download.ui.main.locked

import kotlin.jvm.internal.Ref
import videodownloader.videosaver.video.download.base.gone
import videodownloader.videosaver.video.download.ui.main.MainActivity

/**
 * The counter is shared by reference, so each call adds one to a total the caller can also read.
 */
class LockedVideoUnlockCallback(private val count: Ref.IntRef, private val activity: LockedVideoActivity) : (Int) -> Unit {
    override fun invoke(i: Int) {
        count.element++
        MainActivity.Companion.QueryAllVideo(activity).execute()
        activity.QueryAllPrivateVideo().execute()
        // Only after every selected video is counted is the selection closed and the selector
        // hidden.
        if (count.element >= activity.listSelectedVideo.size) {
            activity.closeSelection()
            activity.binding.layoutSelector.gone()
        }
    }
}
