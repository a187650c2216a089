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
        var title: String = ".mp4"


        // Unlisted types keep ".mp4", for example "video/ogg".
        when (mimeType) {
            "video/webm" -> title = ".webm"
            "video/3gpp" -> title = ".3gp"
            "video/x-msvideo" -> title = ".avi"
            "video/quicktime" -> title = ".mov"
            "video/x-ms-wmv" -> title = ".wmv"
            "video/mpeg" -> title = ".mpeg"
            "image/gif" -> title = ".gif"
            "video/x-f4v" -> title = ".f4v"
            "audio/mpeg" -> title = ".mp3"
            "video/x-matroska" -> title = ".mkv"
            "video/mp2t" -> title = ".ts"
            "video/hevc" -> title = ".hevc"
            "video/mp4" -> title = ".mp4"
        }

        // Bridge calls arrive off the main thread, so values go through postValue. The info is
        // posted before the flag so it is queued first.
        downloadModel.showBottomSheetInfo.postValue(VideoSource(url, title))
        downloadModel.isShowBottomSheet.postValue(true)
    }

    @JavascriptInterface
    fun currentVideoSrc(videoSources: Array<String>) {
        Log.d("VideoSource", "Video Sources: " + videoSources.joinToString(", "))
    }
}
