/*
 * Bridge methods exposed to JavaScript in a WebView, which the page calls on a WebView background
 * thread rather than the main thread. receiveUrl turns a detected media URL and its MIME type into
 * a VideoSource with a file extension. It hands that VideoSource to the shared downloadModel,
 * setting the info before raising the flag that shows the bottom sheet.
 */
package videodownloader.videosaver.video.download.web

import android.content.Context
import android.util.Log
import android.webkit.JavascriptInterface
import android.widget.Toast
import videodownloader.videosaver.video.download.app.downloadModel

class WebAppInterface(private val mContext: Context) {

    @JavascriptInterface
    fun showToast(toast: String) {
        Toast.makeText(mContext, toast, Toast.LENGTH_SHORT).show()
    }

    @JavascriptInterface
    fun receiveUrl(url: String, mimeType: String) {
        Log.d("JavaScriptInterface", "Received URL: $url with MIME type: $mimeType")

        // File extension for the MIME type, ".mp4" when unknown
        var type: String = ".mp4"


        // Matching is exact and has no else branch, so any unlisted type keeps ".mp4", for example
        // "video/ogg" or "video/mp4; codecs=avc1".
        when (mimeType) {
            "video/webm" -> type = ".webm"
            "video/3gpp" -> type = ".3gp"
            "video/x-msvideo" -> type = ".avi"
            "video/quicktime" -> type = ".mov"
            "video/x-ms-wmv" -> type = ".wmv"
            "video/mpeg" -> type = ".mpeg"
            "image/gif" -> type = ".gif"
            "video/x-f4v" -> type = ".f4v"
            "audio/mpeg" -> type = ".mp3"
            "video/x-matroska" -> type = ".mkv"
            "video/mp2t" -> type = ".ts"
            "video/hevc" -> type = ".hevc"
            "video/mp4" -> type = ".mp4"
        }

        // postValue is used because bridge calls arrive off the main thread.
        downloadModel.showBottomSheetInfo.postValue(VideoSource(url, type))
        downloadModel.isShowBottomSheet.postValue(true)
    }

    @JavascriptInterface
    fun currentVideoSrc(videoSources: Array<String>) {
        Log.d("VideoSource", "Video Sources: " + videoSources.joinToString(", "))
    }
}
