/*
 * Hosts an in-app web browser. On setup it picks the start URL from the search model by the
 * "searchKey" argument and loads it into a TouchableWebView. It then shows or hides a download
 * button by the URL's domain. Page events from the web view drive the button's animation, the
 * forward-arrow tint, tab model updates, a tips dialog for some video hosts, and recording of
 * visited domains in the recent-use table. Toolbar buttons and the Enter key in the address field
 * navigate the page or post state to the shared view models, and download taps open a bottom sheet
 * kept on MainActivity.
 */
package videodownloader.videosaver.video.download.ui.main.fragment

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.EditText
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import videodownloader.videosaver.video.download.app.timeNow
import videodownloader.videosaver.video.download.app.searchMenuKey
import videodownloader.videosaver.video.download.app.searchWebKey
import videodownloader.videosaver.video.download.app.database
import videodownloader.videosaver.video.download.app.downloadModel
import videodownloader.videosaver.video.download.app.searchModel
import videodownloader.videosaver.video.download.app.tabModel
import videodownloader.videosaver.video.download.base.BaseFragment
import videodownloader.videosaver.video.download.base.afterTextChanged
import videodownloader.videosaver.video.download.base.bitmapToBase64
import videodownloader.videosaver.video.download.base.captureViewAfterLayout
import videodownloader.videosaver.video.download.base.click
import videodownloader.videosaver.video.download.base.gone
import videodownloader.videosaver.video.download.base.toBase64
import videodownloader.videosaver.video.download.base.visible
import videodownloader.videosaver.video.download.database.model.FragmentTag
import videodownloader.videosaver.video.download.database.model.RecentUse
import videodownloader.videosaver.video.download.databinding.FragmentBrowerBinding
import videodownloader.videosaver.video.download.dialog.BottomSheetVideoInfo
import videodownloader.videosaver.video.download.dialog.DialogHowToDownLoad
import videodownloader.videosaver.video.download.dialog.DialogTipsDownLoad
import videodownloader.videosaver.video.download.ui.main.MainActivity
import videodownloader.videosaver.video.download.utils.logEvent
import videodownloader.videosaver.video.download.web.TouchableWebView
import videodownloader.videosaver.video.download.web.VideoSource
import videodownloader.videosaver.video.download.web.WebConnect
import videodownloader.videosaver.video.download.widget.DownloadButton
import videodownloader.videosaver.video.download.widget.fromColor

class BrowserFragment : BaseFragment<FragmentBrowerBinding>() {
    /**
     * Holds the last URL reported by onStartDownloading; a short tap on the download button passes
     * it to the bottom sheet, with null turned into an empty string.
     */
    var currentUrl: String? = null
    var firstShow = 0
    var isViewHome = false
    override fun setBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        saveInstanceState: Bundle?
    ): FragmentBrowerBinding {
        return FragmentBrowerBinding.inflate(inflater)
    }

    private fun isValidUrl(url: String?): Boolean {
        if (url.isNullOrEmpty()) return false
        val lowerUrl = url.lowercase()
        return lowerUrl.contains("facebook.com") || lowerUrl.contains("pinterest.com")
    }

    /**
     * Plain case-sensitive substring test, so "YOUTUBE.COM" gives false, while a youtube.com
     * mention inside a query string gives true.
     */
    private fun isYouTubeUrl(str: String): Boolean {
        val youtubeDomains = listOf("youtube.com", "youtu.be")
        return youtubeDomains.any { str.contains(it) }
    }
    /**
     * Tints the forward arrow for both dark and light themes: white or black when forward
     * navigation is possible, greys when it is not.
     */
    private fun onLoadNextClick(isOnLoad: Boolean) {
        if (isOnLoad) {
            binding.ivNextSearch.setTintDarkColor(fromColor("#ffffff"))
            binding.ivNextSearch.setTintLightColor(fromColor("#000000"))
        } else {
            binding.ivNextSearch.setTintDarkColor(fromColor("#B6B6B4"))
            binding.ivNextSearch.setTintLightColor(fromColor("#D8D8D8"))
        }
    }

    fun getHostName(url: String?): String? {
        val uri = Uri.parse(url)
        return uri.host?.let {
            if (it.startsWith("www.")) {
                it.substring(4)
            } else {
                it
            }
        }
    }

    @SuppressLint("SetTextI18n")
    override fun initView() {
        // The key decides where the start URL comes from; a value other than the web or menu key
        // loads nothing here.
        val keySearch = getData("searchKey").toString()
        if (keySearch == searchWebKey) {
            binding.tvSearchBrower.setText(searchModel.searchQuery.value.toString())
            binding.loadView.loadUrl(searchModel.searchQuery.value.toString())
            if (!isValidUrl(searchModel.searchQuery.value.toString())) {
                visible(binding.btnDownload)
            } else {
                gone(binding.btnDownload)
            }
        } else if (keySearch == searchMenuKey) {
            val menuHome = searchModel.searchMenuKey.value
            // With no menu entry the Google home page loads, and the download button's visibility
            // is left as it is.
            if (menuHome == null) {
                binding.tvSearchBrower.setText("https://google.com/")
                binding.loadView.loadUrl("https://google.com/")
            } else {
                binding.tvSearchBrower.setText(menuHome.linkUrl)
                // A null menu link is loaded as an empty string.
                binding.loadView.loadUrl(menuHome.linkUrl ?: "")
                if (!isValidUrl(menuHome.linkUrl)) {
                    visible(binding.btnDownload)
                } else {
                    gone(binding.btnDownload)
                }
            }
        }

        // Runs on every change to the address field, including the setText in onFinishLoaded, so
        // the button follows each loaded page.
        binding.tvSearchBrower.afterTextChanged { urls ->
            if (!isValidUrl(urls)) {
                visible(binding.btnDownload)
            } else {
                gone(binding.btnDownload)
            }
        }
        // A new sheet is made on each setup and stored in a static field on MainActivity, which
        // the tap handler and the observer below both use.
        MainActivity.bottomSheetVideoInfo = BottomSheetVideoInfo(requireActivity())
        binding.loadView.init()
        binding.loadView.pageLoadedEvent(object : TouchableWebView.PageLoadedEvent {
            override fun onStartDownloading(url: String) {
                super.onStartDownloading(url)
                Log.d("UrlChoese", "Url: $url")
                currentUrl = url
                binding.btnDownload.startAnimation()
            }

            override fun onNotSupported() {
                super.onNotSupported()
            }

            override fun onPageLoaded() {
                super.onPageLoaded()
            }

            override fun onDisableDownloading() {
                binding.btnDownload.stopAnimation()
            }

            override fun onFinishLoaded(url: String?, view: WebView) {
                onLoadNextClick(view.canGoForward())
                // String interpolation turns a null web view URL into the text "null", which none
                // of the host checks match.
                val urlLoad = "${binding.loadView.url}"
                if (isYouTubeUrl(urlLoad) || isXLink(urlLoad) || isDailymotionLink(urlLoad) || isVimeoLink(
                        urlLoad
                    )
                ) {
                    // For these hosts the tab model and address field are not updated with the
                    // loaded page.
                    gone(binding.btnDownload)
                    // firstShow stays 1 while the tips dialog is up, so further page loads do not
                    // stack dialogs. The dismiss callback resets it to 0.
                    if (firstShow == 0) {
                        firstShow = 1
                        DialogTipsDownLoad(requireContext()) {
                            firstShow = 0
                        }.show()
                    }
                } else {
                    // Setting the field's text fires the afterTextChanged listener, which
                    // recomputes the download button's visibility for the new URL.
                    tabModel.updateUrl(binding.loadView.url, binding.loadView.title)
                    onLoadNextClick(binding.loadView.canGoForward())
                    binding.tvSearchBrower.setText(urlLoad)
                }
                // Hides the progress indicator in both branches.
                gone(binding.progressLoad)
            }

            override fun onChangeDomain(
                url: String?,
                view: WebView?,
                title: String?,
                icon: Bitmap?
            ) {
                super.onChangeDomain(url, view, title, icon)
                val recentUse = RecentUse()
                recentUse.name = title ?: ""
                recentUse.links = url ?: ""
                recentUse.icons = if (icon != null) {
                    toBase64(icon) ?: ""
                } else {
                    ""
                }
                recentUse.searchTime = timeNow
                CoroutineScope(Dispatchers.Main).launch {
                    val item =
                        database.currentUser().getLastItem()
                    if (item != null) {
                        val hostNameFc = getHostName(item.links)
                        val hostName = getHostName("$url")
                        if (hostNameFc != null && !(hostNameFc.contains(hostName ?: ""))) {
                            database.currentUser().insert(recentUse)
                        }
                    } else {
                        database.currentUser().insert(recentUse)
                    }
                }

            }
        })

        binding.tvSearchBrower.setOnKeyListener(::onSearchKey)

        binding.btnDownload.setOnTouchListener(object : DownloadButton.OnTouchListener {
            // A short tap opens the shared sheet for currentUrl; a long tap shows the how-to
            // dialog with an empty dismiss callback.
            override fun onDownload(isLong: Boolean) {
                if (!isLong) {
                    MainActivity.bottomSheetVideoInfo?.show()
                    Log.d("UrlChoese", "Url: $currentUrl")
                    MainActivity.bottomSheetVideoInfo?.init(VideoSource(currentUrl ?: ""))
                } else {
                    DialogHowToDownLoad(requireContext()) {
                    }.show()
                }
            }
        })

        // Observed with the view's lifecycle; only true opens the sheet, and it is filled only
        // when a source has been posted.
        downloadModel.isShowBottomSheet.observe(viewLifecycleOwner) {
            if (it) {
                MainActivity.bottomSheetVideoInfo?.show()
                if (downloadModel.showBottomSheetInfo.value != null) {
                    val source = downloadModel.showBottomSheetInfo.value!!
                    MainActivity.bottomSheetVideoInfo?.init(source)
                }
            }
        }
    }

    private fun onSearchKey(view: View, keyCode: Int, event: KeyEvent?): Boolean {
        // A search runs only on the key-down of Enter. The query built from the typed text is
        // posted, and searchClick tells observers to load it. Only Enter is consumed, so other
        // keys (delete, typing) reach the field.
        if (event?.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER) {
            // The cast holds because this listener is attached only to the address EditText.
            val input = (view as EditText).text.toString()
            val query = WebConnect(input).query()
            searchModel.searchQuery.postValue(query)
            searchModel.searchClick.postValue(searchWebKey)
        }
        return keyCode == KeyEvent.KEYCODE_ENTER
    }

    fun isDailymotionLink(url: String): Boolean {
        val pattern = """^(https?://)?(www\.)?dailymotion\.com/.*$""".toRegex(RegexOption.IGNORE_CASE)
        return pattern.matches(url)
    }

    fun isVimeoLink(url: String): Boolean {
        val pattern = """^(https?://)?(www\.)?(vimeo\.com/).*""".toRegex(RegexOption.IGNORE_CASE)
        return pattern.matches(url)
    }

    fun isXLink(url: String): Boolean {
        val pattern = """^(https?://)?(www\.)?(x\.com/|twitter\.com/).*""".toRegex(RegexOption.IGNORE_CASE)
        return pattern.matches(url)
    }

    private fun onReloadClick(view: View) {
        requireContext().logEvent("home_search_reset_click")
        // Reloads by loading the current URL string again; a null URL is sent as "null".
        binding.loadView.loadUrl("${binding.loadView.url}")
    }

    override fun onClick() {
        binding.ivReload.setOnClickListener(::onReloadClick)
        // Back walks the web history; when there is none it hides and clears the web view, closes
        // this fragment and posts the current tab marked HOME. A null tab is posted unchanged.
        binding.ivPreSearch.click {
            if (binding.loadView.canGoBack()) {
                binding.loadView.goBack()
            } else {
                gone(binding.rlWebsView)
                binding.loadView.clearCache()
                closeFragment(this@BrowserFragment)
                val modelTab = tabModel.currentTabModel.value
                modelTab?.apply {
                    tagType = FragmentTag.HOME
                }
                tabModel.currentTabModel.postValue(modelTab)
            }
            requireContext().logEvent("home_search_back_click")
        }
        binding.ivTabLayoutWeb.click {
            // The capture is queued until after layout, so refreshTabModel and the tabClicked post
            // run before updateWeb receives the snapshot.
            binding.root.post {
                binding.rlWebsView.captureViewAfterLayout { bitmap ->
                    if (bitmap != null) {
                        tabModel.updateWeb(
                            bitmapToBase64(bitmap),
                            "${binding.loadView.url}",
                            "${binding.loadView.title}"
                        )
                    } else {
                        Log.e("CaptureError", "Failed to capture view")
                    }
                }
            }
            tabModel.refreshTabModel()
            tabModel.tabClicked.postValue(true)
            requireContext().logEvent("home_list_tab_click")
        }
        // Forward moves only when history allows, but the event is logged on every tap.
        binding.ivNextSearch.click {
            if (binding.loadView.canGoForward()) {
                binding.loadView.goForward()
            }
            requireContext().logEvent("home_search_forward_click")
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    companion object {
        /**
         * Simple class name, usable as a fragment or log tag.
         */
        val TAG: String = BrowserFragment::class.java.getSimpleName()
    }


}
