/*
 * Binds the locked-video screen's view binding by inflating ActivityLockedVideoBinding from a
 * LayoutInflater, passed around as a plain function value.
 */
package videodownloader.videosaver.video.download.ui.main.locked

import android.view.LayoutInflater
import videodownloader.videosaver.video.download.databinding.ActivityLockedVideoBinding

private object LockedVideoBindingInflater :
    Function1<LayoutInflater, ActivityLockedVideoBinding> {
    override fun invoke(inflater: LayoutInflater): ActivityLockedVideoBinding =
        ActivityLockedVideoBinding.inflate(inflater)
}
