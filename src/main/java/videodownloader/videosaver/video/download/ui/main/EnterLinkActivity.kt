/*
 * Lets the user paste or type a link for the platform named in currentKeyDownLoad, turns it into a
 * direct video URL and opens BottomSheetVideoInfo for it. A click on the download button clears
 * currentUrl, arms a 20 s watchdog and then calls initDataByLink through delay(500).
 * initDataByLink picks a resolver by platform: TikTok link expansion through TiktokViewModel,
 * Pinterest extraction through YoutubeDL, Instagram and Pexels page loading in touchWebView, or a
 * HEAD request for any other key. Each resolver that succeeds posts to currentUrl, and the
 * currentUrl observer registered in onClick is what shows the sheet. changeStateLink keeps the
 * button's look and enabled state in step with the text field and the results.
 */
package videodownloader.videosaver.video.download.ui.main

import android.annotation.SuppressLint
import android.content.ClipboardManager
import android.util.Log
import android.view.View
import android.webkit.WebView
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import com.yausername.youtubedl_android.YoutubeDL
import com.yausername.youtubedl_android.YoutubeDLRequest
import io.reactivex.disposables.CompositeDisposable
import java.net.URI
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import videodownloader.videosaver.video.download.R
import videodownloader.videosaver.video.download.app.currentKeyDownLoad
import videodownloader.videosaver.video.download.app.delay
import videodownloader.videosaver.video.download.app.setToast
import videodownloader.videosaver.video.download.app.SystemUtil
import videodownloader.videosaver.video.download.base.BaseActivity
import videodownloader.videosaver.video.download.base.afterTextChanged
import videodownloader.videosaver.video.download.base.beforeTextChanged
import videodownloader.videosaver.video.download.base.click
import videodownloader.videosaver.video.download.base.gone
import videodownloader.videosaver.video.download.base.visible
import videodownloader.videosaver.video.download.databinding.ActivityEnterLinkBinding
import videodownloader.videosaver.video.download.dialog.BottomSheetVideoInfo
import videodownloader.videosaver.video.download.utils.Utils
import videodownloader.videosaver.video.download.utils.logEvent
import videodownloader.videosaver.video.download.viewmodel.TiktokRepo
import videodownloader.videosaver.video.download.viewmodel.TiktokViewModel
import videodownloader.videosaver.video.download.web.TouchableWebView
import videodownloader.videosaver.video.download.web.VideoSource
import videodownloader.videosaver.video.download.widget.fromColor

class EnterLinkActivity : BaseActivity<ActivityEnterLinkBinding>(ActivityEnterLinkBinding::inflate) {

    /**
     * Assigned in initView; the TikTok branch of initDataByLink needs initView to have run first.
     */
    private lateinit var tiktokViewModel: TiktokViewModel
    /**
     * Created once in onClick and reused for every URL; until then the ?. calls below do nothing.
     */
    private var bottomSheetVideoInfo: BottomSheetVideoInfo? = null
    /**
     * Shared result slot for every resolver, where an empty string means no result. The observer
     * in onClick ignores "", and the button click resets the slot to "" so the 20 s check can tell
     * whether any resolver answered.
     */
    val currentUrl = MutableLiveData("")
    val compositeDisposable = CompositeDisposable()
    /**
     * Non-empty values posted here are forwarded to currentUrl by the observer in onClick, which
     * also enables the button.
     */
    val instagramUrl = MutableLiveData("")
    val mimeType = ".mp4"
    /**
     * Reports RESULT_OK to the caller whether or not anything was downloaded.
     */
    override fun backPress() {
        setResult(RESULT_OK)
        finish()
    }


    @SuppressLint("SetJavaScriptEnabled", "JavascriptInterface")
    private fun changeStateLink(state: Boolean) {
        if (state) {
            binding.btnDownLoad.setBackgroundResource(R.drawable.bg_button_app)
            binding.tvDownload.setTextColor(fromColor("#ffffff"))
            binding.ivDownload.setColorFilter(fromColor("#ffffff"))
            binding.btnDownLoad.isClickable = true
            binding.btnDownLoad.isEnabled = true
        } else {
            binding.btnDownLoad.setBackgroundResource(R.drawable.bg_button_app_dis)
            binding.tvDownload.setTextColor(fromColor("#526173"))
            binding.ivDownload.setColorFilter(fromColor("#526173"))
            binding.btnDownLoad.isClickable = false
            binding.btnDownLoad.isEnabled = false
        }
    }




    private fun getUrlWithoutParameters(url: String): String {
        return try {
            val uri = URI(url)
            URI(uri.scheme, uri.authority, uri.path, null, uri.fragment).toString()
        } catch (e: Exception) {
            e.printStackTrace()
            Log.d("GetResource", "Error getting resource: ${e.message}")
            ""
        }
    }

    fun isPinterestLink(url: String): Boolean {
        // Scheme and www are optional, so "pin.it/abc" matches, but on pinterest.com only pin/
        // paths count: "pinterest.com/user/board" fails.
        val pinterestPinPattern = Regex("^(https?://)?(www\\.)?(pinterest\\.com/pin/|pin\\.it/).*", RegexOption.IGNORE_CASE)
        return url.matches(pinterestPinPattern)
    }
    //TikTok
    fun isTikTokLink(url: String): Boolean {
        // Only the bare, www, vm and vt hosts pass, and a slash must follow the host:
        // "vm.tiktok.com/ZM1/" passes, while "tiktok.com" alone and "m.tiktok.com/x" fail.
        val tiktokPattern = Regex("^(https?://)?(www\\.)?(tiktok\\.com|vm\\.tiktok\\.com|vt\\.tiktok\\.com)/.*$", RegexOption.IGNORE_CASE)
        return url.matches(tiktokPattern)
    }
   //Instagram
    fun isInstagramLink(url: String): Boolean {
        // Any path on instagram.com passes, posts and profiles alike; the slash after the host is
        // required.
        val instagramPattern = Regex("^(https?://)?(www\\.)?instagram\\.com/.*$", RegexOption.IGNORE_CASE)
        return url.matches(instagramPattern)
    }
    //Pexels
    fun isPexelsLink(url: String): Boolean {
        // Create a regex pattern to match Pexels links
        val pattern = "^(https?://)?(www\\.)?pexels\\.com/.*$".toRegex(RegexOption.IGNORE_CASE)
        // matches() needs the whole string to fit the pattern, so a Pexels link embedded in other
        // text fails.
        return url.matches(pattern)
    }
    fun isValidVideoUrl(url: String): Boolean {
        val pattern = """https?://.*\.(mp4|mkv|avi|mov|flv|wmv|webm|m4v)$""".toRegex(RegexOption.IGNORE_CASE)
        return pattern.matches(url)
    }
    /**
     * Sends a HEAD request on the IO dispatcher and returns true only if Content-Type contains
     * "video/". A missing header defaults to "" and gives false; malformed URLs and network errors
     * are caught and also give false.
     */
    suspend fun isVideoUrl(url: String): Boolean {
        return withContext(Dispatchers.IO) {
            try {
                val client = OkHttpClient()
                val request = Request.Builder().url(url).head().build()
                client.newCall(request).execute().use { response ->
                    response.header("Content-Type", "")?.contains("video/") == true
                }
            } catch (e: Exception) {
                e.printStackTrace()
                false
            }
        }
    }

     /**
      * Chooses the resolver by exact string match on currentKeyDownLoad. A link that fails the
      * chosen platform's pattern shows the only-supported toast with the platform name appended.
      * Results arrive later through currentUrl rather than as a return value.
      */
     fun initDataByLink(link: String) {
        if (currentKeyDownLoad == "TikTok") {
            binding.progressLoad.visibility = View.VISIBLE
                if (isTikTokLink(link)) {
                    try {
                        // Starts the expansion; the answer comes back through expandedUrlLiveData,
                        // which the observer below reads.
                        tiktokViewModel.expandShortenedUrl(link)
                        // One observer for the screen: a later one would get the previous link at once.
                        if (!tiktokViewModel.expandedUrlLiveData.hasObservers()) tiktokViewModel.expandedUrlLiveData.observe(this@EnterLinkActivity) {
                            val error = "Error:"
                            val timeoutIndicator = "Timeout occurred:"
                            // TiktokRepo posts "Error: <message>" or "Timeout occurred: <message>"
                            // on failure; any other value is the expanded link.
                            if (it.startsWith(error) || it.startsWith(timeoutIndicator)) {
                                showToast(it)
                                changeStateLink(false)
                            } else {
                                // The expanded link is reduced to its video id and rebuilt as
                                // DOWNLOAD_VIDEO_WITHOUT_WATERMARK + id + ".mp4". Posting it lets
                                // the currentUrl observer open the sheet.
                                val videoId = tiktokViewModel.extractVideoIdFromUrl(it)
                                val link =
                                    Utils.DOWNLOAD_VIDEO_WITHOUT_WATERMARK + videoId + ".mp4"
                                currentUrl.postValue(link)
                                Log.d("UrlCheck", "Url is: $link")
                                binding.progressLoad.visibility = View.GONE
                            }
                        }
                        // Returning here skips the hide at the end of the branch, so the progress
                        // bar stays up until the observer answers.
                        return
                    } catch (e: Exception) {
                        showToast(e.message.toString())
                        changeStateLink(false)
                    }
                } else {
                    setToast(StringBuilder().append(getString(R.string.only_supported_download)).append(currentKeyDownLoad).toString())
                }
                // Reached only after an exception or a link that is not a TikTok link.
                binding.progressLoad.visibility = View.GONE

        } else if (currentKeyDownLoad == "Pinterest"
) {
            if (isPinterestLink(link)) {
                val request = YoutubeDLRequest(link)
                // --no-mtime keeps YoutubeDL from setting file times from the server. The format
                // string asks for mp4 video plus m4a audio, else the best single mp4, else the
                // best format of any kind.
                request.addOption("--no-mtime")
                request.addOption("-f", "bestvideo[ext=mp4]+bestaudio[ext=m4a]/best[ext=mp4]/best")

                // Launched on the main dispatcher so changeStateLink and the view calls can run
                // directly after the IO hop.
                CoroutineScope(Dispatchers.Main).launch {
                try {
                    // getInfo blocks until the extractor answers, so it runs on the IO dispatcher.
                    // Any extraction failure lands in the catch, which shows the error after 2 s.
                    val info = withContext(Dispatchers.IO) { YoutubeDL.getInstance().getInfo(request) }

                    val url = info.url
                    if(isValidVideoUrl(url.toString())){
                        changeStateLink(true)
                        currentUrl.postValue(url.toString())
                        // On success and on failure alike, the progress bar stays visible for 2 s
                        // before the block passed to delay hides it.
                        delay(2000) {
                            binding.progressLoad.visibility = View.GONE
                        }
                    }else{
                        setToast(getString(R.string.not_true_url))
                        changeStateLink(false)
                        delay(2000) {
                            binding.progressLoad.visibility = View.GONE
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    delay(2000) {
                        setToast(getString(R.string.not_true_url))
                        binding.progressLoad.visibility = View.GONE
                    }
                }
                }
            } else {
                setToast(StringBuilder().append(getString(R.string.only_supported_download)).append(currentKeyDownLoad).toString())
                binding.progressLoad.visibility = View.GONE
            }

        } else if (currentKeyDownLoad == "Instagram") {
             Log.d("UrlCheck", "Tag is: " + currentKeyDownLoad)
            if (isInstagramLink(link)) {
                binding.progressLoad.visibility = View.VISIBLE
                // The page is loaded in touchWebView, and the PageLoadedEvent callbacks report
                // whether a video URL was found. Each click registers the listener again.
                binding.touchWebView.loadUrl(link)
                binding.touchWebView.pageLoadedEvent(object : TouchableWebView.PageLoadedEvent {

                    // No video was found: the button is disabled, the error is shown, and the ""
                    // posted to currentUrl is ignored by its observer.
                    override fun onDisableDownloading() {
                        changeStateLink(false)
                        setToast(getString(R.string.not_true_url))
                        currentUrl.postValue("")
                        binding.progressLoad.visibility = View.GONE
                    }

                    // The found URL goes to currentUrl, whose observer opens the sheet. The button
                    // state is left as it was.
                    override fun onStartDownloading(url: String) {
                        Log.d("UrlCheck", "Url is: " + url)
                        currentUrl.postValue(url)
                        binding.progressLoad.visibility = View.GONE
                    }

                    override fun onFinishLoaded(url: String?, view: WebView) {
                    }
                })
            } else {
                setToast(StringBuilder().append(getString(R.string.only_supported_download)).append(currentKeyDownLoad).toString())
                binding.progressLoad.visibility = View.GONE
            }






        } else if (currentKeyDownLoad == "Pexels") {
                if (isPexelsLink(link)) {
                    binding.progressLoad.visibility = View.VISIBLE
                    binding.touchWebView.loadUrl(link)
                    binding.touchWebView.pageLoadedEvent(object : TouchableWebView.PageLoadedEvent {
                        // No toast here; if nothing else arrives, the 20 s watchdog armed by the
                        // button click shows the error.
                        override fun onDisableDownloading() {
                            changeStateLink(false)
                            binding.progressLoad.visibility = View.GONE
                        }

                        override fun onStartDownloading(url: String) {
                            Log.d("UrlCheck", "Url is: " + url)
                            changeStateLink(true)
                            currentUrl.postValue(url)
                            binding.progressLoad.visibility = View.GONE
                        }

                        override fun onFinishLoaded(url: String?, view: WebView) {
                        }
                    })
                } else {
                    setToast(
                        StringBuilder().append(getString(R.string.only_supported_download))
                            .append(currentKeyDownLoad).toString()
                    )
                    binding.progressLoad.visibility = View.GONE
                }


        }else{
            // Every other key, such as Vimeo or Twitter, goes through the HEAD check in
            // isVideoUrl. An empty link does nothing here, so the progress bar from the click is
            // left to the watchdog.
            if (link.isNotEmpty()) {
                binding.progressLoad.visible()
                CoroutineScope(Dispatchers.Main).launch {
                    if (isVideoUrl(link)) {
                        Log.d("UrlCheck", "The provided URL is a valid video URL.")
                        changeStateLink(true)
                        currentUrl.postValue(link)
                    } else {
                        setToast(getString(R.string.not_true_url))
                        changeStateLink(false)
                    }
                    runOnUiThread {
                        binding.progressLoad.gone()
                    }

                }
            }

        }
    }


    override fun initView() {
        // The locale is set before the strings below are read with getString.
        SystemUtil.setLocale(this)

        binding.tvDownload.text = getString(R.string.download)
        binding.edtLink.hint = getString(R.string.paste_link_here)

        changeStateLink(false)
        // Initialised once, before any loadUrl from the Instagram or Pexels branches.
        binding.touchWebView.init()
        // ViewModelProvider(this) scopes the ViewModel to this activity.
        tiktokViewModel = ViewModelProvider(this).get(TiktokViewModel::class.java)


    }

    override fun onClick() {
        binding.ivBack.click {
            // Logs a back event for the listed platforms only; other keys, such as Pexels, log
            // nothing before backPress.
            when (currentKeyDownLoad) {
                "Vimeo" -> {
                    logEvent(this@EnterLinkActivity, "recommend_app_vimeo_back_click")
                }

                "Pinterest" -> {
                    logEvent(this@EnterLinkActivity, "recommend_app_pinterest_back_click")
                }

                "Instagram" -> {
                    logEvent(this@EnterLinkActivity, "recommend_app_insta_back_click")
                }

                "TikTok" -> {
                    logEvent(this@EnterLinkActivity, "recommend_app_tiktok_back_click")
                }

                "Twitter" -> {
                    logEvent(this@EnterLinkActivity, "recommend_app_twitter_back_click")
                }

                "Dailymotion" -> {
                    logEvent(this@EnterLinkActivity, "recommend_app_dailymotion_back_click")
                }

            }
            backPress()
        }

        binding.tvAppName.setText(currentKeyDownLoad)
        // Reads only the first clip item. A missing clip, null text or any exception shows the
        // same nothing-to-paste toast, and the keyboard is hidden in every case.
        binding.ivPaste.click {
            val clipboardManager =
                getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
            try {
                val clipData =
                    clipboardManager.primaryClip
                val text =
                    clipData?.getItemAt(0)?.text
                if (text == null) {
                    setToast(getString(R.string.there_is_nothing_to_paste))
                } else {
                    binding.edtLink.setText(text.toString())
                }
            } catch (e: Exception) {
                setToast(getString(R.string.there_is_nothing_to_paste))
            }
            hideKeyboard()
        }




        // observeForever is not tied to the activity lifecycle, so this observer also runs while
        // the screen is stopped.
        instagramUrl.observeForever { url: String ->
            if (url.isNotEmpty()) {
                currentUrl.postValue(url)
                changeStateLink(true)
                Log.d("TAGUrl", "Video URL changed: $url")
                binding.progressLoad.visibility = View.GONE
            }
        }


        bottomSheetVideoInfo = BottomSheetVideoInfo(this)



        // Runs in this order: show progress, clear currentUrl, arm a 20 s watchdog, then log and
        // resolve 500 ms later. If a resolver posts a URL within 20 s, currentUrl.value is no
        // longer "" and the watchdog does nothing. Otherwise it hides the progress bar and shows
        // the error.
        binding.btnDownLoad.click {
            binding.progressLoad.visibility = View.VISIBLE
            hideKeyboard()
            currentUrl.postValue("")
            delay(20000) {
                if (currentUrl.value == "") {
                    binding.progressLoad.visibility = View.GONE
                    setToast(getString(R.string.not_true_url))
                }
            }

            delay(500) {
                when (currentKeyDownLoad) {
                    "Vimeo" -> {
                        logEvent(this@EnterLinkActivity, "recommend_app_vimeo_download_click")
                    }
                    "Pinterest" -> {
                        logEvent(this@EnterLinkActivity, "recommend_app_pinterest_download_click")
                    }

                 "Instagram" -> {
                        logEvent(this@EnterLinkActivity, "recommend_app_insta_download_click")

                    }
                    "TikTok"-> {
                        logEvent(this@EnterLinkActivity, "recommend_app_tiktok_download_click")

                    }
                    "Twitter"-> {
                        logEvent(this@EnterLinkActivity, "recommend_app_twitter_download_click")

                    }
                    "Dailymotion" -> {
                        logEvent(this@EnterLinkActivity, "recommend_app_dailymotion_download_click")

                    }
                }

                initDataByLink(binding.edtLink.text.toString())
            }

        }

        // For TikTok only, listens to the expandedUrlLiveData of a TiktokRepo created here, which
        // is a different object from the one inside tiktokViewModel. Non-empty values enable the
        // button and go to currentUrl.
        if (currentKeyDownLoad == "TikTok") {
            TiktokRepo().expandedUrlLiveData.observeForever {
                if (it.isNotEmpty()){
                    changeStateLink(true)
                    currentUrl.postValue(it)
                }


            }
        }


        // The only place the sheet is shown. Empty strings are skipped, so the resets to "" never
        // open it.
        currentUrl.observe(this) { s: String ->
            if (s.isNotEmpty()) {
                if (currentKeyDownLoad == "TikTok") {

                    // For TikTok, a URL equal to this literal shows the error toast instead of
                    // opening the sheet.
                    if (s == "https://www.tikwm.com/video/media/play/null.mp4") {
                        setToast(getString(R.string.not_true_url))
                    } else {
                        bottomSheetVideoInfo?.init(VideoSource(s))
                        bottomSheetVideoInfo?.show()

                    }
                } else {
                    bottomSheetVideoInfo?.init(VideoSource(s))
                    bottomSheetVideoInfo?.show()
                }
            }

        }









        // Together with the listener below, any edit first disables the button and then re-enables
        // it only if the text is non-empty. For example, deleting the last character leaves the
        // button disabled.
        binding.edtLink.beforeTextChanged {
            changeStateLink(false)
        }

        binding.edtLink.afterTextChanged { s ->
            if (s.isNotEmpty()) {
                changeStateLink(true)
            }
        }
    }



}
