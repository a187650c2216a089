/*
 * Holds a private Intent callback whose invoke ignores its argument and does nothing.
 */
package videodownloader.videosaver.video.download.ui.main.fragment

import android.content.Intent

private object HomeLaunchIntentNoop : (Intent) -> Unit { override fun invoke(p1: Intent) {} }
