package videodownloader.videosaver.video.download.downloadsync

/**
 * With enabled true, SyncFile posts progress and completion through NotificationHelper.
 */
data class NotificationConfig(
    val enabled: Boolean,
    val channelName: String,
    val channelDescription: String,
    val importance: Int,
    val showSpeed: Boolean,
    val showSize: Boolean,
    val showTime: Boolean,
    val smallIcon: Int
)
