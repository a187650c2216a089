/*
 * Ignores its Int argument. The reload starts before closeSelection, and the selector layout is
 * hidden last.
 */
package videodownloader.videosaver.video.download.ui.main.locked

import videodownloader.videosaver.video.download.base.gone

/**
 * Runs after the selected files are deleted. It reloads the private list and closes the selection.
 */
class LockedVideoDeleteCallback(private val activity: LockedVideoActivity) : (Int) -> Unit {
    override fun invoke(i: Int) {
        activity.QueryAllPrivateVideo().execute()
        activity.closeSelection()
        activity.binding.layoutSelector.gone()
    }
}
