/*
 * Runs the Finished tab of the main screen end to end over real MP4 files that ffmpeg writes into
 * the app's download folder. FinishedTab holds the shared steps. openFinishedTab sets up a
 * finished first run, writes the files with rising modification times, launches the app, taps the
 * bar and waits for the rows. settle then waits until the folder scans end, because a late scan
 * would replace the rows and drop a selection in the middle of a test. Scans and metadata reads
 * run on worker threads, so the helpers alternate advancing the main looper clock with real
 * sleeps. Each subclass holds one test: listing, playback, the row menu and the selection bar.
 */
package videodownloader.videosaver.video.download.ui.main

import android.Manifest
import android.app.Activity
import android.app.NotificationManager
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.LiveData
import com.google.android.material.slider.Slider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import videodownloader.videosaver.video.download.AppStartTest
import videodownloader.videosaver.video.download.R
import videodownloader.videosaver.video.download.app.dataModel
import videodownloader.videosaver.video.download.app.isSelectedTheme
import videodownloader.videosaver.video.download.app.isSetUpLanguage
import videodownloader.videosaver.video.download.databinding.ItemFinishViewBinding
import videodownloader.videosaver.video.download.dialog.NotificationHelper
import videodownloader.videosaver.video.download.downloadsync.internal.database.DatabaseInstance
import videodownloader.videosaver.video.download.ui.main.fragment.FinishFragment
import videodownloader.videosaver.video.download.utils.downloadDir
import videodownloader.videosaver.video.download.widget.AspectVideoView
import videodownloader.videosaver.video.download.widget.VideoPlayer
import java.io.File
import java.time.Duration

/**
 * The Finished tab from the launcher, over real small videos that ffmpeg makes in the download folder.
 * One class per job: each class runs in a fresh JVM, where the app's singletons (FileProvider's roots,
 * the download database) belong to that test's files.
 */
abstract class FinishedTab {
    /**
     * Getters, not stored values, so the application and download folder are read each time they
     * are used.
     */
    protected val app get() = RuntimeEnvironment.getApplication()
    /**
     * downloadDir!! throws if the app has not set up its download folder.
     */
    protected val dir get() = downloadDir!!
    /**
     * Set only by openFinishedTab; every helper that reads main needs that call first.
     */
    protected lateinit var main: MainActivity
    /**
     * single() throws unless exactly one FinishFragment is attached, as it is once the tab has
     * been opened.
     */
    protected val finish get() = main.supportFragmentManager.fragments.filterIsInstance<FinishFragment>().single()

    /**
     * Delegates to the app's formatter, so expected sizes match the row text exactly.
     */
    protected fun formatSize(bytes: Long) = videodownloader.videosaver.video.download.utils.formatSize(bytes)

    /** Sets a finished first run, makes the videos (in the given order, oldest first), starts the app and taps Finished. */
    protected fun openFinishedTab(vararg names: String, seconds: Int = 2) {
        isSetUpLanguage = true
        isSelectedTheme = true
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS, Manifest.permission.READ_MEDIA_VIDEO,
            Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_AUDIO)
        // Each file's modification time is one minute (i * 60_000 ms) after the one before, so the
        // last name given is the newest and is listed first.
        names.forEachIndexed { i, name -> video(name, seconds).setLastModified(1_700_000_000_000 + i * 60_000L) }
        // Native graphics fills its JNI class table on first use; done here on the main thread, as on
        // the scan's worker thread it cannot find the classes and aborts the JVM.
        val png = File.createTempFile("warm", ".png")
        // A 1x1 PNG written and then decoded runs both the encode and the decode path once.
        png.outputStream().use { Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        BitmapFactory.decodeFile(png.path)
        png.delete()
        main = AppStartTest.launchApp() as MainActivity
        val nav = main.findViewById<View>(R.id.bottomSheet)
        idle(600) // the bar ignores taps in its first 500 ms
        // x is the centre of the fourth of five equal slots spanning 5% to 95% of the width: 0.05
        // + 0.18 * 3.5 = 0.68 of the bar.
        val x = nav.width * (0.05f + 0.9f / 5 * 3.5f)
        val t = SystemClock.uptimeMillis()
        nav.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 10f, 0))
        nav.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, 10f, 0))
        // Only the row count is checked here; each test checks the names itself.
        waitUntil("rows listed") { names().size == names.size }
        settle()
    }

    /**
     * Waits until no scan of the download folder runs: the tab starts two (on resume and on its tap), and
     * each list that a scan posts replaces the rows and drops the selection made before it.
     */
    protected fun settle() = repeat(3) {
        // Three rounds catch a scan that starts just after another one ends, as with the tab's two
        // scans.
        idle()
        Thread.sleep(100) // a scan that the main looper has just started takes a moment to show on its thread
        waitUntil("folder scans") {
            // No live thread may have a stack frame whose class name contains either marker; when
            // none does, no scan is running.
            Thread.getAllStackTraces().values.none { stack ->
                stack.any { it.className.contains("\$QueryAllVideo") || it.className.contains("\$getVideoMetadata") }
            }
        }
    }

    /**
     * Returns the File, so callers can set its time. The default is two seconds at 5 frames per
     * second, 320x240, with a sine audio track.
     */
    protected fun video(name: String, seconds: Int = 2) = File(dir, name).also {
        val rc = ProcessBuilder("ffmpeg", "-v", "error", "-y", "-f", "lavfi", "-i", "testsrc=duration=$seconds:size=320x240:rate=5",
            "-f", "lavfi", "-i", "sine=duration=$seconds", "-c:v", "libx264", "-c:a", "aac", "-shortest", it.path).inheritIO().start().waitFor()
        // A nonzero ffmpeg exit fails the test here.
        assertEquals(0, rc)
    }

    /**
     * Names come from every attached FinishFragment's adapter; an adapter not yet made counts as
     * no rows.
     */
    protected fun names() = main.supportFragmentManager.fragments.filterIsInstance<FinishFragment>()
        .flatMap { it.finishedAdapter?.items.orEmpty() }.map { it.fileName }

    /**
     * Idling first lets a pending list update bind the row; the view holder must be laid out, or
     * !! throws.
     */
    protected fun row(i: Int): ItemFinishViewBinding {
        idle()
        return ItemFinishViewBinding.bind(finish.binding.rcvListItem.findViewHolderForAdapterPosition(i)!!.itemView)
    }

    protected fun select(i: Int) {
        idle()
        // Rows in selection mode live in a second list, rcvListSelect, bound with the same item
        // layout.
        ItemFinishViewBinding.bind(finish.binding.rcvListSelect.findViewHolderForAdapterPosition(i)!!.itemView).ivSelect.performClick()
        idle()
    }

    /** Opens the row's menu and taps one of its items. */
    protected fun menu(name: String, item: Int) {
        // The name must be listed: otherwise indexOf gives -1 and no view holder is found.
        row(names().indexOf(name)).ivModifyItem.performClick()
        idle()
        // The sheet is found by its tag "Tag"; the cast fails if that tag holds some other kind of
        // fragment.
        val sheet = main.supportFragmentManager.findFragmentByTag("Tag") as DialogFragment
        sheet.requireView().findViewById<View>(item).performClick()
        idle()
    }

    protected fun confirm(button: Int) {
        // Clicks a button in the most recent dialog, such as a delete or save confirmation.
        ShadowDialog.getLatestDialog().findViewById<View>(button).performClick()
        idle()
    }

    /**
     * setup() brings the activity to resumed with the given intent, and then the looper runs its
     * posted work.
     */
    protected fun <T : Activity> start(cls: Class<T>, intent: Intent): T =
        Robolectric.buildActivity(cls, intent).setup().get().also { idle() }

    /** Lets playback run for this many milliseconds of the player's clock. */
    protected fun play(ms: Long) = repeat((ms / 100).toInt()) { idle(100); Thread.sleep(30) }

    /**
     * idleFor moves the looper clock forward by ms and runs what comes due; play(1100) calls this
     * 11 times with 100 ms, sleeping 30 ms of real time after each call.
     */
    protected fun idle(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** Runs the main looper while the scan's worker threads and ffprobe finish, until the condition holds. */
    protected fun waitUntil(what: String, condition: () -> Boolean) {
        // 600 rounds of 20 ms looper time and 50 ms real sleep give at least 30 s of real time
        // before failing; the condition is tested before each round.
        repeat(600) {
            if (condition()) return
            idle(20)
            Thread.sleep(50)
        }
        throw AssertionError("timed out waiting until $what")
    }
}

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class FinishedListTest : FinishedTab() {
    @Test
    fun listsDownloadedVideosNewestFirst() {
        // held.mp4 is on disk but has a download record, and notes.txt is not a video, so neither
        // may be listed.
        video("held.mp4")
        // The record for held.mp4 in the download database is what keeps it off the list, as the
        // check below shows.
        DatabaseInstance.getInstance(app).downloadDao().insert("http://127.0.0.1/v", dir.path, "held.mp4", "t")
        File(dir, "notes.txt").writeText("not a video")
        openFinishedTab("old.mp4", "new.mp4")

        // new.mp4 was given the later modification time, so it comes first.
        assertEquals(listOf("new.mp4", "old.mp4"), names())
        val row = row(0)
        // Two seconds of video show as 00:02.
        assertEquals("00:02", row.txtLong.text.toString())
        assertEquals(formatSize(File(dir, "new.mp4").length()), row.tvSize.text.toString())
        // The thumbnail is a frame at the video's own width of 320 px.
        assertEquals(320, (row.imageVidewData.drawable as BitmapDrawable).bitmap.width)
        AppStartTest.saveScreen(main, File("target/finished-tab.png"))

        // Recreated (turned, say), the tab follows the video list once: the old view's observer went with it.
        main.recreate()
        idle()
        // mObservers is LiveData's private observer map, read by reflection to get its size.
        val observers = LiveData::class.java.getDeclaredField("mObservers").apply { isAccessible = true }.get(dataModel.listVideoQuery)
        // A size of 2 would mean the destroyed view's observer was still registered.
        assertEquals(1, observers.javaClass.getMethod("size").invoke(observers))
    }
}

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class FinishedPlayTest : FinishedTab() {
    @Test
    fun tapOrDownloadNotificationPlaysVideoAndFullScreenResumesAtItsPosition() {
        // Thirty seconds leaves room to seek and pause before the end.
        openFinishedTab("clip.mp4", seconds = 30)
        // Posts the download-complete notification; its content intent, started below, reopens the
        // main screen.
        NotificationHelper(app).completeNotification(app, "clip.mp4")
        // savedIntent is the Intent inside the notification's PendingIntent.
        start(MainActivity::class.java, shadowOf(shadowOf(app.getSystemService(NotificationManager::class.java))
            .allNotifications.single().contentIntent).savedIntent)
        // That main screen starts another activity with the file's full path as the extra "path".
        assertEquals(File(dir, "clip.mp4").path, shadowOf(app).nextStartedActivity.getStringExtra("path"))
        row(0).root.performClick()
        // The controller is kept so the screen can later be paused, stopped and destroyed.
        val playerScreen = Robolectric.buildActivity(VideoPlayerActivity::class.java, shadowOf(app).nextStartedActivity).setup()
        val player = playerScreen.get().also { idle() }
        val view = player.findViewById<VideoPlayer>(R.id.videoPlayer)
        val exo = view.binding.videoPalyer.player
        waitUntil("playing") { exo.isPlaying }
        // Only paths are compared, so the URI's scheme does not matter.
        assertEquals(Uri.fromFile(File(dir, "clip.mp4")).path, exo.currentMediaItem!!.localConfiguration!!.uri.path)
        waitUntil("total time 00:30") { player.findViewById<TextView>(R.id.totalTime).text.toString() == "00:30" }
        // Waits until the current-time label has moved off 00:00; the slider must then be past 0
        // too.
        waitUntil("time shown") { player.findViewById<TextView>(R.id.timeCurrent).text.toString() != "00:00" }
        assertTrue(player.findViewById<Slider>(R.id.slider).value > 0)
        // The play/pause button pauses at once, with no idling needed.
        view.binding.ivPlayerState.performClick()
        assertFalse(exo.isPlaying)
        // The volume button mutes, setting the volume to 0.
        player.findViewById<View>(R.id.ivVolumes).performClick()
        assertEquals(0f, exo.volume)

        player.findViewById<View>(R.id.ivFullScreen).performClick()
        // Full screen is started for a result, and its intent carries the current position in the
        // "duration" extra, as the later check for 0 shows.
        val full = start(VideoFullActivity::class.java, shadowOf(player).nextStartedActivityForResult.intent)
        val fullView = full.findViewById<AspectVideoView>(R.id.videoPalyer)
        // Waits for playback and for the full 30_000 ms total.
        waitUntil("full screen playing") { fullView.player.isPlaying && fullView.totalDuration == 30_000L }
        assertTrue(fullView.currentTime > 0)
        // The previous button lands on 0, and next then moves 10 s on, to 10_000 ms.
        full.findViewById<View>(R.id.ivPrevTime).performClick()
        assertEquals(0L, fullView.currentTime)
        full.findViewById<View>(R.id.ivNextTime).performClick()
        assertEquals(10_000L, fullView.currentTime)
        full.findViewById<View>(R.id.ivVolumes).performClick()
        assertEquals(0f, fullView.player.volume)
        waitUntil("playing after the seeks") { fullView.player.isPlaying }
        full.findViewById<View>(R.id.ivPlayerState).performClick()
        assertFalse(fullView.player.isPlaying)
        play(1100) // the screen takes the position it hands back from its once-a-second time update
        val position = fullView.currentTime
        // Backing out hands the position back, and the small player must resume at or past it.
        full.onBackPressedDispatcher.onBackPressed()
        assertTrue(full.isFinishing)
        waitUntil("player resumed") { exo.isPlaying }
        // The message shows both values if the resumed position is behind.
        assertTrue("${exo.currentPosition} vs $position", exo.currentPosition >= position)

        // Played to its end, the video rests at 0; full screen from there still shows its total time.
        waitUntil("the end") { play(500); !exo.isPlaying && player.findViewById<TextView>(R.id.timeCurrent).text.toString() == "00:00" }
        // From the rest at 0 the extra is 0, yet the screen still shows 00:30 as the total.
        player.findViewById<View>(R.id.ivFullScreen).performClick()
        val fromStart = start(VideoFullActivity::class.java, shadowOf(player).nextStartedActivityForResult.intent)
        assertEquals(0L, fromStart.intent.getLongExtra("duration", -1))
        assertEquals("00:30", fromStart.findViewById<TextView>(R.id.totalTime).text.toString())
        fromStart.onBackPressedDispatcher.onBackPressed()

        // The closed player leaves no observer on the shared position it takes back from full screen.
        playerScreen.pause().stop().destroy()
        // Destroying the player screen must remove its observer on dataModel.currentTime.
        assertFalse(dataModel.currentTime.hasObservers())
    }
}

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class FinishedMenuTest : FinishedTab() {
    @Test
    fun menuSharesDeletesRenamesAndLocksOneVideo() {
        // Four files with a the oldest, so the list reads d, c, b, a.
        openFinishedTab("a.mp4", "b.mp4", "c.mp4", "d.mp4")
        // Share goes through a chooser whose inner intent streams a FileProvider content URI
        // ending in the file name.
        menu("d.mp4", R.id.llShare)
        val chooser = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val share = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        val uri = share.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)!!
        assertEquals("${app.packageName}.fileprovider", uri.authority)
        assertEquals("d.mp4", uri.lastPathSegment)

        // Delete asks first, and the file must be gone from disk as well as from the list.
        menu("c.mp4", R.id.llDelete)
        confirm(R.id.btnDelete)
        waitUntil("c deleted") { names() == listOf("d.mp4", "b.mp4", "a.mp4") }
        assertFalse(File(dir, "c.mp4").exists())

        menu("b.mp4", R.id.llRename)
        val dialog = ShadowDialog.getLatestDialog()
        // The typed name "my clip" becomes "my_clip.mp4": the space is replaced, the extension
        // kept, and the row keeps its place.
        dialog.findViewById<TextView>(R.id.edtEmail).text = "my clip"
        confirm(R.id.btnSave)
        waitUntil("b renamed") { names() == listOf("d.mp4", "my_clip.mp4", "a.mp4") }
        assertTrue(File(dir, "my_clip.mp4").exists() && !File(dir, "b.mp4").exists())
        assertEquals("my_clip.mp4", row(1).tvNameView.text.toString())

        // Lock uses the confirmation dialog's btnDelete and moves the file into .private_videos
        // under filesDir.
        menu("a.mp4", R.id.llMoveToLock)
        confirm(R.id.btnDelete)
        waitUntil("a locked") { names() == listOf("d.mp4", "my_clip.mp4") }
        assertFalse(File(dir, "a.mp4").exists())
        assertTrue(File(app.filesDir, ".private_videos/a.mp4").length() > 0)
    }
}

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class FinishedSelectTest : FinishedTab() {
    @Test
    fun selectorBarLocksThenDeletesSelectedVideos() {
        // Listed newest first as c, b, a.
        openFinishedTab("a.mp4", "b.mp4", "c.mp4")
        val bar = main.findViewById<View>(R.id.layoutSelector)
        // icSelectAll turns on selection mode; positions 0 and 2 are then c and a.
        finish.binding.icSelectAll.performClick()
        select(0); select(2)
        assertEquals(View.VISIBLE, bar.visibility)
        // The size label shows the two files' total size followed by the selected text.
        val size = formatSize(File(dir, "a.mp4").length() + File(dir, "c.mp4").length())
        assertEquals(size + main.getString(R.string.selected), main.findViewById<TextView>(R.id.tvSizeSelect).text.toString())

        main.findViewById<View>(R.id.lockedVideo).performClick()
        confirm(R.id.btnDelete)
        // Waits for both the list and the bar, which hides once the action is done.
        waitUntil("a and c locked") { names() == listOf("b.mp4") && bar.visibility == View.GONE }
        // Locked files leave the download folder for .private_videos.
        assertEquals(listOf("b.mp4"), dir.list()!!.toList())
        assertEquals(listOf("a.mp4", "c.mp4"), File(app.filesDir, ".private_videos").list()!!.sorted())

        // Waits out the rescan that followed, so it cannot wipe the next selection.
        settle()
        // With b as the only row left, this tap, then delete and confirm, must empty the folder
        // and show the no-data panel.
        finish.binding.icSelectModify.performClick()
        idle()
        main.findViewById<View>(R.id.deleteVideo).performClick()
        confirm(R.id.btnDelete)
        waitUntil("b deleted") { finish.binding.llNoData.visibility == View.VISIBLE && bar.visibility == View.GONE }
        assertEquals(0, dir.list()!!.size)
    }
}
