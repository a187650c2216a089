/*
 * Launches the app at its Home tab for each test, with first-run flags set and runtime permissions
 * granted, and gives subclasses small helpers for driving it. start() runs before every test
 * method of a subclass, because JUnit runs inherited @Before methods. The helpers find views in
 * main, tap, type, press Back and Enter, each followed by idle() so that posted work has run
 * before the next assertion. serve() reports a finished page load through the WebView's
 * Robolectric shadow, as a real load would. It must follow the loadUrl that the app or the test
 * made, because it reads that call's url.
 */
package videodownloader.videosaver.video.download.ui.main.fragment

import android.Manifest
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import videodownloader.videosaver.video.download.AppStartTest
import videodownloader.videosaver.video.download.R
import videodownloader.videosaver.video.download.app.isSelectedTheme
import videodownloader.videosaver.video.download.app.isSetUpLanguage
import videodownloader.videosaver.video.download.ui.main.MainActivity

/**
 * Starts the app from its launcher as after a finished first run, on its Home tab. Each job's test
 * is a class of its own: the app's view models live as long as the process (one JVM per class).
 */
abstract class HomeScreenTest {
    /**
     * Subclasses may replace this after a recreate, as HomeSearchTest does; every helper reads it
     * afresh, so they follow the new activity.
     */
    lateinit var main: AppCompatActivity

    @Before
    fun start() {
        isSetUpLanguage = true
        isSelectedTheme = true
        // Granting these up front keeps a permission prompt from standing between launch and the
        // Home tab.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            Manifest.permission.POST_NOTIFICATIONS, Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
        main = AppStartTest.launchApp() as AppCompatActivity
        // The launcher must land on MainActivity; any screen in between would fail here.
        assertEquals(MainActivity::class.java, main.javaClass)
        idle()
    }

    /**
     * Twenty rounds of idling with 20 ms real sleeps, about 400 ms in all, give background threads
     * time to post results that a single idle would miss.
     */
    fun idle() = repeat(20) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }

    fun until(done: () -> Boolean) {
        // Polls up to 301 times with 10 ms sleeps, about 3 s; on timeout it returns silently, so
        // callers assert the condition again afterwards.
        for (i in 0..300) { shadowOf(Looper.getMainLooper()).idle(); if (done()) return; Thread.sleep(10) }
    }

    fun <T : View> v(id: Int): T = main.findViewById(id)

    /** The page view that the browser shows now. */
    fun page(): WebView = v<FrameLayout>(R.id.layoutWebView).getChildAt(0) as WebView

    /**
     * lastLoadedUrl is the last url passed to loadUrl on this WebView, not the history entry that
     * back or forward moved to; tests read web.url for that.
     */
    fun url() = shadowOf(page()).lastLoadedUrl

    fun visible(id: Int) = v<View>(id).visibility == View.VISIBLE

    /**
     * setText changes the text without key presses; text watchers on the box still fire.
     */
    fun type(box: Int, text: String) = v<EditText>(box).setText(text)

    fun tap(id: Int) { v<View>(id).performClick(); idle() }

    /**
     * Goes through OnBackPressedDispatcher, so callbacks that screens registered get the Back
     * before the activity's default handling.
     */
    fun back() { main.onBackPressedDispatcher.onBackPressed(); idle() }

    fun enter(box: Int) {
        // Both halves of the key press are sent, so a listener acting on either one sees it.
        v<View>(box).dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER))
        v<View>(box).dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER))
        idle()
    }

    /** Serves the page the app asked for, as a load would: a history entry, then onPageFinished. */
    fun serve(web: WebView = page()) {
        val s = shadowOf(web)
        // The history entry makes url, back and forward reflect this load; without it goBack would
        // have nothing to return to.
        s.pushEntryToHistory(s.lastLoadedUrl)
        s.webViewClient.onPageFinished(web, s.lastLoadedUrl); idle()
    }
}
