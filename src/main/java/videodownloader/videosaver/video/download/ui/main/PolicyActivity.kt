/*
 * Shows a privacy policy page in a web view when the device has a network connection, and a
 * no-internet panel otherwise. initView decides which of the two views is visible. Both the back
 * icon and backPress close the screen with RESULT_OK.
 */
package videodownloader.videosaver.video.download.ui.main

import videodownloader.videosaver.video.download.ads.IsNetWork
import videodownloader.videosaver.video.download.base.BaseActivity
import videodownloader.videosaver.video.download.base.click
import videodownloader.videosaver.video.download.base.gone
import videodownloader.videosaver.video.download.base.visible
import videodownloader.videosaver.video.download.databinding.ActivityPrivacyPolicyBinding

class PolicyActivity : BaseActivity<ActivityPrivacyPolicyBinding>(ActivityPrivacyPolicyBinding::inflate){
    override fun backPress() {
        // Every exit through this method returns RESULT_OK to the caller, including exits from the
        // back icon.
        setResult(RESULT_OK)
        finish()
    }

    override fun initView() {
        // The web view is initialised before either branch, so this runs even when the view ends
        // up hidden.
        binding.rlWebsView.init()
        // With no connection, or an empty policy address, nothing is loaded and only the
        // no-internet panel shows.
        if (!IsNetWork.haveNetworkConnection(applicationContext) || "https://firebasestorage.googleapis.com/v0/b/example-app.appspot.com/o/Privacy%20Policy%20.html?alt=media&token=YOUR_DOWNLOAD_TOKEN".isEmpty()) {
            binding.rlWebsView.gone()
            binding.llNoInternet.visible()
        } else {
            binding.rlWebsView.visible()
            binding.llNoInternet.gone()
            binding.rlWebsView.loadUrl("https://firebasestorage.googleapis.com/v0/b/example-app.appspot.com/o/Privacy%20Policy%20.html?alt=media&token=YOUR_DOWNLOAD_TOKEN")
        }
    }

    override fun onClick() {
        binding.icBack.click {
            backPress()
        }
    }

}
