package videodownloader.videosaver.video.download.ui.main.locked

import android.content.Intent

/**
 * A no-op launch callback: invoking it leaves the Intent unchanged.
 */
private object LockedVideoLaunchCallback : Function1<Intent, Unit> {
    override fun invoke(intent: Intent) {
        // The launched activity needs no extras
    }
}
