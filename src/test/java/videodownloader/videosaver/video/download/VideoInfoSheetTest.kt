/*
 * Checks what the info sheet shows for a served clip: a 320-wide first frame, a duration of 00:02,
 * the clip's size on the 360P row, and only that row enabled. A second open then checks that
 * closing dropped the sheet's observer and that a new video shows the loading view until its own
 * frame arrives.
 */
package videodownloader.videosaver.video.download

import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.TextView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import videodownloader.videosaver.video.download.ui.main.MainActivity
import videodownloader.videosaver.video.download.utils.formatSize

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class VideoInfoSheetTest {
    private val site = VideoSite()

    @After
    fun stop() = site.server.shutdown()

    /** The sheet shows the video's first frame, duration and size, and enables the resolution row nearest to it. */
    @Test
    fun infoSheetShowsTheVideosMetadata() {
        val main = site.launchMain()
        val web = site.openPage(main)
        site.overlayTap(web, site.url("/v.mp4"))
        val sheet = MainActivity.bottomSheetVideoInfo!!
        val rows = sheet.binding.rcvListDownload
        // Both the frame and all four resolution rows are awaited, because they arrive separately.
        site.waitFor("the metadata") { sheet.binding.imageVidewData.drawable is BitmapDrawable && rows.childCount == 4 }
        assertEquals(320, (sheet.binding.imageVidewData.drawable as BitmapDrawable).bitmap.width)
        assertEquals("00:02", sheet.binding.txtLong.text.toString())
        // Exactly one entry is enabled, the 360P one.
        assertEquals(listOf("360P"), sheet.listDefaults.filter { it.isEnable }.map { it.name })
        // The 360P row is the fourth, at index 3.
        val row360 = rows.getChildAt(3)
        assertEquals("360P", row360.findViewById<TextView>(R.id.nameData).text.toString())
        // Its size text matches the served clip's length, formatted with the same formatSize.
        assertEquals(formatSize(site.video.size.toLong()), row360.findViewById<TextView>(R.id.sizeVideo).text.toString())

        // Closed, the sheet keeps no observer; opened for another video, it shows loading until
        // that video's frame arrives, not the previous one.
        sheet.binding.icCloseApp.performClick()
        site.idle()
        // No observer stays on firstFrame after closing, so a late frame cannot reach a closed
        // sheet.
        assertFalse(sheet.firstFrame.hasObservers())
        // held and release bracket the second video's loading, so the loading view can be checked
        // before its frame arrives.
        site.held = "/v.mp4?2"
        site.overlayTap(web, site.url("/v.mp4?2"))
        assertTrue(sheet.isAdded)
        // The loading view is visible instead of the previous video's frame.
        assertEquals(View.VISIBLE, sheet.binding.llParsingUrl.visibility)
        site.release()
        // The loading view hides only once the second video's frame has arrived.
        site.waitFor("the second video's frame") { sheet.binding.llParsingUrl.visibility == View.GONE }
    }
}
