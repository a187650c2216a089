package videodownloader.videosaver.video.download.ui.main.locked

import videodownloader.videosaver.video.download.R
import videodownloader.videosaver.video.download.base.visible
import videodownloader.videosaver.video.download.base.gone

/**
 * Runs after the selected files are deleted. It reloads the private list and resets the selection
 * display.
 */
class LockedVideoOnClick9Callback(private val activity: LockedVideoActivity) : (Int) -> Unit {
    override fun invoke(i: Int) {
        activity.QueryAllPrivateVideo().execute()
        activity.listSelectedVideo.clear()
        // The list was cleared just above, so this reads the selected label followed by 0.
        activity.binding.tvCountSize.text = "${activity.getString(R.string.selected)} " + activity.listSelectedVideo.size
        activity.getTotalSize(activity.listSelectedVideo)
        activity.listSelectedVideo.clear()
        if (activity.listSelectedVideo.size != 0) activity.binding.layoutSelector.visible() else activity.binding.layoutSelector.gone()
    }
}
