/*
 * Generic event callbacks with empty default bodies, so an implementer overrides only the events
 * it handles.
 */
package videodownloader.videosaver.video.download.dialog

interface EventHandler {
    fun <T> onPlay(data: T) {}
    fun <T> onPause(data: T) {}
    fun <T> onConfirm(data: T) {}
    fun <T>onDownload(data :T) {}
    fun <T> onCancel(data: T) {}
    fun <T>onResume(data: T) {}
    fun <T>onDelete(data : T) {}
    fun <T>onSelect(data :T) {}
    fun <T>onShare(data :T) {}
    fun <T>onRetry(data :T) {}
    /**
     * Unlike the others, this takes the new name as a String rather than a generic payload.
     */
    fun <T> onRename(newName:String) {}
}
