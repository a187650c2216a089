/*
 * Sorts files newest first by comparing last-modified times in reverse; both arguments must be
 * non-null.
 */
package videodownloader.videosaver.video.download.ui.main.locked

import java.io.File

class LockedVideoFileComparator :
    java.util.Comparator<File?> {

    override fun compare(o1: File?, o2: File?): Int {
        return compareValues(o2!!.lastModified(), o1!!.lastModified())
    }
}
