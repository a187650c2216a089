/*
 * Drives EnterLinkActivity for each kind of link and reads the address the info sheet receives
 * from its private urlVideo field. One MockWebServer plays every remote site: its dispatcher, set
 * per test through serve, answers by Host header or path. Each test launches MainActivity with
 * onboarding marked done, opens EnterLinkActivity, pastes a link and taps Download, then polls
 * with waitFor while idling the main looper until the sheet or a toast appears. Latches hold
 * chosen answers so the tests can check what the screen shows while a lookup is still pending.
 */
package videodownloader.videosaver.video.download

import android.Manifest
import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.os.Looper
import android.view.View
import java.net.InetAddress
import java.time.Duration
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okhttp3.mockwebserver.SocketPolicy
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import videodownloader.videosaver.video.download.app.currentKeyDownLoad
import videodownloader.videosaver.video.download.app.isSelectedTheme
import videodownloader.videosaver.video.download.app.isSetUpLanguage
import videodownloader.videosaver.video.download.base.BaseBottomSheet
import videodownloader.videosaver.video.download.dialog.BottomSheetVideoInfo
import videodownloader.videosaver.video.download.ui.main.EnterLinkActivity
import videodownloader.videosaver.video.download.ui.main.MainActivity
import videodownloader.videosaver.video.download.utils.Utils

/**
 * Home shortcut -> EnterLinkActivity -> paste -> Download -> video info sheet, one test a branch of
 * initDataByLink. Links of other hosts (tiktok.com, pin.it) reach the local server as the JVM's
 * HTTP proxy; 127.0.0.1 links go to it directly.
 */
@RunWith(RobolectricTestRunner::class)
class EnterLinkTest {
    private val server = MockWebServer()
    /**
     * Read on every use, so it is always the application of the current test.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * A getter, because the port is only known once setUp has started the server.
     */
    private val video get() = "http://127.0.0.1:${server.port}/media/clip.mp4"

    @Before
    fun setUp() {
        server.start(InetAddress.getByName("127.0.0.1"), 0)
        // Plain-http requests to any host now reach the local server, which still sees the
        // original name in the Host header; the tiktok and pin.it links use http for this reason.
        System.setProperty("http.proxyHost", "127.0.0.1")
        System.setProperty("http.proxyPort", server.port.toString())
        // With these flags set, the launcher reaches MainActivity instead of the language screen
        // seen in AppStartTest.
        isSetUpLanguage = true
        isSelectedTheme = true
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }

    @After
    fun tearDown() {
        // Cleared so later tests in the same JVM are not sent to this server.
        System.clearProperty("http.proxyHost")
        System.clearProperty("http.proxyPort")
        // A yt-dlp or ffprobe process that the app started may still hold a connection (the
        // server then gives up after 5 s); it ends with the test JVM.
        runCatching { server.shutdown() }
    }

    @Test
    fun tiktokShortLinkOpensSheetWithTikwmAddressAndFailureShowsError() {
        // Holds the answer for the ZMother link until the test has checked that no sheet opened
        // meanwhile.
        val other = CountDownLatch(1)
        serve {
            when (it.getHeader("Host")) {
                "vm.tiktok.com" -> MockResponse().setResponseCode(301).setHeader("Location",
                    if (it.requestLine.contains("/ZMother/")) "http://www.tiktok.com/@maker/video/7234567890456".also { other.await(10, TimeUnit.SECONDS) }
                    else "http://www.tiktok.com/@maker/video/7234567890123?lang=en")
                "vt.tiktok.com" -> MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AFTER_REQUEST)
                else -> MockResponse()
            }
        }
        val screen = openFromHome(R.id.rlTiktok)
        download(screen, "http://vt.tiktok.com/ZSgone/")
        waitFor { ShadowToast.getTextOfLatestToast()?.startsWith("Error:") == true }
        assertNull(sheetUrl(screen))

        download(screen, "http://vm.tiktok.com/ZMshort/")
        waitFor { sheetUrl(screen) != null }
        // The id is taken from the redirect target with its query dropped: prefix +
        // "7234567890123" + ".mp4".
        assertEquals(Utils.DOWNLOAD_VIDEO_WITHOUT_WATERMARK + "7234567890123.mp4", sheetUrl(screen))

        // Another link: while it is looked up, the previous video's sheet does not open again.
        (screen.supportFragmentManager.findFragmentByTag(BaseBottomSheet.TAG) as BottomSheetVideoInfo).dismiss()
        shadowOf(Looper.getMainLooper()).idle()
        download(screen, "http://vm.tiktok.com/ZMother/")
        // Asserted while the ZMother redirect is still held, so a sheet here would have come from
        // the earlier result.
        assertNull(sheetUrl(screen))
        other.countDown()
        waitFor { sheetUrl(screen) != null }
        assertEquals(Utils.DOWNLOAD_VIDEO_WITHOUT_WATERMARK + "7234567890456.mp4", sheetUrl(screen))
    }

    @Test
    fun pinterestLinkOpensSheetWithTheVideoYtDlpFinds() {
        val page = CountDownLatch(1)
        serve {
            // Every request waits on the latch, so the lookup cannot finish before the two
            // assertions below.
            page.await(10, TimeUnit.SECONDS)
            MockResponse().setHeader("Content-Type", "text/html").setBody("<html><body><video src=\"$video\"></video></body></html>")
        }
        val screen = openFromHome(R.id.rlPrinteset)
        download(screen, "http://pin.it/AbCd123")
        // yt-dlp waits for the page meanwhile, and the screen does not wait for yt-dlp.
        assertNull(sheetUrl(screen))
        // The screen shows its progress view while yt-dlp works and does not block on it.
        assertEquals(View.VISIBLE, screen.binding.progressLoad.visibility)
        page.countDown()
        waitFor { sheetUrl(screen) != null }
        assertEquals(video, sheetUrl(screen))
    }

    @Test
    fun instagramAndPexelsPagesHandTheirVideoToTheSheet() {
        val main = launchMain()
        // Both pages run against the same MainActivity, each through its own EnterLinkActivity.
        for ((shortcut, link) in listOf(R.id.rlInstagram to "https://www.instagram.com/reel/Cx1/",
            R.id.rlPexels to "https://www.pexels.com/video/sea-123/")) {
            val screen = openFromHome(shortcut, main)
            download(screen, link)
            val webView = screen.binding.touchWebView
            // These links are loaded into the WebView, not fetched by the server.
            assertEquals(link, shadowOf(webView).lastLoadedUrl)
            // The page finishes loading and its script answers, JSON-encoded as WebView does.
            shadowOf(webView).webViewClient.onPageFinished(webView, link)
            shadowOf(webView).lastEvaluatedJavascriptCallback.onReceiveValue("\"$video\"")
            waitFor { sheetUrl(screen) != null }
            // TouchableWebView trims the result with its hidden (emptied) char list, so the quotes stay.
            assertEquals(video, sheetUrl(screen)!!.trim('"'))
        }
    }

    @Test
    fun otherKeyHandsOnADirectVideoAndRejectsAPage() {
        // The Content-Type follows the path, so one server can give both a page and a direct
        // video.
        serve { MockResponse().setHeader("Content-Type", if (it.path!!.endsWith(".mp4")) "video/mp4" else "text/html") }
        val main = launchMain()
        // Set directly because no home shortcut is used for this key; the screen reads it when
        // started.
        currentKeyDownLoad = "Facebook"
        main.startActivity(Intent(main, EnterLinkActivity::class.java))
        val screen = started(EnterLinkActivity::class.java)
        download(screen, "http://127.0.0.1:${server.port}/page.html")
        // An HTML answer is rejected with the not_true_url toast and opens no sheet.
        waitFor { ShadowToast.getTextOfLatestToast() == screen.getString(R.string.not_true_url) }
        assertNull(sheetUrl(screen))

        // A video/mp4 answer is handed on to the sheet unchanged.
        download(screen, video)
        waitFor { sheetUrl(screen) != null }
        assertEquals(video, sheetUrl(screen))
    }

    /**
     * Replaces the whole dispatcher, so each test decides every answer; requests arrive on the
     * server's threads, not the test thread.
     */
    private fun serve(answer: (RecordedRequest) -> MockResponse) {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = answer(request)
        }
    }

    private fun launchMain() = AppStartTest.launchApp() as MainActivity

    /**
     * By default a new MainActivity is launched; the loop test passes one in to reuse it.
     */
    private fun openFromHome(shortcut: Int, main: MainActivity = launchMain()): EnterLinkActivity {
        main.findViewById<android.view.View>(shortcut).performClick()
        return started(EnterLinkActivity::class.java)
    }

    /**
     * Takes the intent that the last action started and builds that activity through setup, since
     * Robolectric does not start it by itself.
     */
    private fun <T : Activity> started(cls: Class<T>): T =
        Robolectric.buildActivity(cls, shadowOf(app).nextStartedActivity).setup().get()

    /** Pastes link from the clipboard with ivPaste and taps Download; the lookup starts 500 ms later. */
    private fun download(screen: EnterLinkActivity, link: String) {
        // Clearing the field must disable Download, and pasting must enable it again, as asserted
        // next.
        screen.binding.edtLink.setText("")
        assertFalse(screen.binding.btnDownLoad.isEnabled)
        app.getSystemService(ClipboardManager::class.java).setPrimaryClip(ClipData.newPlainText("link", link))
        screen.binding.ivPaste.performClick()
        assertTrue(screen.binding.btnDownLoad.isEnabled)
        screen.binding.btnDownLoad.performClick()
        // Advances the main looper's clock 500 ms, so the delayed lookup actually starts before
        // returning.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
    }

    /**
     * Polls every 50 ms for up to 30 s, idling the main looper each time so results posted from
     * network threads are delivered; a timeout fails with "timed out".
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    /**
     * Null when no sheet is shown, including a dismissed fragment still found by tag. Otherwise
     * urlVideo is read by reflection, because the sheet does not expose it.
     */
    private fun sheetUrl(screen: EnterLinkActivity): String? =
        (screen.supportFragmentManager.findFragmentByTag(BaseBottomSheet.TAG) as BottomSheetVideoInfo?)
            ?.takeIf { it.isAdded }?.let { sheet ->
                BottomSheetVideoInfo::class.java.getDeclaredField("urlVideo").apply { isAccessible = true }.get(sheet) as String
            }
}
