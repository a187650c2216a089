/*
 * Wraps a WebView that remembers where the user last touched, sets itself up for browsing and
 * reports page and video events to one registered PageLoadedEvent listener. After init applies the
 * settings and installs the chrome client, the web client and a JavaScript bridge named Android,
 * the page title and icon pass through WebChromeClient into onChangeDomain. MyWebViewClient runs
 * scripts after resource and page loads to read a video source, then turns it into
 * onStartDownloading or onDisableDownloading calls. Both inner clients read and write the outer
 * listener and title fields, so callbacks only reach a host after pageLoadedEvent has been called.
 */
package videodownloader.videosaver.video.download.web

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.util.AttributeSet
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.webkit.MimeTypeMap
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import java.io.File
import java.net.URI
import java.net.URISyntaxException
import java.util.Locale
import videodownloader.videosaver.video.download.app.sharedPreference
import videodownloader.videosaver.video.download.base.toBase64

/**
 * Registers itself as its own touch listener in the initializer, so touch positions are captured
 * without any setup by callers.
 */
class TouchableWebView(context: Context, attrs: AttributeSet?) : WebView(context, attrs),
    View.OnTouchListener {
    /**
     * Position of the most recent ACTION_DOWN, relative to this view; 0 until the first touch.
     */
    var clickX: Float = 0f
        private set
    var clickY: Float = 0f

    private var iconBitmap: Bitmap? = null
    private var pageLoadEvent: PageLoadedEvent? = null
    /**
     * Mode string passed to init; in this class it is only written, never read.
     */
    private var typeLoad = ""

    init {
        setOnTouchListener(this)
    }

    private val POST_USER_AGENT =
        "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/91.0.4472.124 Safari/537.36"

    /**
     * Last title from onReceivedTitle, or empty when the page gave none; onReceivedIcon passes it
     * on, so it is only as fresh as the last title that arrived before the icon.
     */
    private var titlePage: String = ""

    @SuppressLint("SetJavaScriptEnabled")
    fun init(string: String = "") {
        this.typeLoad = string
        settings.javaScriptEnabled = true
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
        settings.allowUniversalAccessFromFileURLs = false
        // Lets page scripts call window.open without a user gesture.
        settings.javaScriptCanOpenWindowsAutomatically = true
        this.settings.userAgentString =
            "Mozilla/5.0 (Linux; Android 6.0; Nexus 5 Build/MRA58N) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/126.0.0.0 Mobile Safari/537.36"

        this.settings.setSupportZoom(true)
        this.webViewClient = MyWebViewClient()
        this.webChromeClient = WebChromeClient()
        // Exposes WebAppInterface to pages as window.Android; the injected download button calls
        // window.Android.receiveUrl with the video source and MIME type.
        this.addJavascriptInterface(WebAppInterface(context), "Android")
    }


    override fun onTouch(v: View, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            clickX = event.x
            clickY = event.y
        }
        // Returning false leaves the event unconsumed, so the WebView still scrolls, zooms and
        // follows links as usual.
        return false
    }


    /**
     * Only onFinishLoaded is abstract; the other callbacks default to doing nothing, so hosts
     * override just what they need.
     */
    interface PageLoadedEvent {
        fun onFinishLoaded(url: String?, view: WebView)
        fun onChangeDomain(url: String?, view: WebView?, title: String?, icon: Bitmap?) {}
        fun onPageLoaded() {}
        fun onNotSupported() {}
        fun onDisableDownloading() {}
        fun onStartDownloading(url: String) {}
    }

    /**
     * Holds a single listener; a second call replaces the first.
     */
    fun pageLoadedEvent(event: PageLoadedEvent) {
        pageLoadEvent = event
    }


    inner class WebChromeClient : android.webkit.WebChromeClient() {

        fun getDomainFromUrl(url: String): String {
            return try {
                val uri = Uri.parse(url)
                return uri.host ?: ""
            } catch (e: Exception) {
                ""
            }
        }

        var previousUrl: String = ""

        /**
         * URI throws URISyntaxException on malformed input, and the annotation declares it for
         * Java callers; a URL with no host gives null.
         */
        @Throws(URISyntaxException::class)
        fun getHostName(url: String?): String? {
            var domain = URI(url).host
            if (domain != null) {
                if (domain.startsWith("")) domain = domain.substring(4)
            }
            return domain
        }


        override fun onProgressChanged(view: WebView?, newProgress: Int) {
            super.onProgressChanged(view, newProgress)
        }

        /**
         * Stores the favicon and reports it together with the outer view's current url and the
         * last stored title; the icon is Base64-encoded only for the log line, and only when it is
         * not null.
         */
        override fun onReceivedIcon(view: WebView?, icon: Bitmap?) {
            super.onReceivedIcon(view, icon)
            iconBitmap = icon
            Log.d(
                "onReceivedTitle",
                "Bitmap: ${if (icon != null) toBase64(icon) else null}"
            )
            pageLoadEvent?.onChangeDomain(
                url, view,
                this@TouchableWebView.titlePage, icon
            )
        }

        /**
         * Only records the title and fires no callback, so the listener first sees it with the
         * next icon.
         */
        override fun onReceivedTitle(view: WebView?, title: String?) {
            super.onReceivedTitle(view, title)
            this@TouchableWebView.titlePage = title ?: ""
            Log.d(
                "onReceivedTitle", "onReceivedTitle: $title"
            )
        }
    }

    /**
     * Clears the disk and memory cache, form data, back/forward history and remembered SSL
     * choices, then calls clearWebViewCaches.
     */
    fun clearCache() {
        clearCache(true)
        clearFormData()
        clearHistory()
        clearSslPreferences()
        clearWebViewCaches(context)
    }


    /**
     * Looks up the app's data directory through PackageManager and calls File.delete on it; any
     * exception is printed and swallowed.
     */
    fun clearWebViewCaches(context: Context) {
        try {
            val packageManager = context.packageManager
            val packageInfo = packageManager.getPackageInfo(context.packageName, 0)
            val applicationInfo = packageInfo.applicationInfo
            val dir = File("${applicationInfo.dataDir}")

            dir.delete()
        } catch (ex: java.lang.Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * Stored through sharedPreference under the key last_domain; the getter passes an empty
     * default.
     */
    var lastDomain: String
        get() = sharedPreference.getString("last_domain", "")
        set(value) {
            sharedPreference.putString("last_domain", value)
        }


    inner class MyWebViewClient : WebViewClient() {
        /**
         * Last video source that was handled; onLoadResource and onPageFinished both compare
         * against it and update it, so the same source is not handled twice in a row.
         */
        private var currentUrl: String? = ""

        /**
         * Because this override does not call super, the String overload below only runs on
         * systems older than API 24, where the framework calls it directly.
         */
        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            return false
        }

        @Deprecated("Deprecated in Java")
        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            if (url.isNullOrBlank()) return false
            val format =
                url?.trim()?.lowercase() ?: return false
            if (format.endsWith(".img")) {
                Log.d("MyWebViewClient", "url loading: $url")
                return true;
            }
            view?.loadUrl(url)
            return false
        }

        /**
         * Runs once per subresource, so the playing-video probe and, on Facebook or Pinterest
         * pages, the button script run many times for each page.
         */
        override fun onLoadResource(view: WebView, url: String?) {
            super.onLoadResource(view, url)
            Log.d("onLoadResource", "Url: " + url)
            // Reports the source of the first video that is playing
            view.evaluateJavascript(
                """
            (function() {
                var videos = document.getElementsByTagName('video');
                for (var i = 0; i < videos.length; i++) {
                    if (!videos[i].paused) {
                        return videos[i].src;
                    }
                }
                return null;
            })()
        """.trimIndent()
            ) { result ->
                if (result != null && result != "null") {
                    // evaluateJavascript delivers a JSON-encoded value, so a missing video arrives
                    // as the text null, which is caught above.
                    val videoUrl = result.trim(*charArrayOf())
                    Log.d("VideoURL", "Currently playing video URL: $videoUrl -- $currentUrl")
                    // A new source first disables downloading, then onStartDownloading fires only
                    // if isVideoUrl accepts it; sources A, A, B lead to handling A once and B
                    // once. The url null check looks at the loaded resource, not the video source.
                    if (videoUrl != currentUrl) {
                        pageLoadEvent?.onDisableDownloading()
                        if (isVideoUrl(videoUrl)) {
                            if (url != null) {
                                pageLoadEvent?.onStartDownloading(videoUrl)
                            } else {
                                pageLoadEvent?.onDisableDownloading()
                                Log.d("VideoURL", "Null in: $videoUrl")
                            }
                        } else {
                            pageLoadEvent?.onDisableDownloading()
                            Log.d("VideoURL", "Not video: $videoUrl")
                        }
                        // Recorded even when rejected, so that source is not checked again until a
                        // different one appears.
                        currentUrl = videoUrl
                    } else {
                        Log.d("VideoURL", "Current is not video URL")
                    }
                } else {
                    Log.d("VideoURL", "No video is currently playing.")
                }
            }

            // view.url is the page address rather than the resource's, so the top page's host
            // decides whether the script runs.
            if (isValidUrl(view.url)) {
                view.evaluateJavascript(getScriptFacebook()) { result ->
                    Log.d("JSResult", "Result: $result")
                }
            }
        }

        /**
         * Only logs the error code; the load is neither retried nor reported to the listener.
         */
        override fun onReceivedError(
            view: WebView, errorCode: Int, description: String, failingUrl: String
        ) {
            Log.d("MyWebViewClient", "JavaScript executed: " + errorCode)
        }

        override fun onReceivedError(
            view: WebView,
            req: WebResourceRequest,
            rerr: WebResourceError
        ) {
            // Forwards the newer error callback into the older signature, so both paths log the
            // same way.
            onReceivedError(view, rerr.errorCode, rerr.description.toString(), req.url.toString())
        }

        val string =
            """""".trimIndent()


        private fun isValidUrl(url: String?): Boolean {
            if (url.isNullOrEmpty()) return false

            val lowerCaseUrl = url.lowercase(Locale.getDefault())
            return lowerCaseUrl.contains("facebook.com") || lowerCaseUrl.contains("pinterest.com")
        }


        // Adds a clickable download button over each video with a known format
        fun getScriptFacebook(): String {
            // Builds a case-insensitive regex from the extension keys, so a source containing .mp4
            // anywhere matches. On click, the MIME type comes from the extension the source ends
            // with, falling back to video/mp4: a.mov gives video/quicktime, while a.mp4?x=1 gives
            // video/mp4 through the fallback. The button sits 80% across and halfway down the
            // video's parent, which is made relative when it has no inline position.
            return """(function() {
        const formats = {
            '.mp4': 'video/mp4',
            '.wmv': 'video/x-ms-wmv',
            '.hevc': 'video/hevc',
            '.avi': 'video/x-msvideo',
            '.mov': 'video/quicktime',
            '.f4v': 'video/x-f4v',
            '.mkv': 'video/x-matroska',
            '.ts': 'video/mp2t',
            '.3gp': 'video/3gpp',
            '.webm': 'video/webm',
        };
        const urlPattern = new RegExp(Object.keys(formats).join('|'), 'i');

        const videos = document.querySelectorAll('video');
        videos.forEach(function(video) {
            if (video.src && urlPattern.test(video.src)) {
                const pTag = document.createElement('p');
                pTag.style.position = 'absolute';
                pTag.style.width = '46px';
                pTag.style.height = '46px';
                pTag.style.backgroundImage = 'url("${string}")'; 
                pTag.style.backgroundSize = 'cover';
                pTag.style.left = '80%';
                pTag.style.top = '50%';
                pTag.style.transform = 'translate(-50%, -50%)'; 
                pTag.style.cursor = 'pointer'; 
                pTag.style.borderRadius = '50%';
         
               
                pTag.onclick = function() {
                    const extension = Object.keys(formats).find(ext => video.src.endsWith(ext));
                    const mimeType = formats[extension] || 'video/mp4';
                    console.log('Video clicked:', video.src, 'MIME type:', mimeType);
                    window.Android.receiveUrl(video.src, mimeType);
                };
                if (!video.parentElement.style.position) {
                    video.parentElement.style.position = 'relative';
                }
                video.parentElement.appendChild(pTag);
            }
        });
    })();
    """.trimIndent()
        }

        /**
         * Lowercases with Locale.ROOT and accepts the URL when it contains a dot followed by any
         * listed entry.
         */
        fun isVideoUrl(url: String): Boolean {
            val videoFormats = listOf(
                "", "", "", "", "",
                "", "", "", "", "", ""
            )
            return videoFormats.any { url.lowercase(Locale.ROOT).contains(".$it") }

        }

        var previousUrl: String = ""
        /**
         * Notifies the listener first, using view.url when the callback passes null, then reads
         * the first video element's src whether or not it is playing; the result goes through the
         * same currentUrl and isVideoUrl checks as onLoadResource.
         */
        override fun onPageFinished(view: WebView, url: String?) {
            super.onPageFinished(view, url)
            pageLoadEvent?.onFinishLoaded(url ?: view.url, view)

            // Reports the source of the first video on the page
            view.evaluateJavascript(
                """
        (function() {
            var video = document.querySelector('video');
            if (video && video.src) {
                return video.src;
            } else {
                return null;
            }
        })()
    """.trimIndent()
            ) { result ->
                if (result != null && result != "null") {
                    val videoUrl = result.trim(*charArrayOf())
                    Log.d("VideoURL", "Currently playing video URL: $videoUrl -- $currentUrl")
                    if (videoUrl != currentUrl) {
                        pageLoadEvent?.onDisableDownloading()
                        if (isVideoUrl(videoUrl)) {
                            if (url != null) {
                                pageLoadEvent?.onStartDownloading(videoUrl)
                            } else {
                                pageLoadEvent?.onDisableDownloading()
                                Log.d("VideoURL", "Null in: $videoUrl")
                            }
                        } else {
                            pageLoadEvent?.onDisableDownloading()
                            Log.d("VideoURL", "Not video: $videoUrl")
                        }
                        currentUrl = videoUrl
                    } else {
                        Log.d("VideoURL", "Current is not video URL")
                    }
                } else {
                    Log.d("VideoURL", "No video is currently playing.")
                }
            }
        }


        /**
         * Runs on a background thread for each request and only logs the ones whose extension maps
         * to a video MIME type, without changing them; .../clip.mp4 gives mp4, then video/mp4, and
         * is logged.
         */
        override fun shouldInterceptRequest(
            view: WebView?, request: WebResourceRequest?
        ): WebResourceResponse? {
            super.shouldInterceptRequest(view, request)
            // A null request becomes the text null here, which has no extension, so it is not
            // logged.
            val current = request?.url.toString()
            val extension = MimeTypeMap.getFileExtensionFromUrl(current)
            val mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)
            if (mimeType != null && mimeType.startsWith("video/")) {
                Log.e("VideoFile", current)
            }

            return super.shouldInterceptRequest(view, request)
        }

    }
}
