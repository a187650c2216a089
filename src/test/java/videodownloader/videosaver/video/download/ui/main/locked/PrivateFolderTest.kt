/*
 * Drives the private-folder screens from the launcher: setting, entering and changing the PIN,
 * mailing a new PIN for a forgotten one, listing and playing private videos, the row menu,
 * multi-select, and moving videos in from the Finished list. Real two-second videos are made with
 * ffmpeg, so durations, sizes and thumbnails come from actual files. Robolectric only records
 * started activities, so next() builds each one from the recorded intent. Folder listings run on
 * background threads, and settle() waits for them by scanning thread stacks, both before reading
 * rows and after each test. FileProvider's static cache is cleared before each test because every
 * test gets a fresh files folder.
 */
package videodownloader.videosaver.video.download.ui.main.locked

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.arch.core.internal.SafeIterableMap
import androidx.core.content.FileProvider
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import com.icegreen.greenmail.util.GreenMail
import com.icegreen.greenmail.util.GreenMailUtil
import com.icegreen.greenmail.util.ServerSetup
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowActivity
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import videodownloader.videosaver.video.download.AppStartTest
import videodownloader.videosaver.video.download.R
import videodownloader.videosaver.video.download.showsFrame
import videodownloader.videosaver.video.download.app.dataModel
import videodownloader.videosaver.video.download.app.emailLocked
import videodownloader.videosaver.video.download.app.isSelectedTheme
import videodownloader.videosaver.video.download.app.isSetUpLanguage
import videodownloader.videosaver.video.download.app.isSetupPass
import videodownloader.videosaver.video.download.app.passwordLocked
import videodownloader.videosaver.video.download.base.BaseDialog
import videodownloader.videosaver.video.download.databinding.ItemFinishViewBinding
import videodownloader.videosaver.video.download.databinding.ItemSelectLockBinding
import videodownloader.videosaver.video.download.dialog.BottomSheetModify
import videodownloader.videosaver.video.download.dialog.DialogDeleteAllFile
import videodownloader.videosaver.video.download.dialog.DialogDeleteFile
import videodownloader.videosaver.video.download.dialog.DialogMovePrivate
import videodownloader.videosaver.video.download.dialog.DialogRenameFile
import videodownloader.videosaver.video.download.dialog.DialogRetrievePin
import videodownloader.videosaver.video.download.ui.main.MainActivity
import videodownloader.videosaver.video.download.ui.main.VideoPlayerActivity
import videodownloader.videosaver.video.download.ui.main.fragment.FinishFragment
import videodownloader.videosaver.video.download.utils.downloadDir
import videodownloader.videosaver.video.download.widget.BottomSheetView
import videodownloader.videosaver.video.download.widget.KeypadView
import java.io.File
import java.net.ServerSocket
import java.util.concurrent.TimeUnit

/** The private folder's jobs, each started from the launcher with real small videos. */
@RunWith(RobolectricTestRunner::class)
class PrivateFolderTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * The getter creates the folder on every read, so tests can write into it before the app has
     * made it.
     */
    private val privateDir get() = File(app.filesDir, ".private_videos").apply { mkdirs() }

    @Before
    fun forgetFileProviderRoots() {
        // FileProvider keeps each authority's roots in a static cache; each test has its own files folder.
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
    }

    /**
     * idleFor advances the main looper's clock by ms and runs every task due by then; with 0 it
     * runs only tasks already due.
     */
    private fun idle(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(ms, TimeUnit.MILLISECONDS)

    /** Idles the main looper while background work (ffprobe, SMTP) runs, until the condition holds. */
    private fun waitFor(what: String, condition: () -> Boolean) {
        // Up to 200 rounds of 50 ms looper time plus 50 ms real sleep, about 10 s of real time,
        // before failing with the name of the awaited condition.
        repeat(200) { idle(50); if (condition()) return; Thread.sleep(50) }
        throw AssertionError("timed out: $what")
    }

    /**
     * Waits until no private-folder query is running, so that the rows show the folder as it is:
     * a query that listed the folder before the next action could post its stale list after it.
     */
    private fun settle() = repeat(3) {
        Thread.sleep(100) // a query that the main looper has just started takes a moment to show on its thread
        waitFor("private-folder queries") {
            // A query counts as running while any thread has a frame of a class whose name ends in
            // $QueryAllPrivateVideo.
            Thread.getAllStackTraces().values.none { stack -> stack.any { it.className.endsWith("\$QueryAllPrivateVideo") } }
        }
    }

    /**
     * A query's metadata lookups start on the main looper, which Robolectric empties when a test ends: a query left
     * running then waits forever, and every later settle() with it.
     */
    @After
    fun finishPrivateFolderQueries() = settle()

    private fun video(dir: File, name: String) = File(dir.apply { mkdirs() }, name).also {
        // ffmpeg must be on the PATH. It writes a 2 s, 320×240, 10 fps test pattern with a
        // sine-tone audio track, and -y overwrites a file already there.
        val p = ProcessBuilder("ffmpeg", "-y", "-loglevel", "error", "-f", "lavfi", "-i", "testsrc=duration=2:size=320x240:rate=10",
            "-f", "lavfi", "-i", "sine=duration=2", "-c:v", "libx264", "-c:a", "aac", "-shortest", it.path).inheritIO().start()
        // A non-zero exit fails the test at once; inheritIO shows ffmpeg's errors in the test
        // output.
        assertEquals(0, p.waitFor())
    }

    /** Starts the app as a finished first run left it and taps the Finished tab's lock-folder icon. */
    private fun tapLockFolder(): Activity {
        isSetUpLanguage = true
        isSelectedTheme = true
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.POST_NOTIFICATIONS, Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_IMAGES,
            Manifest.permission.READ_MEDIA_AUDIO)
        // MainActivity is expected, since the flags above skip the first-run screens.
        val main = AppStartTest.launchApp() as MainActivity
        val tabs = main.findViewById<BottomSheetView>(R.id.bottomSheet)
        Thread.sleep(600) // the tab bar ignores taps in its first 500 ms
        // A down and up pair at 68% of the bar's width and half its height; the Finished tab's
        // fragment must then be the single FinishFragment.
        touch(tabs, tabs.width * 0.68f, tabs.height / 2f)
        idle()
        main.supportFragmentManager.fragments.filterIsInstance<FinishFragment>().single().binding.icLockFolder.performClick()
        // The icon starts SetPinActivity or EnterPinActivity depending on isSetupPass; next()
        // builds whichever it was.
        return next()
    }

    /** Opens the private folder through EnterPinActivity with a PIN set as SetPinActivity stores it. */
    private fun openFolder(pin: String = "2580"): LockedVideoActivity {
        // These preferences are what a finished SetPinActivity leaves, as setPin() checks.
        passwordLocked = pin
        emailLocked = "me@example.com"
        isSetupPass = true
        val enter = tapLockFolder() as EnterPinActivity
        type(enter.binding.keypad, pin)
        // One second of looper time lets the delayed step after the last digit run and start the
        // folder.
        idle(1000)
        // settle() lets the first listing finish before the test reads rows.
        return (next() as LockedVideoActivity).also { settle() }
    }

    private fun next(): Activity {
        // nextStartedActivity removes the intent from the queue, so each started activity is built
        // once; with none started, intent is null and the call fails.
        val intent = shadowOf(app).nextStartedActivity
        val cls = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        return Robolectric.buildActivity(cls, intent).setup().get().also { idle() }
    }

    /**
     * ShadowActivity keeps its ActivityController in a private field; it gives the current
     * instance after a recreate and drives lifecycle steps by hand.
     */
    private fun controller(activity: Activity) = ShadowActivity::class.java.getDeclaredField("controller")
        .apply { isAccessible = true }.get(shadowOf(activity)) as ActivityController<*>

    private fun touch(view: View, x: Float, y: Float) {
        val t = SystemClock.uptimeMillis()
        // Down and up share one timestamp, so the pair reads as a tap.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, y, 0))
    }

    @Suppress("UNCHECKED_CAST")
    private fun centers(keypad: KeypadView) =
        KeypadView::class.java.getDeclaredField("buttonCenters").apply { isAccessible = true }.get(keypad) as List<Pair<Float, Float>>

    /** Taps the keypad's keys; '<' is its backspace key. */
    private fun type(keypad: KeypadView, keys: String) {
        val centers = centers(keypad)
        for (k in keys) {
            // Index 0 to 8 are keys 1 to 9, 10 is 0 and 11 is backspace; for example '3' - '1'
            // gives index 2.
            val (x, y) = centers[if (k == '0') 10 else if (k == '<') 11 else k - '1']
            touch(keypad, x, y)
            idle()
        }
    }

    private fun row(list: RecyclerView, i: Int): View {
        // Gives the list a moment to lay out; findViewHolderForAdapterPosition returns null for a
        // row not laid out, and !! then fails.
        idle(100)
        return list.findViewHolderForAdapterPosition(i)!!.itemView
    }

    private inline fun <reified D : BaseDialog<*>> dialog() = ShadowDialog.getLatestDialog() as D

    /**
     * settle() first, so the row for name is looked up in the folder as it now is.
     */
    private fun menu(locked: LockedVideoActivity, name: String): BottomSheetModify {
        settle()
        val list = locked.binding.rcvListItem
        // indexOf gives -1 for a missing name, and row() then fails.
        ItemFinishViewBinding.bind(row(list, names(list).indexOf(name))).ivModifyItem.performClick()
        idle()
        return locked.supportFragmentManager.fragments.filterIsInstance<BottomSheetModify>().single()
    }

    /**
     * Binds every adapter position in turn, so every row must be laid out at once; the lists here
     * hold at most three.
     */
    private fun names(list: RecyclerView) = (0 until list.adapter!!.itemCount).map {
        ItemFinishViewBinding.bind(row(list, it)).tvNameView.text.toString()
    }

    @Test
    fun setPin() {
        // No PIN preferences are set, so the lock icon leads to SetPinActivity.
        val set = tapLockFolder() as SetPinActivity
        type(set.binding.keypad, "1234")
        set.binding.savePin.performClick()
        set.binding.edtEmail.setText("not-an-email")
        set.binding.tvSetMail.performClick()
        idle(500)
        // A malformed address only shows a toast: nothing starts and the setup flag stays false.
        assertEquals(set.getString(R.string.enter_valid_email), ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(app).nextStartedActivity)
        assertFalse(isSetupPass)
        set.binding.edtEmail.setText("me@example.com")
        set.binding.tvSetMail.performClick()
        idle(500)
        // A valid address finishes setup, stores PIN and email, and opens the folder.
        assertTrue(next() is LockedVideoActivity)
        assertEquals("1234", passwordLocked)
        assertEquals("me@example.com", emailLocked)
    }

    @Test
    fun enterPin() {
        passwordLocked = "2580"
        isSetupPass = true
        val enter = tapLockFolder() as EnterPinActivity
        val keypad = enter.binding.keypad
        val r = KeypadView::class.java.getDeclaredField("buttonRadius").apply { isAccessible = true }.getFloat(keypad)
        // Reads the private key radius and checks that every key's circle lies inside the keypad's
        // bounds.
        assertTrue(centers(keypad).all { (x, y) -> x - r >= 0 && y - r >= 0 && x + r <= keypad.width && y + r <= keypad.height })
        type(enter.binding.keypad, "1111")
        // Four wrong digits show the wrong-PIN notice.
        assertEquals(View.VISIBLE, enter.binding.tvWrongPass.visibility)
        // One backspace per digit typed, then the right PIN.
        type(enter.binding.keypad, "<<<<2580")
        idle(1000)
        assertTrue(next() is LockedVideoActivity)
    }

    @Test
    fun changePin() {
        val locked = openFolder("2580")
        locked.binding.icModifyPin.performClick()
        val modify = next() as ModifyPinActivity
        type(modify.binding.keypad, "2580")
        idle(1000)
        // The current PIN leads on to EnterNewPinFragment.
        val newPin = modify.supportFragmentManager.fragments.filterIsInstance<EnterNewPinFragment>().single()
        type(newPin.binding.keypad, "1357")
        newPin.binding.savePin.performClick()
        idle(1000)
        val reNew = modify.supportFragmentManager.fragments.filterIsInstance<EnterReNewPinFragment>().single()
        type(reNew.binding.keypad, "1358")
        reNew.binding.savePin.performClick()
        // A repeat that differs shows the notice and keeps the old PIN.
        assertEquals(View.VISIBLE, reNew.binding.tvWrongPass.visibility)
        assertEquals("2580", passwordLocked)
        // Backspace and 7 turn 1358 into 1357, which matches, so it is stored and the screen
        // finishes.
        type(reNew.binding.keypad, "<7")
        reNew.binding.savePin.performClick()
        idle()
        assertEquals("1357", passwordLocked)
        assertTrue(modify.isFinishing)
    }

    @Test
    fun forgotPinMailsANewOne() {
        passwordLocked = "2580"
        emailLocked = "me@example.com"
        isSetupPass = true
        val enter = tapLockFolder() as EnterPinActivity
        enter.binding.tvForgotPins.performClick()
        idle()
        val forget = enter.supportFragmentManager.fragments.filterIsInstance<ForgetFragment>().single()
        forget.binding.edtEmail.setText("other@example.com")
        forget.binding.retrieve.performClick()
        // A mismatched address is rejected at once with a toast, before any mail is sent.
        assertEquals(enter.getString(R.string.wrong_email), ShadowToast.getTextOfLatestToast())

        // No server listens: the send fails, its toast shows and the PIN stays.
        val closedPort = ServerSocket(0, 1, java.net.InetAddress.getLoopbackAddress()).use { it.localPort }
        // The send reads its host, port and sender from these System properties.
        System.setProperty("mail.smtp.host", "127.0.0.1")
        System.setProperty("mail.smtp.port", "$closedPort")
        System.setProperty("mail.from", "pin@example.com")
        forget.binding.edtEmail.setText("me@example.com")
        forget.binding.retrieve.performClick()
        waitFor("fail toast") { ShadowToast.getTextOfLatestToast() == enter.getString(R.string.we_can_sent_otp_now) }
        assertEquals("2580", passwordLocked)

        // GreenMail runs an SMTP server on a dynamic loopback port.
        val smtp = GreenMail(ServerSetup(0, "127.0.0.1", ServerSetup.PROTOCOL_SMTP).dynamicPort()).apply { start() }
        try {
            System.setProperty("mail.smtp.port", "${smtp.smtp.port}")
            forget.binding.retrieve.performClick()
            idle()
            // Waits up to 10 s for one message.
            assertTrue(smtp.waitForIncomingEmail(10000, 1))
            val mail = smtp.receivedMessages.single()
            assertEquals("me@example.com", mail.allRecipients.single().toString())
            // The first four-digit run in the body is taken as the mailed PIN, and it must equal
            // the stored one.
            val pin = Regex("\\d{4}").find(GreenMailUtil.getBody(mail))!!.value
            waitFor("retrieve dialog") { ShadowDialog.getLatestDialog() is DialogRetrievePin }
            assertEquals(pin, passwordLocked)
        } finally {
            smtp.stop()
        }
    }

    @Test
    fun forgetScreenBackIconReturnsToThePinScreen() {
        passwordLocked = "2580"
        isSetupPass = true
        val enter = tapLockFolder() as EnterPinActivity
        // Twice, so the forget screen also opens and closes again after a first round.
        repeat(2) {
            enter.binding.tvForgotPins.performClick()
            idle()
            val forget = enter.supportFragmentManager.fragments.filterIsInstance<ForgetFragment>().single()
            forget.binding.icBack.performClick()
            idle()
            // Back leaves no ForgetFragment and does not finish the PIN screen.
            assertTrue(enter.supportFragmentManager.fragments.none { f -> f is ForgetFragment } && !enter.isFinishing)
        }
    }

    @Test
    fun listAndPlayPrivateVideos() {
        video(privateDir, "clip.mp4")
        val locked = openFolder()
        waitFor("private list") { locked.binding.rcvListItem.adapter!!.itemCount == 1 }
        val row = ItemFinishViewBinding.bind(row(locked.binding.rcvListItem, 0))
        assertEquals("clip.mp4", row.tvNameView.text.toString())
        // The 2 s clip shows as 00:02; its size is given in KB.
        assertEquals("00:02", row.txtLong.text.toString())
        assertTrue(row.tvSize.text.toString(), row.tvSize.text.matches(Regex("[\\d.,]+ ?KB")))
        assertTrue(row.imageVidewData.showsFrame())
        row.root.performClick()
        val play = shadowOf(app).nextStartedActivity
        assertEquals(VideoPlayerActivity::class.java.name, play.component!!.className)
        // Tapping a row starts VideoPlayerActivity with the file's full path as the path extra.
        assertEquals(File(privateDir, "clip.mp4").path, play.getStringExtra("path"))
    }

    @Test
    fun privateVideoMenu() {
        listOf("a.mp4", "b.mp4", "c.mp4").forEach { video(privateDir, it) }
        val locked = openFolder()
        val list = locked.binding.rcvListItem
        waitFor("private list") { list.adapter!!.itemCount == 3 }

        menu(locked, "a.mp4").binding.llShare.performClick()
        val chooser = shadowOf(app).nextStartedActivity
        // The share goes through a chooser whose EXTRA_INTENT holds the ACTION_SEND intent.
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        // The stream is a FileProvider content url: the package name plus .fileprovider, then
        // private_videos and the file name.
        assertEquals(Uri.parse("content://${app.packageName}.fileprovider/private_videos/a.mp4"),
            share.getParcelableExtra<Uri>(Intent.EXTRA_STREAM))

        menu(locked, "a.mp4").binding.llRename.performClick()
        idle()
        // Only the base name is typed; the .mp4 extension is kept.
        dialog<DialogRenameFile>().apply { binding.edtEmail.setText("renamed"); binding.btnSave.performClick() }
        waitFor("renamed row") { "renamed.mp4" in names(list) }
        assertTrue(File(privateDir, "renamed.mp4").exists() && !File(privateDir, "a.mp4").exists())

        menu(locked, "b.mp4").binding.llDelete.performClick()
        idle()
        dialog<DialogDeleteFile>().binding.btnDelete.performClick()
        waitFor("deleted row") { "b.mp4" !in names(list) }
        assertFalse(File(privateDir, "b.mp4").exists())

        video(downloadDir!!, "c.mp4") // a download of the same name, which the unlocked copy must not replace
        menu(locked, "c.mp4").binding.llMoveToLock.performClick()
        waitFor("unlocked row") { names(list) == listOf("renamed.mp4") }
        // The unlocked copy is saved as "c (1).mp4", next to the existing download.
        assertTrue(File(downloadDir, "c.mp4").exists() && File(downloadDir, "c (1).mp4").exists() && !File(privateDir, "c.mp4").exists())
        // The Finished tab's list picks up both files.
        waitFor("Finished list") { dataModel.listVideoQuery.value?.map { it.fileName }?.sorted() == listOf("c (1).mp4", "c.mp4") }
    }

    @Test
    fun menuOpenWhileTheScreenIsRecreated() {
        video(privateDir, "a.mp4")
        val locked = openFolder()
        waitFor("private list") { locked.binding.rcvListItem.adapter!!.itemCount == 1 }
        menu(locked, "a.mp4")
        locked.recreate() // as a rotation does: the fragment manager recreates the showing sheet
        idle()
        // controller(locked).get() is the instance built by the recreate, which must hold no
        // row-menu sheet.
        assertTrue((controller(locked).get() as LockedVideoActivity).supportFragmentManager.fragments.none { it is BottomSheetModify })
    }

    @Test
    fun selectSeveralUnlockAndDelete() {
        listOf("a.mp4", "b.mp4", "c.mp4").forEach { video(privateDir, it) }
        val locked = openFolder()
        val select = locked.binding.rcvListSelect
        waitFor("private list") { locked.binding.rcvListItem.adapter!!.itemCount == 3 }
        fun pick(vararg names: String) {
            settle()
            // icSelectAll switches to the selection list rcvListSelect, where the named rows are
            // then ticked by their ivSelect.
            locked.binding.icSelectAll.performClick()
            idle(100)
            for (name in names) {
                val i = names(select).indexOf(name)
                ItemFinishViewBinding.bind(row(select, i)).ivSelect.performClick()
            }
            assertEquals(View.VISIBLE, locked.binding.layoutSelector.visibility)
        }

        pick("a.mp4", "b.mp4")
        locked.binding.unLocked.performClick()
        waitFor("unlocked rows") { names(locked.binding.rcvListItem) == listOf("c.mp4") }
        assertTrue(File(downloadDir, "a.mp4").exists() && File(downloadDir, "b.mp4").exists())
        // After unlocking, both the selection bar and the modify bar are gone.
        assertEquals(View.GONE, locked.binding.layoutSelector.visibility)
        assertEquals(View.GONE, locked.binding.layoutModify.visibility)
        waitFor("Finished list") { dataModel.listVideoQuery.value?.map { it.fileName }?.sorted() == listOf("a.mp4", "b.mp4") }

        pick("c.mp4")
        locked.binding.deleteVideo.performClick()
        idle()
        // DialogDeleteAllFile confirms the delete of every selected video.
        dialog<DialogDeleteAllFile>().binding.btnDelete.performClick()
        waitFor("deleted rows") { locked.binding.rcvListItem.adapter!!.itemCount == 0 }
        assertFalse(File(privateDir, "c.mp4").exists())
        assertEquals(View.VISIBLE, locked.binding.llNoData.visibility)
        // The selection is emptied once the videos are deleted.
        assertTrue(locked.listSelectedVideo.isEmpty())
    }

    @Test
    fun closedVideoChooserLeavesNoObserver() {
        val locked = openFolder()
        // LiveData keeps its observers in a private map; its size is the observer count.
        val observers = { LiveData::class.java.getDeclaredField("mObservers").apply { isAccessible = true }
            .get(dataModel.listVideoQuery) as SafeIterableMap<*, *> }
        val before = observers().size()
        repeat(2) {
            locked.binding.btnChooseVideo.performClick()
            // Each chooser is paused, stopped and destroyed through its controller; after two
            // rounds the count must match the starting one.
            controller(next()).pause().stop().destroy()
        }
        assertEquals(before, observers().size())
    }

    @Test
    fun addVideosFromFinishedList() {
        video(privateDir, "public.mp4") // a private video of the same name, which the moved one must not replace
        val locked = openFolder()
        // The download is made after the folder opened, under the same name as the private video.
        video(downloadDir!!, "public.mp4")
        locked.binding.btnChooseVideo.performClick()
        val chooser = next() as SelectedVideoActivity
        val list = chooser.binding.rcvListSelect
        waitFor("Finished videos") { list.adapter!!.itemCount == 1 }
        ItemSelectLockBinding.bind(row(list, 0)).ivLockVideo.performClick()
        idle()
        // In DialogMovePrivate, btnDelete is the confirm button.
        dialog<DialogMovePrivate>().binding.btnDelete.performClick()
        waitFor("moved") { list.adapter!!.itemCount == 0 }
        // The moved video is saved as "public (1).mp4" beside the existing private one.
        assertTrue(File(privateDir, "public.mp4").exists() && File(privateDir, "public (1).mp4").exists())
        assertFalse(File(downloadDir, "public.mp4").exists())
        waitFor("private list") { locked.binding.rcvListItem.adapter!!.itemCount == 2 }
    }
}
