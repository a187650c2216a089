/*
 * Shows the about screen. initView underlines the whole privacy-policy label and writes a fixed
 * version line. onClick sends the back icon to backPress, which returns RESULT_OK before
 * finishing, and the policy label opens PolicyActivity.
 */
package videodownloader.videosaver.video.download.ui.main

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.text.style.UnderlineSpan
import videodownloader.videosaver.video.download.R
import videodownloader.videosaver.video.download.base.BaseActivity
import videodownloader.videosaver.video.download.base.click
import videodownloader.videosaver.video.download.databinding.ActivityAboutBinding

class AboutActivity : BaseActivity<ActivityAboutBinding>(ActivityAboutBinding::inflate) {
    override fun backPress() {
        setResult(RESULT_OK)
        finish()
    }

    @SuppressLint("SetTextI18n")
    override fun initView() {
        val dataString = getString(R.string.privacy_policy)
        binding.txtPrivacyPolicy.text = SpannableString(dataString).apply {
            // The span runs from 0 to the string's length, so every character of the localized
            // text is underlined, whatever its length.
            setSpan(UnderlineSpan(), 0, dataString.length, 0)
        }
        binding.txtVersion.text = "Version: 1.0.0"
    }

    override fun onClick() {
        binding.icBack.click {
            backPress()
        }
        binding.txtPrivacyPolicy.click {
            val intent = Intent(this@AboutActivity, PolicyActivity::class.java)
            // No extras are passed; the empty bundle doubles as the start options
            val bundle = Bundle()
            intent.putExtras(bundle)
            startActivity(intent, bundle)
        }
    }
}
