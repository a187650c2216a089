@file:JvmName("ModifyPinActivityKt")

package videodownloader.videosaver.video.download.ui.main.locked

import androidx.lifecycle.MutableLiveData

/**
 * A global flag. ModifyPinActivity finishes when it turns true, then resets it.
 */
val isSetUpNewPin = MutableLiveData(false)
