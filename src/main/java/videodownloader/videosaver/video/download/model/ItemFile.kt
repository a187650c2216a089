/*
 * Parcelable record of one file entry: the File, a selection flag, two Bitmaps, text fields and a
 * Long size.
 */
package videodownloader.videosaver.video.download.model

import android.graphics.Bitmap
import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.io.File

/**
 * Parcelize writes every constructor property into the Parcel, including both Bitmaps and the
 * File.
 */
@Parcelize
data class ItemFile(
    var id: Int=0,
    var file: File?=null,
    var isSelected: Boolean = false,
    var timeLong: String="",
    var image: Bitmap? = null,
    var fileName: String="",
    var firstFrame: Bitmap? = null,
    var resolution: String = "",
    var filePath: String = "",
    var createTime: String = "",
    var fileSize: Long = 0,
    ) : Parcelable
