/*
 * Item action callbacks (rename, delete, share, lock, unlock), each with an empty default body.
 */
package videodownloader.videosaver.video.download.dialog

interface OnModifyListener {
    fun onRename() {}
    fun onDelete() {}
    fun onShare() {}
    fun onLock() {}
    fun onUnlock() {}
}
