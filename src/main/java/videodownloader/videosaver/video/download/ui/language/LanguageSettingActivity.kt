/*
 * Lets the user change the app language. The list opens with the saved language marked, each tap
 * in the adapter replaces codeLang, and Save writes codeLang and moves on to MainActivity. Back
 * instead returns RESULT_OK without saving anything.
 */
package videodownloader.videosaver.video.download.ui.language

import videodownloader.videosaver.video.download.adapter.LanguageAdapter
import videodownloader.videosaver.video.download.app.SystemUtil
import videodownloader.videosaver.video.download.base.BaseActivity
import videodownloader.videosaver.video.download.base.click
import videodownloader.videosaver.video.download.databinding.ActivityLanguageSettingBinding
import videodownloader.videosaver.video.download.model.LanguageModel
import videodownloader.videosaver.video.download.model.languageArray
import videodownloader.videosaver.video.download.ui.main.MainActivity

class LanguageSettingActivity :
    BaseActivity<ActivityLanguageSettingBinding>(ActivityLanguageSettingBinding::inflate) {

    private var codeLang: String? = null

    private fun onNextActivity() {
        startNextActivity(MainActivity::class.java, null)
        // finishAffinity closes every activity of this task, so screens built with the old
        // language stay off the back stack.
        finishAffinity()
    }

    override fun backPress() {
        setResult(RESULT_OK)
        finishThisActivity()
    }

    override fun initView() {
        // Starts as the saved language, the one checked below, so Save without a tap keeps it.
        codeLang = SystemUtil.getPreLanguage(this)
        val listLanguage: MutableList<LanguageModel> = mutableListOf()
        // Sets active on the shared languageArray objects themselves, since listLanguage holds the
        // same references, not copies.
        languageArray.forEach {
            if (it.code == codeLang) {
                it.active = true
            }
            listLanguage.add(it)

        }
        // The callback receives the tapped language code and keeps it in codeLang until Save is
        // pressed.
        val adapter = LanguageAdapter {
            codeLang = it
        }

        adapter.addListData(listLanguage)
        adapter.setCheck(SystemUtil.getPreLanguage(this))
        binding.rcvLanguage.adapter = adapter


    }

    override fun onClick() {
        binding.ivBackPress.click {
            backPress()
        }

        binding.ivSaved.click {
            // Saves whatever codeLang holds; with no tap that is still the previously saved value.
            SystemUtil.saveLocale(this, codeLang)
            onNextActivity()
        }
    }

}
