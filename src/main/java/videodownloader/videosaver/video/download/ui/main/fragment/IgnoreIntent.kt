/*
 * Defines an Intent handler lambda that ignores its argument and does nothing.
 */
package videodownloader.videosaver.video.download.ui.main.fragment

import android.content.Intent

val IgnoreIntent = { intent:Intent ->
}
