/*
 * Parcelable record pairing id and icons Ints with title and linkUrl strings.
 */
package videodownloader.videosaver.video.download.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class MenuHome(
    var id: Int=0,
    var icons: Int=0,
    var title: String="",
    var linkUrl: String=""
): Parcelable
