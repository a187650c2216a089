/*
 * Checks that visited sites are listed on the home screen, newest first, and that a row opens its
 * site. visit() searches an address from the home box, optionally follows a link, and reports a
 * title and icon. It then returns home with Back, so each visit starts from the home box.
 */
package videodownloader.videosaver.video.download.ui.main.fragment

import android.graphics.Bitmap
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import videodownloader.videosaver.video.download.R

@RunWith(RobolectricTestRunner::class)
class RecentSitesTest : HomeScreenTest() {

    /** Visits an address from the home box, or a link its page opens; the page reports its title and icon as a load would. */
    private fun visit(address: String, title: String, link: String? = null) {
        type(R.id.tvSearch, address)
        tap(R.id.ivSearch)
        val web = page()
        // The link is loaded before serve() so that it, not the typed address, is the entry that
        // serve records and finishes.
        link?.let { web.loadUrl(it) }
        serve(web)
        // Title and icon arrive through the WebChromeClient, as during a real load; an 8×8 bitmap
        // is enough to be an icon.
        shadowOf(web).webChromeClient.onReceivedTitle(web, title)
        shadowOf(web).webChromeClient.onReceivedIcon(web, Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888))
        idle()
        back()
    }

    @Test
    fun visitedSitesAreListedNewestFirstAndOpenOnTap() {
        visit("example.com", "Example")
        visit("example.org", "Org")
        // A '|' in a query, as in many sites' links, is no valid java.net.URI but an address all the same.
        visit("example.net", "Net", "http://example.net/?family=a|b")
        val list = v<RecyclerView>(R.id.rcvRecentView)
        until { list.childCount == 3 }
        assertTrue(visible(R.id.llRecentUse))
        // Visited example.com, then .org, then .net, so the newest, Net, comes first.
        assertEquals(listOf("Net", "Org", "Example"), (0..2).map { list.getChildAt(it).findViewById<TextView>(R.id.content).text.toString() })
        // Row 2 is the oldest visit; tapping it loads example.com again with its http scheme.
        list.getChildAt(2).performClick(); idle()
        assertEquals("http://example.com", url())
    }
}
