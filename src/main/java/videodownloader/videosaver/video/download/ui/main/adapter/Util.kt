/*
 * Formats byte counts through formatSize. The Int overload widens its value to Long first, so both
 * overloads give the same text.
 */
package videodownloader.videosaver.video.download.ui.main.adapter

import videodownloader.videosaver.video.download.utils.formatSize

/**
 * Size text for a download row: FilesAdapter shows two of these as "done/total".
 */
object Util {
    fun getTotalLengthText(bytes: Long): String = formatSize(bytes)

    fun getTotalLengthText(bytes: Int): String = formatSize(bytes.toLong())
}
