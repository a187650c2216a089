/*
 * Drives the home screen's guide pager and the download tips through the launched app's own views.
 * The one test first steps the guide forward and back, closes it from its last page and again from
 * its close icon. It then loads a page and checks which dialog the download button opens. Next it
 * checks that a video-site address brings up the tips dialog, and that the tips come back on a
 * later load. Every step goes through HomeScreenTest's helpers, which idle the main looper after
 * each action, so each assertion sees the screen after its posted work has run.
 */
package videodownloader.videosaver.video.download.ui.main.fragment

import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import videodownloader.videosaver.video.download.R
import videodownloader.videosaver.video.download.dialog.DialogHowToDownLoad
import videodownloader.videosaver.video.download.dialog.DialogTipsDownLoad

@RunWith(RobolectricTestRunner::class)
class GuideTipsTest : HomeScreenTest() {

    @Test
    fun guidePagesAndDownloadTips() {
        tap(R.id.llGuide)
        // The pager exists only while the guide is open; once the guide closes, findViewById
        // returns null, which is what the later checks rely on.
        val pager = v<ViewPager2>(R.id.view_pager_2)
        tap(R.id.btn_next_12)
        assertEquals(1, pager.currentItem)
        tap(R.id.btnBackGuide)
        assertEquals(0, pager.currentItem)
        // Three Next taps from the first page reach the page whose button reads Got it; one more
        // tap on it closes the guide.
        repeat(3) { tap(R.id.btn_next_12) }
        assertEquals(main.getString(R.string.got_it), v<TextView>(R.id.btn_next_12).text.toString())
        tap(R.id.btn_next_12)
        assertNull(main.findViewById(R.id.view_pager_2))
        tap(R.id.llGuide)
        tap(R.id.icClose)
        assertNull(main.findViewById(R.id.view_pager_2))

        type(R.id.tvSearch, "example.com")
        tap(R.id.ivSearch)
        // serve() records the requested address as loaded and reports it finished, so the browser
        // screen and its download button are ready.
        serve()
        val button = v<View>(R.id.btn_download)
        // Only an ACTION_DOWN at the button's centre is dispatched, with no up event and no click;
        // the how-to dialog must come from this touch alone.
        button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, button.width / 2f, button.height / 2f, 0))
        idle()
        // getLatestDialog returns the last dialog shown, so comparing its class tells which dialog
        // the touch opened.
        assertEquals(DialogHowToDownLoad::class.java, ShadowDialog.getLatestDialog().javaClass)
        ShadowDialog.getLatestDialog().dismiss()
        type(R.id.tvSearchBrower, "youtube.com")
        enter(R.id.tvSearchBrower)
        serve()
        val tips = ShadowDialog.getLatestDialog()
        assertEquals(DialogTipsDownLoad::class.java, tips.javaClass)
        // On this address the tips dialog shows and the download button is hidden.
        assertFalse(visible(R.id.btn_download))
        // After Got it, the next load of such a page shows the tips again.
        tips.findViewById<View>(R.id.btnGotIt).performClick()
        // Calling onPageFinished again with the same url replays a finished load without a new
        // history entry; a different dialog instance proves the tips were built anew.
        shadowOf(page()).webViewClient.onPageFinished(page(), url()); idle()
        assertNotSame(tips, ShadowDialog.getLatestDialog())
        // The closed guide no longer holds the system Back: it still leaves the page.
        back()
        assertTrue(visible(R.id.viewMainView))
    }
}
