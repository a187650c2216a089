/*
 * Maps a URL to a site label and provides a ViewModel that downloads videos, reads their metadata
 * and parses post pages. Downloads go either to the system DownloadManager or are streamed from an
 * HTTP response into a per-id cache folder. Metadata is read with FFmpegMediaMetadataRetriever on
 * the IO dispatcher. It is returned through MediaMetadataCallback or as a filled ItemFile, with -1
 * marking values that could not be read. Page parsing fetches HTML with OkHttp and uses regular
 * expressions to pull out title, description, video and image fields. Database writes run as
 * viewModelScope jobs, and queryAllData publishes the stored videos in listVideoData.
 */
package videodownloader.videosaver.video.download.viewmodel

import android.annotation.SuppressLint
import android.app.Application
import android.app.DownloadManager
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Environment
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLDecoder
import java.util.regex.Pattern
import kotlin.math.abs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import videodownloader.videosaver.video.download.app.MyApplication
import videodownloader.videosaver.video.download.app.database
import videodownloader.videosaver.video.download.app.getCurrentKeyDownLoad
import videodownloader.videosaver.video.download.database.model.VideoModel
import videodownloader.videosaver.video.download.downloadsync.DownloadModel
import videodownloader.videosaver.video.download.model.ItemFile
import videodownloader.videosaver.video.download.web.VideoSource
import wseemann.media.FFmpegMediaMetadataRetriever

/**
 * Checks for substrings anywhere in the URL, in the order listed, and returns the first match's
 * enum name, e.g. "TikTok". A URL containing both tiktok.com and facebook.com gives TikTok, and
 * "printer" matches anywhere in the host or path. Both facebook.com and fbcdn give "Facebook".
 * Anything unmatched falls through to getCurrentKeyDownLoad().
 */
suspend fun getUrlType(url: String): String? {
    return when {
        url.contains("tiktok.com") -> {
            UrlType.TikTok.toString()
        }

        url.contains("facebook.com") -> {
            UrlType.Facebook.toString()
        }

        url.contains("dailymotion.com") -> {
            UrlType.DailyMotion.toString()
        }

        url.contains("fbcdn") -> {
            UrlType.Facebook.toString()
        }

        url.contains("vimeo.com") -> {
            UrlType.Vimeo.toString()
        }

        url.contains("printer") -> {
            UrlType.Printers.toString()
        }

        url.contains("instagram.com") -> {
            UrlType.Instagram.toString()
        }

        url.contains("pexels.com") -> {
            UrlType.Pexels.toString()
        }

        url.contains("twitter.com") -> {
            UrlType.Twitter.toString()
        }

        else -> {
            getCurrentKeyDownLoad()
        }
    }
}

/**
 * Sites that getUrlType names; its toString() is the prefix of a suggested file name.
 */
enum class UrlType {
    TikTok,
    Facebook,
    DailyMotion,
    Vimeo,
    Printers,
    Instagram,
    Pexels,
    Twitter
}

class DownloadViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * No method in this class writes these two; they start as null and false.
     */
    val showBottomSheetInfo = MutableLiveData<VideoSource?>(null)
    val isShowBottomSheet = MutableLiveData(false)

    /**
     * Has no value until queryAllData posts the DAO result.
     */
    val listVideoData = MutableLiveData<List<VideoModel>>()

    /**
     * Integer division splits the value into seconds, minutes and hours; hours are taken modulo
     * 24, so 25 hours shows as 01. Example: 3,725,000 ms is 3725 s, giving second 5, minute 2,
     * hour 1 and "01:02:05"; 59,000 ms has hour 0 and gives "00:59". DefaultLocale is suppressed
     * because String.format uses the device locale.
     */
    @SuppressLint("DefaultLocale")
    fun convertMillieToHhMmSs(millis: Long): String {
        val second = (millis / 1000) % 60
        val minute = ((millis / 1000) / 60) % 60
        val hour = ((millis / 1000) / 3600) % 24

        return if (hour > 0) {
            String.format("%02d:%02d:%02d", hour, minute, second)
        } else {
            String.format("%02d:%02d", minute, second)
        }
    }

    /**
     * Returns before the insert runs, and the job is cancelled with viewModelScope when the
     * ViewModel is cleared; the two delete methods below behave the same way.
     */
    fun addVideoModel(model: VideoModel) {
        viewModelScope.launch {
            database.videoDao().insert(model)
        }
    }

    fun deleteAllTasks() {
        viewModelScope.launch {
            MyApplication.database.downloadTask().deleteAllItems()
        }
    }

    fun deleteByPath(downloadItem: DownloadModel) {
        viewModelScope.launch {
            // The DAO's path argument receives the model's id converted to a string.
            database.downloadTask().deleteItemByPath(downloadItem.id.toString())
        }
    }

    /**
     * Returns the first quoted value after hd_src: in the page, URL-decoded as UTF-8. The lazy
     * group stops at the next double quote, so hd_src:"a%2Fb" yields "a/b". Returns null when the
     * key is absent.
     */
    private fun extractHdUrl(responseBody: String): String? {
        val patternHdUrl = Pattern.compile("(hd_src):\"(.*?)\"")
        val matcherHdUrl = patternHdUrl.matcher(responseBody)
        return if (matcherHdUrl.find()) {
            val hdUrl = matcherHdUrl.group(2)
            hdUrl?.let { URLDecoder.decode(it, "UTF-8") }
        } else {
            null
        }
    }

    /**
     * Matches only the exact form <meta property="..." content="..." /> with single spaces and a
     * self-closing tag, so other attribute orders or spacing are not found. The property is
     * inserted into the regex unescaped, so it must not contain regex metacharacters; names like
     * og:title are fine. Only the first match is used.
     */
    private fun extractMetaTagContent(responseBody: String, property: String): String? {
        val patternProperty =
            Pattern.compile("<meta property=\"$property\" content=\"(.*?)\" />")
        val matcherProperty = patternProperty.matcher(responseBody)
        return if (matcherProperty.find()) {
            // Only the &amp; entity is unescaped here; the value is not URL-decoded, unlike in
            // extractVideoUrl.
            matcherProperty.group(1)?.replace("&amp;", "&")
        } else {
            null
        }
    }

    /**
     * Finds the first img tag whose attributes are exactly that class followed by src. It then
     * restores &amp; and URL-decodes the src value.
     */
    private fun extractThumbnailUrl(responseBody: String): String? {
        val patternThumbnail = Pattern.compile("<img class=\"_3chq\" src=\"(.*?)\" />")
        val matcherThumbnail = patternThumbnail.matcher(responseBody)
        return if (matcherThumbnail.find()) {
            URLDecoder.decode(matcherThumbnail.group(1)?.replace("&amp;", "&"), "UTF-8")
        } else {
            null
        }
    }

    /**
     * Uses the same pattern as extractMetaTagContent; the only difference is the URL decoding of
     * the captured value.
     */
    private fun extractVideoUrl(responseBody: String, property: String): String? {
        val patternVideo =
            Pattern.compile("<meta property=\"$property\" content=\"(.*?)\" />")
        val matcherVideo = patternVideo.matcher(responseBody)
        return if (matcherVideo.find()) {
            // URLDecoder also turns '+' into a space. This decoding happens after &amp; has been
            // restored to &.
            URLDecoder.decode(matcherVideo.group(1)?.replace("&amp;", "&"), "UTF-8")
        } else {
            null
        }
    }

    /**
     * Downloads a video into the cache directory, inside
     * *a directory specific to the provided item ID*.
     *
     * This function **overwrites** an existing file with the same name in the item's directory.
     *
     * @param context The application context, used to access the cache directory.
     * @param videoUrl The URL of the video to download.
     * @param imageUrl The URL of the image (not downloaded).
     * @param id An integer identifying the item (used to create a unique subdirectory).
     * @param videoType The file extension to use for the video (e.g., "mp4", "mov").
     * @param imageType The file extension of the image (not used).
     *
     * @return The absolute path to the saved video file, or null on error.
     */
    fun saveMediaToCache(
        context: Context,
        videoUrl: String,
        imageUrl: String,
        id: Int,
        videoType: String,
        imageType: String
    ): String? {
        // Each id gets its own folder under cacheDir/videos; for example, id 7 with videoType mp4
        // is saved at cacheDir/videos/7/video_7.mp4.
        val cacheDirectory = File(context.cacheDir, "videos/$id")
        if (!cacheDirectory.exists()) {
            cacheDirectory.mkdirs()
        }

        val videoFilename = "video_$id.$videoType"

        val videoFile = File(cacheDirectory, videoFilename)

        // Download video and save to cache
        var inputStream: InputStream? = null
        var outputStream: FileOutputStream? = null
        try {
            // HttpURLConnection blocks the caller's thread, and Android rejects network calls on
            // the main thread, so call this from a background thread.
            val url = URL(videoUrl)
            val connection = url.openConnection() as HttpURLConnection
            connection.requestMethod = "GET"
            connection.connect()
            Log.d("TAG", "saveMediaToCache: "+connection.responseCode)
            // Only status 200 is accepted. Any other code, including other 2xx codes such as 206,
            // returns null before the file is opened, so an existing file stays untouched.
            if (connection.responseCode != HttpURLConnection.HTTP_OK) {
                return null // Handle HTTP error
            }

            inputStream = connection.inputStream
            outputStream = FileOutputStream(videoFile)

            val buffer = ByteArray(1024)
            var bytesRead: Int
            // read returns -1 at end of stream, which ends the loop; each pass writes exactly
            // bytesRead bytes, so the last short chunk is not padded.
            while (inputStream.read(buffer).also { bytesRead = it } > 0) {
                outputStream.write(buffer, 0, bytesRead)
            }
        } catch (e: IOException) {
            // A malformed URL is also an IOException, so it ends here with null too.
            e.printStackTrace()
            return null // Handle error during download/save
        } finally {
            // Runs on every exit, including the early return for a non-200 status, where both
            // streams are still null and the ?. calls skip them.
            try {
                inputStream?.close()
                outputStream?.close()
            } catch (e: IOException) {
                e.printStackTrace() // Handle error during closing streams
            }
        }

        // Only the video is saved; the image is not downloaded

        return videoFile.absolutePath
    }

    /**
     * Hands the download to the system DownloadManager and returns at once. The file lands in the
     * public Movies folder under DownloadVideo, named by the current epoch milliseconds with a
     * fixed .mp4 extension regardless of content. Wi-Fi or mobile data is allowed but not roaming,
     * and the notification shows during and after completion.
     */
    fun downloadVideo(context: Context, url: String) {
        val downloadUrl = Uri.parse(url)
        val request = DownloadManager.Request(downloadUrl).apply {
            setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI or
                    DownloadManager.Request.NETWORK_MOBILE)
            setAllowedOverRoaming(false)
            setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            setTitle("Downloading")
            setDescription("Downloading File")
            setDestinationInExternalPublicDir(

                Environment.DIRECTORY_MOVIES,

                "/DownloadVideo/${System.currentTimeMillis()}.mp4"
            )
        }
        val downloadManager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        downloadManager.enqueue(request)
    }

    /**
     * Receives the duration, file size, bitrate, resolution and first frame of a video
     * retrieved by [getMediaMetadata].
     */
    interface MediaMetadataCallback {
        /**
         * Every method has an empty default body, so an implementation overrides only the events
         * it needs. -1 is passed where duration, bitrate or resolution could not be read.
         */
        fun onDurationRetrieved(durationMs: Long) {}
        fun onBitRate(bitrate: Int?) {}
        fun onFileSize(fileSize: Long) {}
        fun onResolution(width: Int, height: Int) {}
        fun onResolution(resolution: Int) {}
        fun onResolution(resolution: Int, fileSize: Long) {}
        fun onFinish() {}
        fun onFirstFrame(bitmap: Bitmap) {}
    }
    /**
     * Each value goes to the callback as soon as it is read, all on an IO thread, so
     * implementations must switch to the main thread before touching views. Each metadata step has
     * its own try, so one unreadable field reports -1 for that field and the remaining steps still
     * run.
     */
    @SuppressLint("SuspiciousIndentation")
    fun getMediaMetadata(uri: String, callback: MediaMetadataCallback) {
        Log.d("initDurationVideo", "Url data: $uri")
        var bitrate = 0.0
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                // Picks the reference size with the smallest sum of width and height differences.
                // Example: 1280x720 scores 0 for 720. A portrait 1080x1920 scores 1680 for 1080
                // but 1400 for 720, so it is labelled 720. 0x0 gives 360. Entries are checked in
                // map order and only a strictly smaller score replaces the pick, so ties keep the
                // earlier entry.
                fun getResolutionLabel(width: Int, height: Int): Int {
                    // Define a map with resolution labels and their approximate dimensions
                    val resolutions = mapOf(
                        1080 to Pair(1920, 1080), // Full HD
                        720 to Pair(1280, 720),   // HD
                        480 to Pair(854, 480),    // 480p
                        360 to Pair(640, 360)     // 360p
                    )

                    // Calculate the minimum difference to find the closest match
                    var closestResolution: Int? = null
                    var minimumDifference = Int.MAX_VALUE

                    for ((label, dimensions) in resolutions) {
                        val difference = abs(dimensions.first - width) + abs(dimensions.second - height)
                        if (closestResolution == null || minimumDifference > difference) {
                            closestResolution = label
                            minimumDifference = difference
                        }
                    }

                    return closestResolution ?: 480 // Default to "480p" if no match is found
                }

                val retriever = FFmpegMediaMetadataRetriever()

                try {
                    retriever.setDataSource(uri)

                    // Get duration
                    try {
                        // A null duration throws at !! and is reported as -1, as is a non-numeric
                        // one.
                        val duration = retriever.extractMetadata(FFmpegMediaMetadataRetriever.METADATA_KEY_DURATION)
                        Log.d("initDurationVideo", "Duration: $duration")
                        callback.onDurationRetrieved(duration!!.toLong())
                    } catch (e: Exception) {
                        e.printStackTrace()
                        Log.d("initDurationVideo", "Error: ${e.message}")
                        callback.onDurationRetrieved(-1)
                    }

                 // Get file size
                    try {
                        val sizeString = retriever.extractMetadata(FFmpegMediaMetadataRetriever.METADATA_KEY_FILESIZE)
                        // A missing or non-numeric size throws here, which skips onFileSize and
                        // reports bitrate -1.
                        val fileSize = sizeString.toLong()
                        Log.d("initDurationVideo", "File size: $fileSize bytes")
                        callback.onFileSize(fileSize)

                        // Calculate bitrate if duration is available
                        val durationString = retriever.extractMetadata(FFmpegMediaMetadataRetriever.METADATA_KEY_DURATION)
                        // Duration is read again; a missing or non-numeric value becomes 0, which
                        // takes the -1 branch.
                        val durationMs = durationString?.toLongOrNull() ?: 0
                        val durationSeconds = durationMs / 1000.0 // Convert to seconds

                        if (durationSeconds > 0) {
                            // Bytes times 8, divided by seconds, gives bits per second, and
                            // dividing by 1000 gives kbps. Example: 10,000,000 bytes over 20,000
                            // ms is 80,000,000 / 20 / 1000 = 4000 kbps; toInt() drops any
                            // fraction.
                            bitrate = (fileSize * 8 / durationSeconds) / 1000 // bits per second -> kilobits per second
                            Log.d("initDurationVideo", "Estimated Bitrate: ${bitrate.toInt()} kbps")// Log bitrate in kbps
                            callback.onBitRate(bitrate.toInt())
                        } else {
                            callback.onBitRate(-1)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        Log.d("initDurationVideo", "Error 0099: ${e.message}")// Log error
                        callback.onBitRate(-1)
                    }

                    // Log the file size metadata
                    try {
                        // Reads the file size again only to log it; nothing from this block
                        // reaches the callback.
                        val bitrateString: String = retriever.extractMetadata(FFmpegMediaMetadataRetriever.METADATA_KEY_FILESIZE)
                        Log.d("initDurationVideo", "Bitrate: $bitrateString")
                    } catch (e: Exception) {
                        e.printStackTrace()
                        Log.d("initDurationVideo", "Error 0100: ${e.message}")
                    }

                    // Get First Frame
                    val firstFrameBitmap = retriever.getFrameAtTime(
                        0L, // Time in microseconds
                        FFmpegMediaMetadataRetriever.OPTION_CLOSEST // Option for frame selection
                    )

                    // getFrameAtTime is outside any inner try, so if it throws, the resolution
                    // step is skipped. A null result is only logged, so onFirstFrame may never be
                    // called.
                    if (firstFrameBitmap != null) {
                        Log.d("initDurationVideo", "Dowler: firstFrameBitmap: ${firstFrameBitmap.width}, ${firstFrameBitmap.height}")
                        callback.onFirstFrame(firstFrameBitmap)
                    } else {
                        Log.d("initDurationVideo", "Error1000: Unable to retrieve first frame")
                    }

                    try {
                        // Missing or non-numeric dimensions become 0, so onResolution(0, 0) is
                        // still sent, followed by the label 360.
                        val width = retriever.extractMetadata(FFmpegMediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)?.toIntOrNull() ?: 0
                        val height = retriever.extractMetadata(FFmpegMediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)?.toIntOrNull() ?: 0
                        callback.onResolution(width, height)
                        val resolution = getResolutionLabel(width, height)
                        Log.d("initDurationVideo", "Resolution: $resolution : $width : $height")
                        callback.onResolution(resolution)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        Log.d("initDurationVideo", "Error 1002: ${e.message}")
                        callback.onResolution(-1)
                    }

                    callback.onFinish()
                } catch (e: Exception) {
                    // Reached when setDataSource or getFrameAtTime throws. Duration and bitrate
                    // are reported as -1, and resolution and first frame are not reported.
                    e.printStackTrace()
                    Log.d("initDurationVideo", "Error_1001: ${e.message}") // Log general error
                    callback.onDurationRetrieved(-1)
                    callback.onBitRate(-1)
                    callback.onFinish()
                } finally {
                    callback.onFinish()
                    // The retriever is released on every path, after this call's callbacks have
                    // run.
                    retriever.release()
                }
            }
        }
    }

    /**
     * Fills one ItemFile and passes it to callback on an IO thread, so the callback must switch
     * threads before updating views. If anything fails, the callback still receives the item with
     * whatever fields were set before the exception.
     */
    @SuppressLint("SuspiciousIndentation")
    fun getVideoMetadata(uri: String, callback: (ItemFile) -> Unit) {
        val itemFile = ItemFile()


        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                val retriever = FFmpegMediaMetadataRetriever()

                try {
                    retriever.setDataSource(uri)

                    // Get duration
                    try {
                        val duration = retriever.extractMetadata(FFmpegMediaMetadataRetriever.METADATA_KEY_DURATION)
                        Log.d("initDurationVideo", "Duration: $duration")
                        // Stores the raw duration string in milliseconds, or "-1" if it is
                        // missing.
                        itemFile.timeLong = duration!!
                    } catch (e: Exception) {
                        itemFile.timeLong = "-1"
                    }

                    // Get file size
                    try {
                        val sizeString = retriever.extractMetadata(FFmpegMediaMetadataRetriever.METADATA_KEY_FILESIZE)
                        // A missing size becomes 0; a non-numeric one throws and leaves fileSize
                        // unchanged.
                        val fileSize = sizeString?.toLong() ?: 0L
                        Log.d("initDurationVideo", "File size: $fileSize bytes")
                        itemFile.fileSize = fileSize
                    } catch (e: Exception) {
                        e.printStackTrace()
                        Log.d("initDurationVideo", "Error 0099: ${e.message}")// Log error
                    }

                    // Log the bitrate metadata
                    try {
                        // This value is only logged; ItemFile gets no bitrate.
                        val bitrateString = retriever.extractMetadata("bitrate")
                        Log.d("initDurationVideo", "Bitrate: $bitrateString")
                    } catch (e: Exception) {
                        e.printStackTrace()
                        Log.d("initDurationVideo", "Error 0100: ${e.message}")
                    }

                    // Get First Frame
                    val firstFrameBitmap = retriever.getFrameAtTime(
                        0L, // Time in microseconds
                        FFmpegMediaMetadataRetriever.OPTION_CLOSEST // Option for frame selection
                    )

                    if (firstFrameBitmap != null) {
                        Log.d("initDurationVideo", "Dowler: firstFrameBitmap: ${firstFrameBitmap.width}, ${firstFrameBitmap.height}")
                        itemFile.firstFrame = firstFrameBitmap
                    } else {
                        Log.d("initDurationVideo", "Error1000: Unable to retrieve first frame")
                    }


                    // Get creation time

                    val createTime = retriever.extractMetadata(FFmpegMediaMetadataRetriever.METADATA_KEY_CREATION_TIME)
                    // This is not wrapped in its own try. A missing creation time throws at !! and
                    // jumps to the outer catch, so resolution is never set for that file.
                    itemFile.createTime = createTime!!





                    try {
                        val width = retriever.extractMetadata(FFmpegMediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)?.toIntOrNull() ?: 0
                        val height = retriever.extractMetadata(FFmpegMediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)?.toIntOrNull() ?: 0
                        // Stored as text, e.g. "1920 x 1080", or "0 x 0" when the dimensions are
                        // missing.
                        itemFile.resolution = "${width} x ${height}"
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                    callback.invoke(itemFile)
                } catch (e: Exception) {
                    e.printStackTrace()

                    Log.d("initDurationVideo", "Error_1001: ${e.message}") // Log general error


                    callback.invoke(itemFile)
                } finally {


                    retriever.release()
                }
            }
        }
    }

    /**
     * Holds the result of linkParsing. authorName comes from og:title and fileName from
     * og:description, and both are "N/A" when absent. sdUrl comes from og:video and hdUrl from
     * hd_src; these and the other fields may stay null.
     */
    data class DownloadItem(
        var authorName: String? = null,
        var fileName: String? = null,
        var postLink: String? = null,
        var sdUrl: String? = null,
        var hdUrl: String? = null,
        var thumbNailUrl: String? = null,
        var imageUrl: String? = null
    )
    /**
     * Uses a blocking OkHttp execute() on the caller's thread, so it must run off the main thread,
     * and loaded is called on that same thread. execute() is outside the try, so a connection
     * failure propagates to the caller. Once a response arrives, a non-2xx status, a login page or
     * any exception ends the call without invoking loaded.
     */
    fun linkParsing(url: String, loaded: (DownloadItem) -> Unit) {
        Log.e("post_url", "Processing URL: $url")
        val client = OkHttpClient()

        val request = Request.Builder()
            .url(url)
            .build()

        /**
         * use closes the response on every exit, including the login-page return. Because use is
         * inline, that return leaves linkParsing itself.
         */
        client.newCall(request).execute().use { response ->
            try {
                if (!response.isSuccessful) {
                    throw IOException("Unexpected code $response")
                }

                // A missing body becomes an empty string, so every extractor returns null and the
                // two text fields fall back to "N/A".
                val resBody = response.body?.string() ?: ""

                if (resBody.contains("You must log in to continue.")) {
                    Log.e("post_url", "Login required.")
                    return
                }

                val downloadItem = DownloadItem()

                downloadItem.authorName = extractMetaTagContent(resBody, "og:title") ?: "N/A"
                downloadItem.fileName = extractMetaTagContent(resBody, "og:description") ?: "N/A"
                downloadItem.postLink = url
                downloadItem.sdUrl = extractVideoUrl(resBody, "og:video")
                downloadItem.hdUrl = extractHdUrl(resBody)
                downloadItem.thumbNailUrl = extractThumbnailUrl(resBody)
                // Unlike authorName and fileName, the image URL gets the same &amp; restore and
                // URL decoding as sdUrl.
                downloadItem.imageUrl = extractMetaTagContent(resBody, "og:image")?.let {
                    URLDecoder.decode(
                        it,
                        "UTF-8"
                    )
                }

                loaded.invoke(downloadItem)
            } catch (e: IOException) {
                Log.e("post_url", "IOException occurred: ${e.message}")
                e.printStackTrace()
            } catch (e: Exception) {
                Log.e("post_url", "General exception occurred: ${e.message}")
                e.printStackTrace()
            }
        }
    }

    fun queryAllData() {
        viewModelScope.launch {
            // The DAO read runs on the IO dispatcher, and the whole list is then posted in a
            // single update.
            val data = withContext(Dispatchers.IO) {
                database.videoDao().getAllData()
            }
            listVideoData.postValue(data)
        }
    }
}
