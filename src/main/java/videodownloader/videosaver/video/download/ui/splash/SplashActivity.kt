/*
 * Chooses the next screen once, starts it and then finishes itself, so back cannot return to the
 * splash.
 */
package videodownloader.videosaver.video.download.ui.splash

import videodownloader.videosaver.video.download.app.isSelectedTheme
import videodownloader.videosaver.video.download.app.isSetUpLanguage
import videodownloader.videosaver.video.download.base.BaseActivity
import videodownloader.videosaver.video.download.databinding.ActivitySplashBinding
import videodownloader.videosaver.video.download.ui.intro.IntroActivity
import videodownloader.videosaver.video.download.ui.language.LanguageStartActivity
import videodownloader.videosaver.video.download.ui.main.MainActivity
import videodownloader.videosaver.video.download.ui.permission.PermissionActivity

/**
 * The launcher: a first run goes through language, intro and theme; later runs go to the main
 * screen, or to the permission screen while a permission is missing.
 */
class SplashActivity : BaseActivity<ActivitySplashBinding>(ActivitySplashBinding::inflate) {

    override fun backPress() {
        finishAffinity()
    }

    override fun initView() {
        // The checks run in order: language setup first, then theme through the intro, then
        // permissions. A later check is reached only when the earlier ones pass.
        val next = when {
            !isSetUpLanguage -> LanguageStartActivity::class.java
            !isSelectedTheme -> IntroActivity::class.java
            checkGrantedNoti && checkGrantedFile -> MainActivity::class.java
            else -> PermissionActivity::class.java
        }
        // The start runs later on the main thread, after initView has returned.
        binding.root.post {
            startNextActivity(next, null, false)
            finish()
        }
    }

    override fun onClick() {}
}
