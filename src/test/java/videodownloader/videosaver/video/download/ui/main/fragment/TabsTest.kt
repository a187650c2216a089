/*
 * Checks the tab switcher: listing tabs with titles and thumbnails, adding a tab, switching to one
 * and deleting tabs, including the current one. openTabs() taps a tab-count button and reads the
 * intent the app started. Robolectric records that intent without launching anything, so openTabs
 * builds the TabActivity itself with buildActivity. NATIVE graphics mode makes captured thumbnails
 * real bitmaps whose pixels can be read. Stored tabs are read from the app's database and the
 * current tab from tabModel, so checks can wait for background writes to land.
 */
package videodownloader.videosaver.video.download.ui.main.fragment

import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import videodownloader.videosaver.video.download.R
import videodownloader.videosaver.video.download.app.database
import videodownloader.videosaver.video.download.app.tabModel

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class TabsTest : HomeScreenTest() {

    /** Taps a tab-count button and starts the TabActivity it asks for; returns its rows once listed (two fit on screen). */
    private fun openTabs(button: Int, rows: Int): RecyclerView {
        tap(button)
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        // setup() takes the activity through create, start, resume and visible, so its list is
        // laid out.
        val list = Robolectric.buildActivity(TabActivity::class.java, intent).setup().get()
            .findViewById<RecyclerView>(R.id.rcvListTab)
        // Only two rows fit on screen, so the laid-out child count is at most 2 even when the
        // adapter holds more.
        val shown = minOf(rows, 2)
        // Titles are filled in after the rows appear, so the wait also needs non-empty titles on
        // every shown row.
        until { list.adapter!!.itemCount == rows && list.childCount == shown && (0 until shown).all { title(list.getChildAt(it)).isNotEmpty() } }
        assertEquals(rows, list.adapter!!.itemCount)
        assertEquals(shown, list.childCount)
        return list
    }

    private fun title(row: View) = row.findViewById<TextView>(R.id.tagName).text.toString()

    private fun thumbnail(row: View) = row.findViewById<ImageView>(R.id.viewParent).drawable

    @Test
    fun tabsAreListedSwitchedAddedAndDeleted() {
        type(R.id.tvSearch, "example.com")
        tap(R.id.ivSearch)
        serve()
        var list = openTabs(R.id.ivTabLayoutWeb, 1)
        // The row title is the tab's address with " - 1" after it.
        assertEquals("http://example.com - 1", title(list.getChildAt(0)))
        // The page's capture is transparent where the WebView drew nothing: it stays so, not black.
        val web = (thumbnail(list.getChildAt(0)) as BitmapDrawable).bitmap
        // Alpha 0 at the centre of the capture means the transparent area was kept rather than
        // filled.
        assertEquals(0, Color.alpha(web.getPixel(web.width / 2, web.height / 2)))
        // Adding a tab from the switcher returns to the home view, and the tab count shows 2.
        list.rootView.findViewById<View>(R.id.ivAddTab).performClick(); idle()
        until { v<TextView>(R.id.tvCountTab).text.toString() == "2" }
        assertTrue(visible(R.id.viewMainView))
        assertEquals("2", v<TextView>(R.id.tvCountTab).text.toString())

        // ivTabLayout is the tab button on the home view; ivTabLayoutWeb is the one on the browser
        // view.
        list = openTabs(R.id.ivTabLayout, 2)
        assertNotNull(thumbnail(list.getChildAt(1)))
        // Row 0 is the example.com tab; tapping it shows that page on the browser view.
        list.getChildAt(0).performClick(); idle()
        assertTrue(visible(R.id.viewWebsView))
        assertEquals("http://example.com", url())

        back()
        list = openTabs(R.id.ivTabLayout, 2)
        assertTrue(visible(R.id.viewMainView))
        // After Back from the page, the first tab's row shows the home title.
        assertEquals(main.getString(R.string.home), title(list.getChildAt(0)))
        list.getChildAt(1).findViewById<View>(R.id.srcDelete).performClick()
        until { list.childCount == 1 }
        // Deleting the only remaining row leaves it listed: the count stays 1.
        list.getChildAt(0).findViewById<View>(R.id.srcDelete).performClick(); idle()
        assertEquals(1, list.childCount)
        // The DAO is suspend-based, so runBlocking reads it from the test thread.
        val stored = { runBlocking { database.tabDao().getAllItems() }.size }
        until { stored() == 1 }
        assertEquals(1, stored())

        // Deleting the current tab while others remain makes the last stored one current.
        list.rootView.findViewById<View>(R.id.ivAddTab).performClick(); idle()
        // Two adds give three tabs; tapping row 0 then makes that tab current.
        openTabs(R.id.ivTabLayout, 2).rootView.findViewById<View>(R.id.ivAddTab).performClick(); idle()
        openTabs(R.id.ivTabLayout, 3).getChildAt(0).performClick(); idle()
        val current = tabModel.currentTabModel.value!!.tabId
        openTabs(R.id.ivTabLayout, 3).getChildAt(0).findViewById<View>(R.id.srcDelete).performClick()
        // Both the delete and the new current tab are written in the background, so the wait needs
        // both.
        until { stored() == 2 && tabModel.currentTabModel.value?.tabId != current }
        // The new current tab must be the last one in the DAO's list order.
        assertEquals(runBlocking { database.tabDao().getAllItems() }.last().tabId, tabModel.currentTabModel.value?.tabId)
    }
}
