package videodownloader.videosaver.video.download.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * No defaults, so every field must be given. Since active is part of equality, toggling it makes
 * otherwise identical entries unequal.
 */
@Parcelize
data class LanguageModel(
    var name: String,
    var code: String,
    var active:Boolean
): Parcelable
