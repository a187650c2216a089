/*
 * Checks that the download list holds at most four running downloads and that its X cancels one.
 * Each of five links opens the info sheet and presses Download. The fifth must only raise the wait
 * toast and write no file. Cancelling the first must remove its row and its partly written file,
 * while the second download's file stays.
 */
package videodownloader.videosaver.video.download

import android.view.View
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import videodownloader.videosaver.video.download.ui.main.MainActivity
import videodownloader.videosaver.video.download.ui.main.fragment.ProcessFragment
import videodownloader.videosaver.video.download.utils.downloadDir
import java.io.File

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DownloadLimitTest {
    /**
     * A fresh site per test, shut down after each test so no server outlives it.
     */
    private val site = VideoSite()

    @After
    fun stop() = site.server.shutdown()

    /** With four downloads running the sheet refuses a fifth with its toast; X cancels a download, its row and its part-file. */
    @Test
    fun fifthDownloadWaitsAndXCancelsOne() {
        val main = site.launchMain()
        val web = site.openPage(main)
        // This tap is what brings the Process tab into view; DownloadProcessTest asserts that the
        // same tap selects page 1.
        site.tap(main.binding.bottomSheet, main.binding.bottomSheet.width / 2f)
        val list = main.supportFragmentManager.fragments.filterIsInstance<ProcessFragment>().single().binding.rcvProcess
        val sheet = MainActivity.bottomSheetVideoInfo!!
        // Remembering the previous file name lets each round wait for the sheet to show the new
        // video; "?n" keeps the five links distinct.
        val names = (1..5).map { n ->
            val before = sheet.fileName.value
            site.overlayTap(web, site.url("/v.mp4?$n"))
            site.waitFor("the sheet's file name") { sheet.isAdded && sheet.fileName.value != before }
            sheet.binding.btnDownLoad.performClick()
            // Only the first four add a row, so the fifth is not waited for here.
            if (n < 5) site.waitFor("download $n") { list.childCount == n }
            // The saved file name is the sheet's name plus ".mp4", and the checks below look for
            // it in downloadDir.
            sheet.fileName.value + ".mp4"
        }
        site.waitFor("the toast") { ShadowToast.getTextOfLatestToast() == main.getString(R.string.please_wait_to_download) }
        assertEquals(4, list.childCount)
        // The refused fifth download must not have created its file.
        assertFalse(File(downloadDir, names[4]).exists())
        val first = File(downloadDir, names[0])
        // Waiting for bytes on disk makes the cancel hit a transfer that has really started.
        site.waitFor("the first part-file") { first.length() > 0 }
        // imageView3 is the row's X button.
        list.getChildAt(0).findViewById<View>(R.id.imageView3).performClick()
        // Both the row and its part-file must go.
        site.waitFor("the cancelled download to go") { list.childCount == 3 && !first.exists() }
        // Cancelling one download must leave the others' files in place.
        assertTrue(File(downloadDir, names[1]).exists())
    }
}
