/*
 * Wraps an (Int) -> Unit lambda so each invoke forwards its argument unchanged.
 */
package videodownloader.videosaver.video.download.ui.main.locked

class LockedVideoRenameCallback(private val callback: (Int) -> Unit) : (Int) -> Unit {
    override fun invoke(i: Int) {
        callback(i)
    }
}
