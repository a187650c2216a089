/*
 * A screen where the user picks dark or light mode and then moves on. Tapping either layout calls
 * changeTheme with -1 or 1. The Next button records that a theme was chosen and logs an event. It
 * then opens the main screen or the permission screen, depending on two granted flags, and closes
 * itself.
 */
package videodownloader.videosaver.video.download.ui.theme

import android.content.Intent
import android.view.View
import videodownloader.videosaver.video.download.app.setSelectedTheme
import videodownloader.videosaver.video.download.base.BaseActivity
import videodownloader.videosaver.video.download.base.changeTheme
import videodownloader.videosaver.video.download.base.click
import videodownloader.videosaver.video.download.databinding.ActivitySelectThemeBinding
import videodownloader.videosaver.video.download.ui.main.MainActivity
import videodownloader.videosaver.video.download.ui.permission.PermissionActivity
import videodownloader.videosaver.video.download.utils.logEvent

class SelectThemeActivity : BaseActivity<ActivitySelectThemeBinding>(ActivitySelectThemeBinding::inflate) {

    var listTheme: List<ThemeApp> = arrayListOf()
    /**
     * Closes every activity in the task instead of returning to an earlier screen.
     */
    public override fun backPress() {
        finishAffinity()
    }

    override fun initView() {
        logEvent(this,"mode_view")
        click(binding.layoutDark){
            changeTheme(-1)
        }
        click(binding.layoutLight){
            changeTheme(1)
        }
    }

    override fun onClick() {
        binding.btnNext.setOnClickListener {
            onNextClick(this@SelectThemeActivity,it)
        }
    }
    private fun onNextClick(activity: SelectThemeActivity, view: View) {
        setSelectedTheme(true)
        logEvent(activity, "mode_start_click")
        // MainActivity is opened only when both the notification flag and the file flag are true;
        // if either is false, the user goes through PermissionActivity first.
        val intent = if (activity.checkGrantedNoti && activity.checkGrantedFile) {
            Intent(activity, MainActivity::class.java)
        } else {
            Intent(activity, PermissionActivity::class.java)
        }
        activity.startActivity(intent)
        // Finishing here keeps Back from returning to the theme picker.
        activity.finish()
    }

    data class ThemeApp(
        var id :Int,
        var img :Int,
        var name:String
    )
}
