/*
 * Checks the settings page reached from the bottom bar and the screens it opens: language, theme,
 * search engine, share, rating and about. It also checks the main screen's bottom bar and its
 * offline handling. Every test starts from a finished first run with permissions granted, so
 * launchApp lands on the main screen. openSettings reaches the page with raw touch events on the
 * bar, after waiting out the bar's startup delay. Screens the app starts are followed with next()
 * and tap() from the onboarding tests. App-wide values such as languageCode and currentTheme are
 * read back directly.
 */
package videodownloader.videosaver.video.download.ui

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import android.graphics.RectF
import android.net.ConnectivityManager
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import videodownloader.videosaver.video.download.AppStartTest
import videodownloader.videosaver.video.download.R
import videodownloader.videosaver.video.download.app.currentTheme
import videodownloader.videosaver.video.download.app.isSelectedTheme
import videodownloader.videosaver.video.download.app.isSetUpLanguage
import videodownloader.videosaver.video.download.app.languageCode
import videodownloader.videosaver.video.download.base.BaseActivity
import videodownloader.videosaver.video.download.ui.language.LanguageSettingActivity
import videodownloader.videosaver.video.download.ui.main.SearchEngineActivity
import videodownloader.videosaver.video.download.widget.BottomSheetView

@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Runs before each test; these flags and grants are what keep launchApp off the onboarding
     * screens.
     */
    @Before
    fun finishedFirstRun() {
        isSetUpLanguage = true
        isSelectedTheme = true
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS, Manifest.permission.READ_MEDIA_IMAGES,
            Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_AUDIO)
    }

    /** Starts the app and taps the bottom bar's fourth (Settings) slot. */
    private fun openSettings(main: Activity = AppStartTest.launchApp()): Activity {
        val bar = main.findViewById<View>(R.id.bottomSheet)
        Thread.sleep(600) // the bar ignores taps in its first 500 ms (wall clock)
        // Both events carry the same down time, making one tap with no movement.
        val t = SystemClock.uptimeMillis()
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach {
            // x is 90% of the bar's width and y its vertical middle.
            bar.dispatchTouchEvent(MotionEvent.obtain(t, t, it, bar.width * .9f, bar.height / 2f, 0))
        }
        idle()
        return main
    }

    @Test
    fun languageRowSavesTheChosenLanguage() {
        val main = openSettings()
        main.tap(R.id.llLanguage)
        val lang = next()
        assertEquals(LanguageSettingActivity::class.java, lang.javaClass)
        // Position 3 is German, as the locale "de" and the row label checked below show.
        lang.findViewById<RecyclerView>(R.id.rcvLanguage).findViewHolderForAdapterPosition(3)!!.itemView.performClick()
        lang.tap(R.id.ivSaved)
        // Saving starts a new main screen, whose resources carry the chosen locale.
        val main2 = openSettings(next())
        assertEquals("de", main2.resources.configuration.locales[0].language)
        assertEquals(main2.getString(R.string.german), main2.findViewById<TextView>(R.id.txt_lang).text.toString())
    }

    @Test
    fun languageSavedWithoutATapStaysAsSaved() {
        // The saved code is set beforehand; saving without tapping a row must leave it as it was.
        languageCode = "in"
        openSettings().tap(R.id.llLanguage)
        next().tap(R.id.ivSaved)
        assertEquals("in", languageCode)
    }

    @Test
    fun themeSwitchTurnsNightModeOnForTheNextScreens() {
        openSettings().tap(R.id.svTheme)
        // The switch stores -1 in currentTheme, and a newly launched main screen then reports
        // night mode.
        assertEquals(-1, currentTheme)
        val main = AppStartTest.launchApp()
        assertEquals(Configuration.UI_MODE_NIGHT_YES, main.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK)
    }

    @Test
    fun chosenSearchEngineIsShownAndUsedByTheNextSearch() {
        val main = openSettings()
        main.tap(R.id.llSearchEngine)
        val engines = next()
        assertEquals(SearchEngineActivity::class.java, engines.javaClass)
        // Position 1 is Bing; after saving, the settings row shows its name.
        engines.findViewById<RecyclerView>(R.id.rcvSeachEngine).findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        engines.tap(R.id.ivSaved)
        assertEquals(main.getString(R.string.bing), main.findViewById<TextView>(R.id.txtEngine).text.toString())
        // A fresh launch reads the saved engine, and the search text goes into that engine's query
        // URL, so "cats" becomes q=cats.
        val home = AppStartTest.launchApp()
        home.findViewById<TextView>(R.id.tvSearch).text = "cats"
        home.tap(R.id.ivSearch)
        assertEquals("https://www.bing.com/search?q=cats", home.findViewById<TextView>(R.id.tvSearchBrower).text.toString())
    }

    @Test
    fun shareSendsTheStoreLinkAndRatingIsRemembered() {
        val main = openSettings()
        main.tap(R.id.llShare)
        val chooser = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The share text must be exactly the store details link for this package.
        val store = "https://play.google.com/store/apps/details?id=" + app.packageName
        assertEquals(store, chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT))
        main.tap(R.id.llRate)
        ShadowDialog.getLatestDialog().run {
            // Touching the nth star shows the face for n stars.
            val stars = findViewById<RatingBar>(R.id.rtb)
            // faces[n - 1] is the image expected for n stars.
            val faces = listOf(R.drawable.rating_1, R.drawable.rating_2, R.drawable.rating_3, R.drawable.rating_4, R.drawable.rating_5)
            for (n in 1..5) {
                val t = SystemClock.uptimeMillis()
                listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach {
                    // x = width * (n - 0.5) / 5 is the centre of star n: for n = 3 it is 2.5/5,
                    // the middle of the bar; y is mid-height.
                    stars.dispatchTouchEvent(MotionEvent.obtain(t, t, it, stars.width * (n - .5f) / 5, stars.height / 2f, 0))
                }
                // Each touch sets a whole-star rating.
                assertEquals(n.toFloat(), stars.rating)
                assertEquals(faces[n - 1], shadowOf(findViewById<ImageView>(R.id.imgIcon).drawable).createdFromResId)
            }
        }
        // Not now only closes the dialog.
        ShadowDialog.getLatestDialog().run { findViewById<View>(R.id.btnNotNow).performClick(); assertFalse(isShowing) }
        main.tap(R.id.llRate)
        // Rate us opens the store link, and after that the rating row is hidden on a newly opened
        // settings page.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnRateUs).performClick()
        idle()
        assertEquals(store, shadowOf(app).nextStartedActivity.dataString)
        assertEquals(View.GONE, openSettings().findViewById<View>(R.id.llRate).visibility)
    }

    @Test
    fun aboutShowsVersionAndOpensThePolicyOfflineView() {
        openSettings().tap(R.id.llAbout)
        val about = next()
        assertEquals("Version: 1.0.0", about.findViewById<TextView>(R.id.txtVersion).text.toString())
        // A null active network makes the device look offline before the policy screen starts.
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        about.tap(R.id.txtPrivacyPolicy)
        val policy = next()
        // Offline, the policy screen shows its no-internet panel and keeps the web view gone.
        assertEquals(View.VISIBLE, policy.findViewById<View>(R.id.llNoInternet).visibility)
        assertEquals(View.GONE, policy.findViewById<View>(R.id.rlWebsView).visibility)
    }

    @Test
    fun fragmentAddedWithTheBottomBarHiddenShows() {
        // The cast fails unless the launched screen is a BaseActivity.
        val main = AppStartTest.launchApp() as BaseActivity<*>
        // An empty Fragment is enough, since only the content and bar visibility are checked.
        main.addFragment(Fragment(), hideBottomBar = true)
        idle()
        assertEquals(View.VISIBLE, main.findViewById<View>(android.R.id.content).visibility)
        assertEquals(View.GONE, main.findViewById<View>(R.id.bottomSheet).visibility)
    }

    @Test
    fun bottomBarSelectedBeforeItsLayoutWidensThatItem() {
        val main = AppStartTest.launchApp()
        // Index 2 is selected before the view has any size, so the item widths are first worked
        // out at layout.
        val bar = BottomSheetView(main).apply { setSelectedIndex(2) }
        // A size of 1000 by 64 px gives the bar a real layout pass when the looper is idled.
        main.findViewById<ViewGroup>(android.R.id.content).addView(bar, 1000, 64)
        idle()
        @Suppress("UNCHECKED_CAST")
        val rects = BottomSheetView::class.java.getDeclaredField("listRectDraw").apply { isAccessible = true }.get(bar) as List<RectF>
        // The selected item's rectangle must be twice the first one's width, within 0.01 px.
        assertEquals(2 * rects[0].width(), rects[2].width(), 0.01f)
    }

    @Test
    fun mainStartedOfflineWarnsAndBackOnATabAsksToQuit() {
        // Set offline before launch, so the main screen shows its warning dialog as it starts.
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        val main = AppStartTest.launchApp()
        ShadowDialog.getLatestDialog().run { assertTrue(isShowing); findViewById<View>(R.id.btnGotIt).performClick() }
        // Back on a tab asks for confirmation, and only confirming finishes the activity.
        main.onBackPressed()
        idle()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnConfirm).performClick()
        assertTrue(main.isFinishing)
    }
}
