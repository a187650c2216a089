package videodownloader.videosaver.video.download.downloadsync

/**
 * One download as SyncFile stores it. The file is File(path, fileName); progress runs 0 to 100 and
 * reaches 100 only with SUCCESS; total is the size in bytes, 0 while the server has not told it.
 */
data class DownloadModel(
    val id: Int,
    val url: String,
    val path: String,
    val fileName: String,
    val tag: String,
    val status: Status,
    val progress: Int,
    val total: Long
)
