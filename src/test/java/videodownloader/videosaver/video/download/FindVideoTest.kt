/*
 * Checks both ways a page video reaches the info sheet: a playing video's script result that
 * enables the home download button, and the overlay call used on Facebook and Pinterest pages. The
 * request to each video's address shows that the sheet acted on that link.
 */
package videodownloader.videosaver.video.download

import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import videodownloader.videosaver.video.download.ui.main.MainActivity

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class FindVideoTest {
    private val site = VideoSite()

    @After
    fun stop() = site.server.shutdown()

    /**
     * The page's playing video arms the download button, whose tap opens the info sheet for that
     * address; on Facebook and Pinterest pages the overlay's window.Android.receiveUrl opens it too.
     * The script result is the bare address: stripping a WebView's JSON quotes is the hidden trim's part.
     */
    @Test
    fun pageVideoOpensTheInfoSheet() {
        val main = site.launchMain()
        val home = site.home(main)
        val web = site.openPage(main)
        // The script result is the bare address, so no JSON quotes need stripping.
        site.scriptResult(web, site.url("/v.mp4"))
        // A found video must enable the download button before it is tapped.
        assertFalse(home.binding.btnDownload.isDisable)
        site.tap(home.binding.btnDownload)
        val sheet = MainActivity.bottomSheetVideoInfo!!
        assertTrue(sheet.isAdded)
        // The sheet must request the very address it was given.
        site.awaitRequest("/v.mp4")
        // Closed first so that the overlay path below has to open the sheet again.
        sheet.binding.icCloseApp.performClick()
        site.idle()
        assertFalse(sheet.isAdded)
        // "?fb" makes the second address distinct from the first, so awaitRequest cannot match the
        // earlier request.
        site.overlayTap(web, site.url("/v.mp4?fb"))
        assertTrue(sheet.isAdded)
        site.awaitRequest("/v.mp4?fb")
    }
}
