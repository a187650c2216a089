/*
 * Checks that a download the server refuses still gets a row in the Process tab, with the video's
 * first frame and the continue icon. Once the server accepts again, one tap on that icon starts a
 * second attempt, shown by the pause icon and a second okhttp request for the same path.
 */
package videodownloader.videosaver.video.download

import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.ImageView
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import videodownloader.videosaver.video.download.ui.main.MainActivity
import videodownloader.videosaver.video.download.ui.main.fragment.ProcessFragment

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DownloadRetryTest {
    /**
     * The argument asks for a one-second 1920x1080 clip with added noise, the detailed full-HD
     * video the test describes.
     */
    private val site = VideoSite("testsrc2=duration=1:size=1920x1080:rate=2,noise=alls=60:allf=t")

    @After
    fun stop() = site.server.shutdown()

    /**
     * A detailed full-HD video whose download the server refuses is listed in the Process tab with
     * its first frame and the continue icon; a tap on that icon tries the download again.
     */
    @Test
    fun failedFullHdDownloadListsWithItsFrameAndRetries() {
        // Set before launch, so the first download attempt already meets the refusal.
        site.refused = "/v.mp4"
        val main = site.launchMain()
        site.overlayTap(site.openPage(main), site.url("/v.mp4"))
        val sheet = MainActivity.bottomSheetVideoInfo!!
        site.waitFor("the first frame") { sheet.binding.imageVidewData.drawable is BitmapDrawable }
        sheet.binding.btnDownLoad.performClick()
        site.tap(main.binding.bottomSheet, main.binding.bottomSheet.width / 2f)
        val list = main.supportFragmentManager.fragments.filterIsInstance<ProcessFragment>().single().binding.rcvProcess
        fun row() = list.getChildAt(0)
        fun state() = shadowOf(row().findViewById<ImageView>(R.id.ivStateView).drawable).createdFromResId
        // A failed download shows the continue icon, the same one as a paused download.
        site.waitFor("the failed download") { list.childCount == 1 && state() == R.drawable.ic_continue_process }
        site.waitFor("the thumbnail") { row().findViewById<ImageView>(R.id.imageVidewData).showsFrame() }
        // Cleared before the tap, so the retry is accepted.
        site.refused = null
        row().findViewById<View>(R.id.ivStateView).performClick()
        // Two okhttp requests for /v.mp4 means the refused first attempt plus the retry; the pause
        // icon means it is running.
        site.waitFor("the retried download") {
            state() == R.drawable.ic_pause_process &&
                site.requests.count { it.path == "/v.mp4" && it.getHeader("User-Agent")!!.startsWith("okhttp") } == 2
        }
    }
}
