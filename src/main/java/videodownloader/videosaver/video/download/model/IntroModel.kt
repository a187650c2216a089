/*
 * Parcelable record of three Int values, so it can travel in Bundles.
 */
package videodownloader.videosaver.video.download.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * title and content default to -1, image to 0.
 */
@Parcelize
data class IntroModel(
    var title: Int=-1,
    var content: Int=-1,
    var image: Int=0,
) : Parcelable
