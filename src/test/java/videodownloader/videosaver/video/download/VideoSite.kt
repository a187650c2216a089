/*
 * Serves a video that ffmpeg encodes when the class is built over a local HTTP server, and gives
 * helpers that drive the app's main screen under Robolectric against it. The dispatcher puts each
 * request in a queue before doing anything else, then may block on a latch until release. That
 * lets a test see a request that is still pending. Every UI helper idles the main looper. waitFor
 * and awaitRequest poll in real time, because downloads and the server run on other threads.
 * Building the class needs ffmpeg on the PATH, and it fails if ffmpeg exits nonzero.
 */
package videodownloader.videosaver.video.download

import android.Manifest
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.webkit.ValueCallback
import android.widget.ImageView
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import videodownloader.videosaver.video.download.app.isSelectedTheme
import videodownloader.videosaver.video.download.app.isSetUpLanguage
import videodownloader.videosaver.video.download.ui.main.MainActivity
import videodownloader.videosaver.video.download.ui.main.fragment.HomeFragment2
import videodownloader.videosaver.video.download.web.TouchableWebView
import videodownloader.videosaver.video.download.web.WebAppInterface
import java.io.File
import java.net.InetAddress
import java.util.concurrent.TimeUnit

/**
 * A page with a video and a small real video (made with ffmpeg from the lavfi source) served on
 * 127.0.0.1, Range requests answered as a file server would. A download's first request (OkHttp's,
 * from byte 0) trickles out at 1 KB/s so that it stays running while a test looks at it; every other
 * answer is at once. OkHttp's requests for the path in [refused] get 404.
 */
class VideoSite(source: String = "testsrc=duration=2:size=320x240:rate=10") {
    /**
     * Compared with the full request path, query included, and only for requests whose User-Agent
     * starts with okhttp; the WebView's own requests for the same path are still answered.
     */
    @Volatile var refused: String? = null
    /** Requests for this path (query included) are answered only after [release]. */
    @Volatile var held: String? = null
    /**
     * A one-shot latch: once release counts it down, every held request, earlier or later, goes
     * through at once; before that each one waits at most 60 s and is then answered anyway.
     */
    private val holding = java.util.concurrent.CountDownLatch(1)
    /**
     * Encoded once per instance into a temp file, read into memory, and the file deleted;
     * -shortest cuts the test pattern and the sine tone to the shorter of the two streams.
     */
    val video: ByteArray = File.createTempFile("video", ".mp4").let { file ->
        val ffmpeg = ProcessBuilder(
            "ffmpeg", "-v", "error", "-y", "-f", "lavfi", "-i", source,
            "-f", "lavfi", "-i", "sine=duration=2", "-c:v", "libx264", "-c:a", "aac", "-shortest", file.path
        ).inheritIO().start()
        // Any nonzero exit fails construction before the server starts; if the process cannot be
        // started at all, start() throws instead.
        assertEquals(0, ffmpeg.waitFor())
        file.readBytes().also { file.delete() }
    }
    /**
     * Holds every request in arrival order; awaitRequest takes from it.
     */
    val requests = java.util.concurrent.LinkedBlockingQueue<RecordedRequest>()
    val server = MockWebServer().apply {
        dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                // Recorded before the hold, so a test can see a held request while the server
                // still sits on it.
                requests.add(request)
                // Blocks this server thread, not the test's, and the hold applies to every
                // requester of that path, the page included.
                if (request.path == held) holding.await(60, TimeUnit.SECONDS)
                if (request.path == "/page.html") return MockResponse().setBody("<video src=\"/v.mp4\" autoplay></video>")
                val okhttp = request.getHeader("User-Agent").orEmpty().startsWith("okhttp")
                if (okhttp && request.path == refused) return MockResponse().setResponseCode(404)
                // Only a start offset is read: for "bytes=100-", substringAfter gives "100-" and
                // substringBefore gives "100", so the body runs from byte 100 to the end; with no
                // Range header it starts at 0.
                val from = request.getHeader("Range")?.substringAfter("=")?.substringBefore("-")?.toInt() ?: 0
                val response = MockResponse().setBody(Buffer().write(video, from, video.size - from))
                // A ranged answer is 206 with Content-Range, which for a 1000-byte video from byte
                // 100 reads "bytes 100-999/1000"; only an unranged OkHttp request is throttled,
                // 512 bytes per 500 ms, about 1 KB/s.
                if (request.getHeader("Range") != null) response.setResponseCode(206).setHeader("Content-Range", "bytes $from-${video.size - 1}/${video.size}")
                else if (okhttp) response.throttleBody(512, 500, TimeUnit.MILLISECONDS)
                return response
            }
        }
        // Port 0 lets the system pick a free port; url reads it back from server.port.
        start(InetAddress.getByName("127.0.0.1"), 0)
    }

    fun url(path: String) = "http://127.0.0.1:${server.port}$path"

    /**
     * Counting down a latch of one a second time changes nothing.
     */
    fun release() = holding.countDown()

    /** Starts the app from its launcher as after a finished first run, with its permissions granted. */
    fun launchMain(): MainActivity {
        // With both flags set and these permissions granted, the launcher opens MainActivity; the
        // cast below fails if it opens any other screen.
        isSetUpLanguage = true
        isSelectedTheme = true
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            Manifest.permission.POST_NOTIFICATIONS, Manifest.permission.READ_MEDIA_VIDEO,
            Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_AUDIO
        )
        return AppStartTest.launchApp() as MainActivity
    }

    /**
     * single() throws unless exactly one HomeFragment2 is attached.
     */
    fun home(main: MainActivity) = main.supportFragmentManager.fragments.filterIsInstance<HomeFragment2>().single()

    /** Opens the page from the home search box; the WebView fetches nothing here, so the test reports its load. */
    fun openPage(main: MainActivity): TouchableWebView {
        val home = home(main)
        home.binding.tvSearch.setText(url("/page.html"))
        home.binding.ivSearch.performClick()
        // Lets the app react to the search click before loadView is read.
        idle()
        // The search click is what creates loadView; !! fails if no browser view was opened.
        val web = home.loadView!!
        shadowOf(web).webViewClient.onPageFinished(web, url("/page.html"))
        idle()
        return web
    }

    /** Answers the last script the page ran, as the page's own script would. */
    @Suppress("UNCHECKED_CAST")
    fun scriptResult(web: TouchableWebView, result: String) {
        (shadowOf(web).lastEvaluatedJavascriptCallback as ValueCallback<String>).onReceiveValue(result)
        idle()
    }

    /** What the Facebook/Pinterest overlay's tap does: the page calls window.Android.receiveUrl. */
    fun overlayTap(web: TouchableWebView, url: String) {
        (shadowOf(web).getJavascriptInterface("Android") as WebAppInterface).receiveUrl(url, "video/mp4")
        idle()
    }

    /** The next request for this path (query included), waiting up to a minute. */
    fun awaitRequest(path: String): RecordedRequest {
        while (true) {
            // Each poll waits up to 60 s on its own, and requests for other paths are taken off
            // the queue for good, so a later call cannot see them.
            val request = requests.poll(60, TimeUnit.SECONDS) ?: throw AssertionError("no request for $path")
            if (request.path == path) return request
        }
    }

    /**
     * Runs only the tasks already due on the main looper and does not move its clock.
     */
    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Idles the main looper until check holds, for up to a minute of real time (downloads run on IO threads). */
    fun waitFor(what: String, check: () -> Boolean) {
        // 60_000_000_000 ns is 60 s of wall-clock time.
        val end = System.nanoTime() + 60_000_000_000L
        while (true) {
            idle()
            if (check()) return
            // The deadline is checked only after a failed check, so a condition that holds when
            // first tested passes even if the deadline is past.
            assertTrue("timed out waiting for $what", System.nanoTime() < end)
            // The sleep gives the IO threads time between idles.
            Thread.sleep(50)
        }
    }

    /** A finger down and up at (x, y) of the view, or its centre. */
    fun tap(view: View, x: Float = view.width / 2f, y: Float = view.height / 2f) {
        val now = SystemClock.uptimeMillis()
        // Both events share one down time and one position, so views see a plain tap with no
        // movement.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0))
        idle()
    }
}

/** A picture set from a bitmap, such as a video's frame, and not the no-video placeholder image. */
fun ImageView.showsFrame() = drawable.let { it is BitmapDrawable && shadowOf(it).createdFromResId != R.drawable.img_no_vid }
