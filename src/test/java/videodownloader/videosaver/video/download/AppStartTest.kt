/*
 * Runs the app under Robolectric the way the launcher would and checks which screen a first run
 * ends on. launchApp and saveScreen sit in the companion so that other tests reuse them:
 * EnterLinkTest starts MainActivity through launchApp. Robolectric starts no activity by itself,
 * so launchApp builds each requested activity in turn until none asks for another.
 */
package videodownloader.videosaver.video.download

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import videodownloader.videosaver.video.download.ui.language.LanguageStartActivity
import java.io.File

/**
 * Starts the app from the manifest's launcher as a tap on its icon would, follows the screens
 * that start-up opens, and saves a picture of the screen it reaches as target/app-start.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStartTest {

    @Test
    fun launcherStartsOnboardingOnFirstRun() {
        // No onboarding flags are set here, so a first run stops at the language screen.
        val screen = launchApp()
        assertEquals(LanguageStartActivity::class.java, screen.javaClass)
        saveScreen(screen, File("target/app-start.png"))
    }

    companion object {
        /** Resolves the launcher activity, starts it and follows each screen it starts in turn. */
        fun launchApp(): Activity {
            val app = RuntimeEnvironment.getApplication()
            // Matches the manifest's MAIN/LAUNCHER filter within this package only.
            val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
            // single() fails the test unless exactly one launcher activity is declared; the chosen
            // class is written back into the same intent.
            var intent: Intent? = app.packageManager.queryIntentActivities(launch, 0).single().activityInfo
                .let { launch.setClassName(it.packageName, it.name) }
            var activity: Activity? = null
            // The last activity that requests no further screen is the one returned, so splash or
            // redirect screens are passed through.
            while (intent != null) {
                val cls = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
                activity = Robolectric.buildActivity(cls, intent).setup().get()
                // Runs posted and delayed main-thread work, so a start scheduled after setup is
                // also recorded.
                shadowOf(Looper.getMainLooper()).idle()
                // Taking the next started intent removes it from the queue, so the loop ends once
                // nothing new was started.
                intent = shadowOf(app).nextStartedActivity
            }
            // The loop runs at least once because the first intent is never null, so activity is
            // set.
            return activity!!
        }

        fun saveScreen(activity: Activity, file: File) {
            val view = activity.window.decorView
            // Bitmap.createBitmap rejects a zero size, so an unlaid-out view still yields a 1 x 1
            // image.
            val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
            view.draw(android.graphics.Canvas(bitmap))
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
    }
}
