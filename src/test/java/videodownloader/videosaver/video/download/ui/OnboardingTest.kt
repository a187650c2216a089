/*
 * Walks the first-run screens under Robolectric by following each started intent by hand, because
 * Robolectric records activity starts but does not launch them. next() takes a recorded start,
 * builds and sets up that activity, and idles the main looper; tap clicks a view and idles. Which
 * screen the launcher opens depends on the app's stored first-run flags and on the permissions
 * granted. One test follows the whole path to MainActivity. The other drives two refusals of the
 * media permissions to the offer of the system settings page.
 */
package videodownloader.videosaver.video.download.ui

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import videodownloader.videosaver.video.download.AppStartTest
import videodownloader.videosaver.video.download.R
import videodownloader.videosaver.video.download.app.isSelectedTheme
import videodownloader.videosaver.video.download.app.isSetUpLanguage
import videodownloader.videosaver.video.download.ui.intro.IntroActivity
import videodownloader.videosaver.video.download.ui.main.MainActivity
import videodownloader.videosaver.video.download.ui.permission.PermissionActivity
import videodownloader.videosaver.video.download.ui.theme.SelectThemeActivity

/**
 * Runs the tasks due on the main looper, so the follow-up work of a click ends before the
 * assertions.
 */
internal fun idle() = shadowOf(Looper.getMainLooper()).idle()

/** Starts the screen that the last screen started, as the system would. */
internal fun next(): Activity {
    // Idling first lets a start that was posted to the looper be recorded before it is read.
    idle()
    // Reading the intent removes it from the app's record, so each start is followed once; the !!
    // below fails for an intent that names no component.
    val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
    val cls = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
    // setup() takes the activity through create, start, resume and visible with the intent the app
    // built, so its extras reach the new screen.
    return Robolectric.buildActivity(cls, intent).setup().get().also { idle() }
}

internal fun Activity.tap(id: Int) { findViewById<View>(id).performClick(); idle() }

@RunWith(RobolectricTestRunner::class)
class OnboardingTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * The three media permissions, in the order the storage switch requests them, as the second
     * test checks.
     */
    private val media = arrayOf(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO,
        Manifest.permission.READ_MEDIA_AUDIO)

    @Test
    fun firstRunGoesFromLanguageThroughIntroAndThemeToPermissionsAndMain() {
        val lang = AppStartTest.launchApp()
        val list = lang.findViewById<RecyclerView>(R.id.rcv_language)
        // Eight languages are offered; tapping save before choosing one only shows a toast.
        assertEquals(8, list.adapter!!.itemCount)
        lang.tap(R.id.icSaveLanguage)
        assertEquals(lang.getString(R.string.please_choose_a_language), ShadowToast.getTextOfLatestToast())
        // Position 2 must be French; the view holder exists only because the list has been laid
        // out.
        val french = list.findViewHolderForAdapterPosition(2)!!.itemView
        assertEquals(lang.getString(R.string.french), french.findViewById<TextView>(R.id.langName).text.toString())
        french.performClick()
        lang.tap(R.id.icSaveLanguage)

        val intro = next()
        assertEquals(IntroActivity::class.java, intro.javaClass)
        assertEquals("fr", intro.resources.configuration.locales[0].language)
        // Two taps on the first pages' button move the pager from page 0 to page 2, whose own
        // button ends the intro.
        intro.tap(R.id.btn_next_12)
        intro.tap(R.id.btn_next_12)
        assertEquals(2, intro.findViewById<ViewPager2>(R.id.view_pager_2).currentItem)
        intro.tap(R.id.btn_next_3)

        val theme = next()
        assertEquals(SelectThemeActivity::class.java, theme.javaClass)
        // Choosing dark puts the following screens in night mode, which the permission screen's
        // configuration reports.
        theme.tap(R.id.layoutDark)
        theme.tap(R.id.btnNext)

        val perm = next()
        assertEquals(PermissionActivity::class.java, perm.javaClass)
        assertEquals(Configuration.UI_MODE_NIGHT_YES, perm.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK)
        shadowOf(app).clearNextStartedActivities() // the theme change's recreation of the intro
        // Without any permission granted, next starts nothing.
        perm.tap(R.id.btnNext)
        assertEquals(null, shadowOf(app).nextStartedActivity)
        // The notification switch asks only for POST_NOTIFICATIONS.
        perm.tap(R.id.swNotification)
        assertEquals(Manifest.permission.POST_NOTIFICATIONS, shadowOf(perm).lastRequestedPermission.requestedPermissions[0])
        shadowOf(app).clearNextStartedActivities()
        // Granting through the shadow, without answering the request, is enough for the next tap
        // to move on.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS, *media)
        perm.tap(R.id.btnNext)
        assertEquals(MainActivity::class.java, next().javaClass)
    }

    @Test
    fun secondRefusalOffersTheAppSettingsPage() {
        // With both flags set and nothing granted, the launcher goes straight to the permission
        // screen.
        isSetUpLanguage = true
        isSelectedTheme = true
        val perm = AppStartTest.launchApp()
        assertEquals(PermissionActivity::class.java, perm.javaClass)
        // Each round taps the storage switch, checks that it asked for the three media
        // permissions, and then answers all three as denied.
        repeat(2) {
            perm.tap(R.id.swFile)
            assertEquals(media.toList(), shadowOf(perm).lastRequestedPermission.requestedPermissions.toList())
            // IntArray(3) gives one denied result per permission in media.
            perm.onRequestPermissionsResult(4, media, IntArray(3) { PackageManager.PERMISSION_DENIED })
        }
        // After the second denial the screen shows a dialog whose agree button opens this app's
        // system details page, named by a package: URI.
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        dialog.findViewById<View>(R.id.tvAgree).performClick()
        val settings = shadowOf(app).nextStartedActivity
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.action)
        assertEquals("package:" + app.packageName, settings.dataString)
    }
}
