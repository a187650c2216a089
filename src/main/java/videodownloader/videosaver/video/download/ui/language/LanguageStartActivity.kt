/*
 * Runs the first-launch language choice. codeLang starts as the device language, the adapter's
 * callback updates it on each tap, and the save button commits it only when some entry in the list
 * is marked active. A successful save sets isSetUpLanguage and moves on to IntroActivity;
 * otherwise a toast asks the user to pick a language.
 */
package videodownloader.videosaver.video.download.ui.language

import android.widget.Toast
import java.util.Locale
import videodownloader.videosaver.video.download.R
import videodownloader.videosaver.video.download.adapter.LanguageAdapter
import videodownloader.videosaver.video.download.app.SystemUtil
import videodownloader.videosaver.video.download.app.isSetUpLanguage
import videodownloader.videosaver.video.download.base.BaseActivity
import videodownloader.videosaver.video.download.base.click
import videodownloader.videosaver.video.download.databinding.ActivityLanguageStartBinding
import videodownloader.videosaver.video.download.model.LanguageModel
import videodownloader.videosaver.video.download.model.languageArray
import videodownloader.videosaver.video.download.ui.intro.IntroActivity
import videodownloader.videosaver.video.download.utils.logEvent

class LanguageStartActivity :
    BaseActivity<ActivityLanguageStartBinding>(ActivityLanguageStartBinding::inflate) {

    private var listLanguage: MutableList<LanguageModel> = mutableListOf()
    private var codeLang: String? = null
    private var toast: Toast? = null

    private fun startNextActivity() {
        startNextActivity(IntroActivity::class.java, null)
        // finish removes this screen, so going back from IntroActivity does not return here.
        finish()
    }


    override fun backPress() {
        // Back closes this and every other activity in the task instead of returning to an earlier
        // screen.
        finishAffinity()
    }

    override fun initView() {
        codeLang = Locale.getDefault().language
        logEvent(this@LanguageStartActivity, "Language_fo_open")

        // Assigns the shared languageArray itself, so the active flags checked on save belong to
        // the same objects the adapter was given.
        listLanguage = languageArray
        val adapter = LanguageAdapter {
            codeLang = it
        }
        adapter.addListData(listLanguage)

        binding.rcvLanguage.adapter = adapter
    }

    override fun onClick() {

        binding.icSaveLanguage.click {
            logEvent(this@LanguageStartActivity, "language_fo_save_click")

            // Looks for any entry with active set. For example, if none is set, nothing is saved,
            // the flag stays unchanged and the toast below is shown.
            var isSelectLanguage = false
            for (i in listLanguage.indices) {
                if(listLanguage[i].active){
                    isSelectLanguage = true
                    break
                }
            }
            if (isSelectLanguage){
                SystemUtil.saveLocale(this, codeLang)
                isSetUpLanguage = true
                startNextActivity()
            }else{
                // Cancelling the earlier toast keeps repeated taps from stacking messages; the new
                // toast replaces it.
                toast?.cancel()
                toast = Toast.makeText(
                    this,
                    getString(R.string.please_choose_a_language),
                    Toast.LENGTH_SHORT
                )
                toast?.show()
            }
        }
    }
}
