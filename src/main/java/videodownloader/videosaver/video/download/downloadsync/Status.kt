/*
 * Lifecycle states of a download. Stored rows hold these names, so renaming a value breaks
 * existing rows.
 */
package videodownloader.videosaver.video.download.downloadsync

/**
 * QUEUED and RUNNING are the running states; the store keeps each value by its name.
 */
enum class Status {
    QUEUED,
    RUNNING,
    PAUSED,
    CANCELLED,
    FAILED,
    SUCCESS
}
