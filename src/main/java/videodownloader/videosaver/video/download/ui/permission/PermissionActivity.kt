/*
 * Each switch shows whether its permission is granted and, when toggled, asks the system for that
 * permission if it is missing. showState always resets both switches from checkGrantedNoti and
 * checkGrantedFile, so a switch never stays on for a refused permission. It runs on resume, after
 * every toggle, and from onNotiPermissions and onFilePermissions.
 */
package videodownloader.videosaver.video.download.ui.permission

import android.Manifest
import androidx.core.app.ActivityCompat
import videodownloader.videosaver.video.download.base.BaseActivity
import videodownloader.videosaver.video.download.base.click
import videodownloader.videosaver.video.download.base.isApi33toHigher
import videodownloader.videosaver.video.download.databinding.ActivityPermissionBinding
import videodownloader.videosaver.video.download.ui.main.MainActivity
import videodownloader.videosaver.video.download.widget.CustomSwitch

/**
 * Asks for notification and file access; Next goes on to the main screen once both are granted.
 */
class PermissionActivity : BaseActivity<ActivityPermissionBinding>(ActivityPermissionBinding::inflate) {

    override fun backPress() {
        // Back leaves the app entirely instead of returning to a previous screen.
        finishAffinity()
    }

    override fun initView() {}

    /** Also after a grant on the system settings page that the go-to-settings dialog opens. */
    override fun onResume() {
        super.onResume()
        showState()
    }

    override fun onClick() {
        binding.swNotification.onStateChangeListener(object : CustomSwitch.OnStateChangeListener {
            override fun onStateChanged(state: Boolean) {
                // The notification request is made only on API 33 and up.
                if (!checkGrantedNoti && isApi33toHigher()) ActivityCompat.requestPermissions(
                    this@PermissionActivity, arrayOf(Manifest.permission.POST_NOTIFICATIONS), CODE_PERMISSION_NOTI
                )
                // Until the answer comes back, this puts the switch back to the current grant
                // state.
                showState()
            }
        })
        binding.swFile.onStateChangeListener(object : CustomSwitch.OnStateChangeListener {
            override fun onStateChanged(state: Boolean) {
                // API 33 and up asks for the three media read permissions; older versions ask for
                // external storage read and write.
                if (!checkGrantedFile) ActivityCompat.requestPermissions(
                    this@PermissionActivity,
                    if (isApi33toHigher()) arrayOf(
                        Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO,
                        Manifest.permission.READ_MEDIA_AUDIO
                    ) else arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE),
                    CODE_PERMISSION_STORAGE
                )
                showState()
            }
        })
        binding.btnNext.click {
            if (checkGrantedNoti && checkGrantedFile) {
                startNextActivity(MainActivity::class.java, null, false)
                // Finishing removes this screen from the back stack.
                finish()
            }
        }
        binding.tvExit.click { finishAffinity() }
    }

    override fun onNotiPermissions() = showState()

    override fun onFilePermissions() = showState()

    private fun showState() {
        binding.swNotification.setState(checkGrantedNoti)
        binding.swFile.setState(checkGrantedFile)
    }
}
