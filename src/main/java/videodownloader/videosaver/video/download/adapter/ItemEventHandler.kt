/*
 * Generic callbacks that an adapter row raises for item actions such as delete, rename, pause,
 * share or play. Each one receives the row's item and an optional extra value, and the caller
 * fixes both types at the call site.
 */
package videodownloader.videosaver.video.download.adapter

/**
 * Every method has an empty default body, so implementers override only the events they handle. In
 * onRename, T appears in no parameter, so callers must name it explicitly.
 */
interface ItemEventHandler {
    fun <T, T1> onDelete(data: T, extra: T1? = null) {}
    /**
     * newName takes the place of data here, so the item itself is not passed to the handler.
     */
    fun <T, T1> onRename(newName: String, extra: T1? = null) {}
    fun <T, T1> onCancel(data: T, extra: T1? = null) {}
    fun <T, T1> onDownload(data: T, extra: T1? = null) {}
    fun <T, T1> onRetry(data: T, extra: T1? = null) {}
    fun <T, T1> onPause(data: T, extra: T1? = null) {}
    fun <T, T1> onShare(data: T, extra: T1? = null) {}
    fun <T, T1> onConfirm(data: T, extra: T1? = null) {}
    fun <T, T1> onLock(data: T, extra: T1? = null) {}
    fun <T, T1> onPlay(data: T, extra: T1? = null) {}
}
