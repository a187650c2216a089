package videodownloader.videosaver.video.download.ui.main.fragment

/**
 * Each invocation sets firstShow to 0, so repeated calls change nothing further.
 */
class ClearFirstShowCallback(private val fragment: HomeFragment2) : () -> Unit {
    override fun invoke() {
        fragment.firstShow = 0
    }
}
