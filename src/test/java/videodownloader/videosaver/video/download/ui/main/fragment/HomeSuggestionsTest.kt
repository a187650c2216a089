/*
 * Checks that typing in the focused home box fetches search suggestions, lists them, and runs a
 * search for a tapped one. A MockWebServer on loopback answers the suggestion request, and
 * RetrofitClient.baseUrl is pointed at it before any typing. The KeyboardUp shadow is installed
 * for this class through @Config, so the app sees an input method that accepts text.
 */
package videodownloader.videosaver.video.download.ui.main.fragment

import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import java.net.InetAddress
import java.util.concurrent.TimeUnit
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowInputMethodManager
import videodownloader.videosaver.video.download.R
import videodownloader.videosaver.video.download.search.RetrofitClient

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [HomeSuggestionsTest.KeyboardUp::class])
class HomeSuggestionsTest : HomeScreenTest() {

    /** Robolectric has no input method; this one is up and takes the typed text. */
    @Implements(InputMethodManager::class)
    class KeyboardUp : ShadowInputMethodManager() {
        /**
         * Only isAcceptingText is replaced; the rest of InputMethodManager behaves as
         * ShadowInputMethodManager makes it.
         */
        @Implementation
        protected fun isAcceptingText() = true
    }

    @Test
    fun typingListsSuggestionsAndATapSearchesOne() {
        val server = MockWebServer()
        // One response is queued, so only the first request gets this body; it lists cats, then
        // cars.
        server.enqueue(MockResponse().setBody("""{"gossip":{"qry":"ca","results":[{"key":"cats"},{"key":"cars"}]}}"""))
        // Port 0 lets the system pick a free port.
        server.start(InetAddress.getByName("127.0.0.1"), 0)
        RetrofitClient.baseUrl = server.url("/").toString()
        v<TextView>(R.id.tvSearch).requestFocus()
        type(R.id.tvSearch, "ca")
        // takeRequest waits up to 5 s and returns null on timeout, which !! turns into a failure.
        val asked = server.takeRequest(5, TimeUnit.SECONDS)!!.requestUrl!!
        assertEquals(listOf("/sg/", "json", "8", "ca"), listOf(asked.encodedPath, asked.queryParameter("output"),
            asked.queryParameter("nresults"), asked.queryParameter("command")))
        val list = v<RecyclerView>(R.id.rcvSeachData)
        // Rows are bound after the response arrives on another thread, so the test polls for both.
        until { list.childCount == 2 }
        assertEquals("cars", list.getChildAt(1).findViewById<TextView>(R.id.tvKey).text)
        // The second row is "cars"; tapping it searches that key, giving q=cars.
        list.getChildAt(1).performClick(); idle()
        assertEquals("https://google.com/search?q=cars", url())
        server.shutdown()
    }
}
