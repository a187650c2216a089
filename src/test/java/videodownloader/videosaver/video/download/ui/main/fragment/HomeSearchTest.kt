/*
 * Checks that the home search box turns text into a search url or a typed address into an http
 * url. It then checks that the browser's back, forward and reload buttons and the system Back walk
 * the page history. After a recreate, only the new MainActivity must receive Back. All steps use
 * HomeScreenTest's helpers, and serve() stands each load into history before the history buttons
 * are used.
 */
package videodownloader.videosaver.video.download.ui.main.fragment

import android.view.KeyEvent
import android.widget.EditText
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry
import androidx.test.runner.lifecycle.Stage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import videodownloader.videosaver.video.download.R
import videodownloader.videosaver.video.download.app.searchEngine
import videodownloader.videosaver.video.download.ui.main.MainActivity

@RunWith(RobolectricTestRunner::class)
class HomeSearchTest : HomeScreenTest() {

    @Test
    fun searchOrAddressOpensThePageThatThenNavigates() {
        type(R.id.tvSearch, "salt & pepper")
        tap(R.id.ivSearch)
        assertTrue(visible(R.id.viewWebsView))
        // The query is form-encoded: each space becomes '+' and '&' becomes %26.
        assertEquals("https://google.com/search?q=salt+%26+pepper", url())
        back()
        assertTrue(visible(R.id.viewMainView))
        // searchEngine is an app-wide setting read when a search is made; the expected address
        // below carries no query.
        searchEngine = "Bing"
        enter(R.id.tvSearch)
        assertEquals("https://www.bing.com", url())
        back()
        type(R.id.tvSearch, "example.com")
        enter(R.id.tvSearch)
        assertEquals("http://example.com", url())

        type(R.id.tvSearchBrower, "example.orgg")
        // Delete in the address bar takes back the last letter typed.
        v<EditText>(R.id.tvSearchBrower).run { setSelection(length()); dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL)) }
        enter(R.id.tvSearchBrower)
        val web = page()
        serve(web)
        // A second served load gives the history two entries for the back and forward buttons to
        // move between.
        web.loadUrl("http://example.org/b"); serve(web)
        tap(R.id.ivPreSearch)
        // web.url reads the current history entry, which goBack and goForward move.
        assertEquals("http://example.org", web.url)
        tap(R.id.ivNextSearch)
        assertEquals("http://example.org/b", web.url)
        tap(R.id.ivReload)
        // Reload asks the WebView to load the current entry again, so lastLoadedUrl becomes that
        // entry.
        assertEquals("http://example.org/b", url())
        // The first Back steps back in the page history and stays on the browser; the second one
        // leaves to the home view.
        back()
        assertEquals("http://example.org", web.url)
        assertTrue(visible(R.id.viewWebsView))
        back()
        assertTrue(visible(R.id.viewMainView) && !visible(R.id.viewWebsView))

        // Built anew, as on a rotation, only the new screen takes Back: a followed link returns to its page.
        main.recreate(); idle()
        // recreate builds a new MainActivity instance, so the test finds it among resumed
        // activities; single() fails if there is not exactly one.
        main = ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED).filterIsInstance<MainActivity>().single()
        type(R.id.tvSearch, "example.org")
        tap(R.id.ivSearch)
        val again = page()
        serve(again)
        again.loadUrl("http://example.org/b"); serve(again)
        back()
        assertEquals("http://example.org", again.url)
        assertTrue(visible(R.id.viewWebsView))
    }
}
