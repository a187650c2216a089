/*
 * Follows one download from the info sheet through the Process tab. It renames the video, starts
 * it, pauses it part-way and resumes it. It then checks that the finished file matches the served
 * bytes byte for byte, that the resume asked only for the missing tail, and that one completion
 * notification was posted.
 */
package videodownloader.videosaver.video.download

import android.app.NotificationManager
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import videodownloader.videosaver.video.download.ui.main.MainActivity
import videodownloader.videosaver.video.download.ui.main.fragment.ProcessFragment
import videodownloader.videosaver.video.download.utils.downloadDir
import videodownloader.videosaver.video.download.utils.formatSize
import java.io.File

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DownloadProcessTest {
    private val site = VideoSite()

    @After
    fun stop() = site.server.shutdown()

    /**
     * The sheet's Download saves the video under the chosen name; the Process tab shows it running,
     * pauses and resumes it (the rest fetched from where it stopped), and lets it go once finished
     * while the whole file stays in the download folder.
     */
    @Test
    fun downloadRunsInProcessTabAndLeavesTheWholeFile() {
        val main = site.launchMain()
        val web = site.openPage(main)
        site.overlayTap(web, site.url("/v.mp4"))
        val sheet = MainActivity.bottomSheetVideoInfo!!
        // The frame shows that the sheet has finished reading the video before it is renamed and
        // downloaded.
        site.waitFor("the first frame") { sheet.binding.imageVidewData.drawable is BitmapDrawable }
        sheet.binding.btnRename.performClick()
        site.idle()
        val rename = ShadowDialog.getLatestDialog()
        // Checked below: the space becomes an underscore in the shown name.
        rename.findViewById<EditText>(R.id.edtEmail).setText("my clip")
        rename.findViewById<View>(R.id.btnSave).performClick()
        site.idle()
        assertEquals("my_clip", sheet.binding.tvContent.text.toString())
        sheet.binding.btnDownLoad.performClick()
        // The tap switches the pager to the Process page, index 1.
        site.tap(main.binding.bottomSheet, main.binding.bottomSheet.width / 2f)
        assertEquals(1, main.binding.viewPagerItem.currentItem)
        val process = main.supportFragmentManager.fragments.filterIsInstance<ProcessFragment>().single()
        val list = process.binding.rcvProcess
        // The row is looked up again on every call, because the list may rebind or replace its
        // child views as the download progresses.
        fun row() = list.getChildAt(0)
        // createdFromResId tells which drawable resource the state icon shows, pause or continue.
        fun state() = shadowOf(row().findViewById<ImageView>(R.id.ivStateView).drawable).createdFromResId
        // progress > 0 makes sure bytes are flowing before the pause.
        site.waitFor("the running download") { list.isShown && list.childCount == 1 && row().findViewById<ProgressBar>(R.id.progressBar).progress > 0 }
        assertEquals("my_clip.mp4", row().findViewById<TextView>(R.id.tvNameView).text.toString())
        // The size text ends with "/" and the total, formatted the same way as the served video's
        // length.
        assertTrue(row().findViewById<TextView>(R.id.tvSize).text.endsWith("/" + formatSize(site.video.size.toLong())))
        site.waitFor("the thumbnail") { row().findViewById<ImageView>(R.id.imageVidewData).showsFrame() }
        val file = File(downloadDir, "my_clip.mp4")
        row().findViewById<View>(R.id.ivStateView).performClick()
        site.waitFor("the pause") { state() == R.drawable.ic_continue_process }
        // A paused file holds some but not all bytes, so the pause really stopped mid-transfer.
        assertTrue(file.length() in 1 until site.video.size)
        row().findViewById<View>(R.id.ivStateView).performClick()
        // A finished download leaves the list, which then shows the empty-state view.
        site.waitFor("the finished download to leave the list") { process.binding.llNoTask.isShown }
        assertArrayEquals(site.video, file.readBytes())
        // Only requests with an okhttp User-Agent count, and exactly one of them may carry a Range
        // header.
        val resumed = site.requests.single { it.getHeader("Range") != null && it.getHeader("User-Agent")!!.startsWith("okhttp") }
        // For example, "bytes=65536-" yields 65536; the offset must lie inside the file, so the
        // resume neither restarted from 0 nor started past the end.
        assertTrue(resumed.getHeader("Range")!!.removeSurrounding("bytes=", "-").toInt() in 1 until site.video.size)
        val notifications = shadowOf(main.getSystemService(NotificationManager::class.java)).allNotifications
        // android.title is the notification's title extra; exactly one notification may exist.
        assertEquals("Download Complete", notifications.single().extras.getString("android.title"))
    }
}
