/*
 * When invoked, deletes the videos selected on the locked screen and hands the follow-up to
 * LockedVideoDeleteCallback.
 */
package videodownloader.videosaver.video.download.ui.main.locked

class LockedVideoDeleteAction(val activity: LockedVideoActivity) : () -> Unit {
    override fun invoke() {
        // Passes the live selection list, which the callback clears after deletion.
        activity.deleteFiles(activity.listSelectedVideo, LockedVideoDeleteCallback(activity))
    }
}
