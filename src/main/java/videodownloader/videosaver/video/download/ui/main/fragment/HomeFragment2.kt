/*
 * Runs a home screen that switches between a start view (search box, suggestions, recent sites,
 * shortcut tiles) and an in-app browser view. The shared isViewHome LiveData and the tag of the
 * current tab, both observed in initView, decide which container is visible, and the global
 * currentView string is updated as they switch. loadWebData opens every page. It replaces the
 * WebView, marks the tab as a web tab and wires page callbacks that save visited domains, animate
 * the download button and hide it on some video sites. Typing in the home box fetches suggestions
 * through Retrofit, and each new request cancels the one still running.
 */
package videodownloader.videosaver.video.download.ui.main.fragment

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import dong.duan.livechat.utility.toJson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import videodownloader.videosaver.video.download.adapter.CurrentSearchAdapter
import videodownloader.videosaver.video.download.adapter.CurrentUserAdapter
import videodownloader.videosaver.video.download.app.appContext
import videodownloader.videosaver.video.download.app.currentKeyDownLoad
import videodownloader.videosaver.video.download.app.dataModel
import videodownloader.videosaver.video.download.app.downloadModel
import videodownloader.videosaver.video.download.app.firstInit
import videodownloader.videosaver.video.download.app.searchEngine
import videodownloader.videosaver.video.download.app.searchModel
import videodownloader.videosaver.video.download.app.searchWebKey
import videodownloader.videosaver.video.download.app.tabModel
import videodownloader.videosaver.video.download.app.timeNow
import videodownloader.videosaver.video.download.base.BaseFragment
import videodownloader.videosaver.video.download.base.afterTextChanged
import videodownloader.videosaver.video.download.base.captureViewAfterLayout
import videodownloader.videosaver.video.download.base.click
import videodownloader.videosaver.video.download.base.gone
import videodownloader.videosaver.video.download.base.toBase64
import videodownloader.videosaver.video.download.base.visible
import videodownloader.videosaver.video.download.database.model.FragmentTag
import videodownloader.videosaver.video.download.database.model.RecentUse
import videodownloader.videosaver.video.download.databinding.FragmentHome2Binding
import videodownloader.videosaver.video.download.dialog.DialogHowToDownLoad
import videodownloader.videosaver.video.download.dialog.DialogTipsDownLoad
import videodownloader.videosaver.video.download.dialog.EventHandler
import videodownloader.videosaver.video.download.search.Result
import videodownloader.videosaver.video.download.search.RetrofitClient
import videodownloader.videosaver.video.download.search.SearchModel
import videodownloader.videosaver.video.download.ui.main.EnterLinkActivity
import videodownloader.videosaver.video.download.ui.main.GuideFragment
import videodownloader.videosaver.video.download.ui.main.MainActivity
import videodownloader.videosaver.video.download.ui.main.currentView
import videodownloader.videosaver.video.download.utils.logEvent
import videodownloader.videosaver.video.download.web.TouchableWebView
import videodownloader.videosaver.video.download.web.VideoSource
import videodownloader.videosaver.video.download.web.WebConnect
import videodownloader.videosaver.video.download.widget.DownloadButton
import videodownloader.videosaver.video.download.widget.fromColor

/**
 * Its fields are shared between the observers registered in initView and the page callbacks set in
 * loadWebData. Every method reads binding, so none of them may run before the view is bound.
 */
class HomeFragment2 : BaseFragment<FragmentHome2Binding>() {
    /**
     * Holds the suggestion request still in flight, so that fetchSearchList can cancel it before
     * it starts the next one.
     */
    private var searchModelCall: Call<SearchModel>? = null
    /**
     * The one page view attached to layoutWebView. loadWebData replaces it on every call, and it
     * is null until the first page opens, so the back, forward and reload handlers do nothing to a
     * page before then.
     */
    var loadView: TouchableWebView? = null
    /**
     * Both adapters are created in loadHomeData. While they are null, the `?.` calls that submit
     * lists are skipped.
     */
    var currentSearchAdapter: CurrentSearchAdapter? = null
    var currentUserAdapter: CurrentUserAdapter? = null

    /**
     * Set to the latest home box text by the afterTextChanged listener in loadHomeData.
     */
    var textSearch = ""
    /**
     * Last address reported by onStartDownloading. The download button hands it to the video
     * sheet, or an empty string when it is null.
     */
    var currentUrl: String? = null
    /**
     * Either 0 or 1. The tips dialog in onFinishLoaded shows only while this is 0, and the dialog
     * sets it to 1 first, so a second matching page does not open the dialog again.
     */
    var firstShow = 0

    @SuppressLint("ClickableViewAccessibility")
    override fun initView() {
        // The counter text never reads 0. An empty list shows 1, and three tabs show 3 in both the
        // home and web counters.
        tabModel.initData()
        tabModel.listTabModels.observe(viewLifecycleOwner) { list ->
            if (list.isEmpty()) {
                binding.tvCountTab.text = "1"
                binding.tvCountTabWeb.text = "1"
            } else {
                binding.tvCountTab.text = list.size.toString()
                binding.tvCountTabWeb.text = list.size.toString()
            }
        }
        // Works as a one-shot trigger. A true value reloads the recent list and then resets the
        // flag to false, so the next true post fires again. The reset happens as soon as the load
        // is launched, not after it finishes.
        dataModel.reloadRecentUse.observe(viewLifecycleOwner) {
            if (it) {
                // The list is read on the IO dispatcher, and the binding is only changed after
                // control returns to Main.
                CoroutineScope(Dispatchers.Main).launch {
                    val data = withContext(Dispatchers.IO) {
                        loadRecentUseList()
                    }
                    if (data.isEmpty()) {
                        binding.llRecentUse.gone()
                    } else {
                        binding.llRecentUse.visible()
                        currentUserAdapter?.submitList(data)
                    }
                }
                dataModel.reloadRecentUse.postValue(false)
            }
        }
        // false shows the web container and sets currentView to "Web". true shows the home
        // container and leaves currentView unchanged.
        isViewHome.observe(viewLifecycleOwner) {
            if (it) {
                binding.viewMainView.visible()
                binding.viewWebsView.gone()
                if (currentView == "Home") {
                }
            } else {
                binding.viewMainView.gone()
                binding.viewWebsView.visible()
                currentView = "Web"
            }
        }

        // A back request walks the page history first. At the oldest page it returns to home: the
        // tab is marked HOME, the home view is shown and the cache is cleared. Either way it
        // resets the flag and asks for a recent-use reload, so pages just visited can appear.
        dataModel.onBackInWeb.observe(viewLifecycleOwner) {
            if (it) {
                if (loadView != null && loadView!!.canGoBack()) {
                    loadView?.goBack()
                } else {
                    tabModel.updateTypeView(FragmentTag.HOME)
                    currentView = "Home"
                    isViewHome.postValue(true)
                    loadView?.clearCache()
                }
                dataModel.onBackInWeb.postValue(false)
                dataModel.reloadRecentUse.postValue(true)
            }
        }
        // Sets up the adapters and the home search listeners. It is called before the current-tab
        // observer is registered.
        loadHomeData()
        // Picks the visible container whenever the current tab changes, and ignores null. A HOME
        // tab shows home. A WEBS tab whose lastUrl is empty or contains about:blank also shows
        // home. Any other WEBS tab reopens lastUrl through loadWebData.
        tabModel.currentTabModel.observe(viewLifecycleOwner) {
            Log.d("LoadingView", "Data: ${toJson(it)}")
            if (it != null) {
                if (it.tagType == FragmentTag.HOME) {
                    logEvent(context,"home_view")
                    binding.viewWebsView.gone()
                    binding.viewMainView.visible()
                    isViewHome.postValue(true)
                    Log.d("LoadingView", "Data  run to 0")
                } else if (it.tagType == FragmentTag.WEBS) {
                    if (it.lastUrl.isEmpty()) {
                        logEvent(context,"home_view")
                        Log.d("LoadingView", "Data  run to 1")
                        binding.viewWebsView.gone()
                        binding.viewMainView.visible()
                    } else {

                        // A tab left on about:blank returns to the home view instead of loading a
                        // blank page.
                        if (!it.lastUrl.contains("about:blank")) {
                            binding.viewWebsView.visible()
                            binding.viewMainView.gone()
                            currentView = "Web"
                            Log.d("LoadingView", "Data  run to 3")
                            loadWebData("open", it.lastUrl)
                            // Returning here skips the currentView = "Home" assignment below, so a
                            // reopened web tab keeps "Web".
                            return@observe
                        }else{
                            logEvent(context,"home_view")
                            binding.viewWebsView.gone()
                            binding.viewMainView.visible()
                            Log.d("LoadingView", "Data  run to 2")
                        }
                    }
                    currentView = "Home"
                }
            }
        }
        // isValidUrl matches facebook.com or pinterest.com in any letter case. For example, text
        // containing "Facebook.com/watch" hides the button, and any other text shows it.
        binding.tvSearchBrower.afterTextChanged {
            if (isValidUrl(it)) {
                binding.btnDownload.gone()
            } else {
                binding.btnDownload.visible()
            }
        }
        // Enter on key-down opens the typed text through WebConnect.query(). The listener consumes
        // Enter only, so every other key (delete, typing) reaches the field's default handling.
        binding.tvSearchBrower.setOnKeyListener { v, keyCode, event ->
            if ((event?.action == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_ENTER)) {
                loadWebData("open", WebConnect((v as EditText).text.toString()).query())
            }
            keyCode == KeyEvent.KEYCODE_ENTER
        }
        // When isAnimation is false, the video info sheet is shown and given currentUrl. When it
        // is true, the how-to dialog opens instead.
        binding.btnDownload.setOnTouchListener(object : DownloadButton.OnTouchListener {
            override fun onDownload(isAnimation: Boolean) {
                if (!isAnimation) {
                    MainActivity.bottomSheetVideoInfo?.show()
                    Log.d("UrlChoese", "Url: ${currentUrl}")
                    MainActivity.bottomSheetVideoInfo?.init(VideoSource(currentUrl?:""))
                } else {
                    DialogHowToDownLoad(requireContext()) { }.show()
                }
            }
        })
        downloadModel.isShowBottomSheet.observeForever(ShowBottomSheetObserver)
        // Enter in the home box posts searchClick from the companion's key handler.
        searchModel.searchClick.observe(viewLifecycleOwner) {
            // The value is cleared to "" before the search runs. LiveData hands its last value to
            // a newly registered observer, so a recreated view does not repeat the same search.
            if (it == searchWebKey) {
                searchModel.searchClick.value = ""
                onSearchClick()
            }
        }

    }

    @SuppressLint("ResourceAsColor")
    override fun onClick() {
        // Clears the home box and captures the home view for the tab callback, then opens the tab
        // list.
        binding.ivTabLayout.click {
            binding.tvSearch.setText("")
            logEvent(appContext,"home_list_tab_click")
            binding.viewMainView.captureViewAfterLayout(UpdateHomeTabCallback)
            startActivity(Intent(requireActivity(), TabActivity::class.java))
        }
        binding.rlFacebook.click {
            currentKeyDownLoad = "Facebook"
            logEvent(appContext,"recommend_app_facebook_click")
            isViewHome.postValue(false)
            loadWebData("open", "https://www.facebook.com")
        }
        binding.rlInstagram.click {
            logEvent(appContext,"recommend_app_insta_click")
            currentKeyDownLoad = "Instagram"
            launchEnterLink()
        }
        binding.rlPrinteset.click {
            currentKeyDownLoad = "Pinterest"
            logEvent(appContext,"recommend_app_pinterest_click")
            launchEnterLink()
        }
        binding.rlPexels.click {
            currentKeyDownLoad = "Pexels"
            logEvent(appContext,"recommend_app_pexels_click")
            launchEnterLink()
        }
        binding.rlTiktok.click {
            currentKeyDownLoad = "TikTok"
            logEvent(appContext,"recommend_app_tiktok_click")
            launchEnterLink()
        }
        binding.llGuide.click {
            logEvent(appContext,"home_guide_click")
            replaceFragment(GuideFragment(), addToBackStack = true)
        }

        // Reloads whatever address the page view currently reports. Nothing happens while no page
        // view exists.
        binding.ivReload.setOnClickListener {
            logEvent(appContext,"home_search_reset_click")
            loadView?.loadUrl(loadView?.url.toString())
        }

        // Same history-or-home logic as the onBackInWeb observer. Unlike that observer, it leaves
        // currentView untouched and relies on the isViewHome observer.
        binding.ivPreSearch.click {
            if (loadView != null && loadView!!.canGoBack()) {
                loadView?.goBack()
            } else {
                isViewHome.postValue(true)
                loadView?.clearCache()
                tabModel.updateTypeView(FragmentTag.HOME)
                dataModel.reloadRecentUse.postValue(true)
            }
            logEvent(appContext,"home_search_back_click")
        }

        binding.ivTabLayoutWeb.click {
            binding.tvSearch.setText("")
            binding.viewWebsView.captureViewAfterLayout(UpdateWebTabCallback(this))
            startActivity(Intent(requireActivity(), TabActivity::class.java))
            logEvent(appContext,"home_list_tab_click")
        }

        // Moves forward only when the history has a forward entry. The tap is logged either way.
        binding.ivNextSearch.click {
            if (loadView != null && loadView!!.canGoForward()) {
                loadView?.goForward()
            }
            logEvent(appContext,"home_search_forward_click")
        }
    }

    // Opens the link entry screen, passing the (empty) extras as a bundle
    private fun launchEnterLink() {
        val context: Context = requireActivity()
        val extras = HashMap<String, Any?>()
        val intent = Intent(context, EnterLinkActivity::class.java)
        val bundle = Bundle()
        // Each value goes into the bundle by its runtime type. String is checked before
        // CharSequence, so strings are stored with putString. Any other type, including null,
        // throws IllegalArgumentException.
        for ((key, value) in extras) {
            when (value) {
                is Int -> bundle.putInt(key, value)
                is String -> bundle.putString(key, value)
                is Boolean -> bundle.putBoolean(key, value)
                is Float -> bundle.putFloat(key, value)
                is Long -> bundle.putLong(key, value)
                is Double -> bundle.putDouble(key, value)
                is Char -> bundle.putChar(key, value)
                is CharSequence -> bundle.putCharSequence(key, value)
                is Bundle -> bundle.putBundle(key, value)
                else -> throw IllegalArgumentException("Unsupported bundle component (${value?.javaClass})")
            }
        }
        intent.putExtras(bundle)
        // The same bundle is passed as the intent extras and as the startActivity options.
        context.startActivity(intent, bundle)
    }


    @SuppressLint("SetJavaScriptEnabled")
    override fun setBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        saveInstanceState: Bundle?
    ): FragmentHome2Binding {
        return FragmentHome2Binding.inflate(inflater)
    }

    @SuppressLint("SetTextI18n", "ClickableViewAccessibility")
    private fun loadHomeData() {
        currentView = "Home"
        // A second observer on the tab list. It updates only the home counter, with the same rule
        // that turns an empty list into 1.
        tabModel.listTabModels.observe(viewLifecycleOwner) { list ->
            if (list.isEmpty()) {
                binding.tvCountTab.text = "1"
            } else {
                binding.tvCountTab.text = list.size.toString()
            }
        }
        // firstInit is a shared flag, so only the first call while it is false schedules
        // initFirstShow and the home capture. post() defers both until the view's queue runs.
        if (!firstInit) {
            binding.viewMainView.post {
                initFirstShow()
                captureHomeView()
            }
            firstInit = true
        }

        // Focus swaps the new-tab panel for the suggestions panel, as described in
        // onSearchFocusChange.
        binding.tvSearch.setOnFocusChangeListener { mView, b ->
            onSearchFocusChange(mView, b)
        }

        // Tapping a suggestion hides the keyboard and turns the suggestion's key into a query with
        // WebConnect. The web view is then opened on that query.
        currentSearchAdapter = CurrentSearchAdapter { search: Result ->
            hideKeyboard()
            val searchQuery = WebConnect(search.key.toString()).query()
            isViewHome.postValue(false)
            loadWebData("open", searchQuery)
        }
        binding.rcvSeachData.adapter = currentSearchAdapter


        // Tapping a recent row opens its saved link. The item is cast to RecentUse, so any other
        // item type throws ClassCastException.
        currentUserAdapter = CurrentUserAdapter(appContext, object : EventHandler {
            override fun <T> onSelect(data: T) {
                super.onSelect(data)
                val entity = data as RecentUse
                isViewHome.postValue(false)
                loadWebData("open", entity.links.toString())
            }

        })
        binding.rcvRecentView.adapter = currentUserAdapter

        // First fill of the recent list. An empty result hides the whole recent-use section.
        CoroutineScope(Dispatchers.Main).launch {
            val data = withContext(Dispatchers.IO) {
                loadRecentUseList()
            }
            if (data.isEmpty()) {
                binding.llRecentUse.gone()
            } else {
                binding.llRecentUse.visible()
                currentUserAdapter?.submitList(data)
            }
        }
        binding.ivSearch.setOnClickListener {
            onSearchClick()
        }
        // Suggestions are fetched only when the trimmed text is not blank and the keyboard is
        // accepting input. For example, typing "  cat " fetches "cat". Clearing the box empties
        // the suggestion list without a request.
        binding.tvSearch.afterTextChanged {
            textSearch = it
            if (it.trim().isNotEmpty()) {
                val imm =
                    requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                if (imm.isAcceptingText) {
                    fetchSearchList(it.trim())
                }
            } else {
                currentSearchAdapter?.submitList(arrayListOf())
            }
        }
        binding.tvSearch.setOnKeyListener { v, keyCode, event ->
            onSearchKey(v, keyCode, event)
        }
    }

    /**
     * Loads the recent list the same way the other loaders do. It runs at most once, from the post
     * in loadHomeData, while firstInit is false.
     */
    private fun initFirstShow() {
        CoroutineScope(Dispatchers.Main).launch {
            val data = withContext(Dispatchers.IO) {
                loadRecentUseList()
            }
            if (data.isEmpty()) {
                binding.llRecentUse.gone()
            } else {
                binding.llRecentUse.visible()
                currentUserAdapter?.submitList(data)
            }
        }
    }

    /**
     * The recent-use section is made visible on every focus change. Gaining focus shows the
     * suggestions panel and hides the new-tab panel, and losing focus does the reverse.
     */
    private fun onSearchFocusChange(view: View?, b: Boolean) {
        binding.llRecentUse.visible()
        binding.nsvNewTab.visibility = if (b) View.GONE else View.VISIBLE
        binding.nsvSearch.visibility = if (b) View.VISIBLE else View.GONE
    }

    /**
     * The empty check is not trimmed, so a box holding only spaces still goes through WebConnect.
     * Empty text opens the home page of the chosen engine, and an unknown engine name falls back
     * to Google. For example, with searchEngine "Bing" and an empty box, the Bing home page opens.
     */
    private fun onSearchClick() {
        logEvent(appContext,"home_search_click")
        val search = binding.tvSearch.text.toString()
        Log.d("Search", "SearchData: ${search}")
        hideKeyboard()
        if (search.isEmpty()) {
            val query = when (searchEngine) {
                "Google" -> "https://google.com"
                "Bing" -> "https://www.bing.com"
                "Yahoo" -> "https://www.yahoo.com"
                "DuckDuckGo" -> "https://duckduckgo.com"
                "Baidu" -> "http://www.baidu.com"
                "CocCoc" -> "https://coccoc.com"
                else -> "https://google.com"
            }
            isViewHome.postValue(false)
            loadWebData("open", query)
        } else {
            val searchQuery = WebConnect(search).query()
            isViewHome.postValue(false)
            loadWebData("open", searchQuery)
        }
    }

    @SuppressLint("ResourceAsColor")
    private fun onLoadNextClick(isUp: Boolean) {
        if (isUp) {
            binding.ivNextSearch.setTintDarkColor(fromColor("#ffffff"))
            binding.ivNextSearch.setTintLightColor(fromColor("#000000"))
        } else {
            binding.ivNextSearch.setTintDarkColor(fromColor("#B6B6B4"))
            binding.ivNextSearch.setTintLightColor(fromColor("#D8D8D8"))
        }
    }

    /**
     * Recovers from a state where both containers are gone by showing home. If either container is
     * visible, nothing changes. postInvalidate schedules a redraw of the root.
     */
    fun loadCheck() {
        if (binding.viewMainView.visibility == View.GONE && binding.viewWebsView.visibility == View.GONE) {
            binding.viewMainView.visible()
            binding.viewWebsView.gone()
            currentView = "Home"
            binding.root.postInvalidate()
        }
    }


    // load mấy trang youtube, fb ....
    @SuppressLint("ResourceAsColor")
    private fun loadWebData(openType: String, urlOrSearch: String) {
        // Every page open passes through here. It clears the home box, replaces the page view,
        // stops the download animation and marks the tab as WEBS. Only the "open" type loads and
        // attaches the new view. Any other type leaves the container empty and the new view
        // detached.
        binding.tvSearch.setText("")
        // The previous page view is taken out and destroyed, so it stops loading and is freed.
        binding.layoutWebView.removeAllViews()
        loadView?.destroy()
        // The new page view is built with the application context.
        loadView = TouchableWebView(appContext, null)
        binding.btnDownload.stopAnimation()
        currentView = "Web"
        tabModel.updateTypeView(FragmentTag.WEBS)
        // The view is initialised before any URL is loaded into it.
        loadView?.init()
        when (openType) {
            "open" -> {
                binding.tvSearchBrower.setText(urlOrSearch)
                loadView?.loadUrl(urlOrSearch)
                // Clears the container again, so the new view ends up as its only child.
                binding.layoutWebView.removeAllViews()
                binding.layoutWebView.addView(loadView)
                loadView?.pageLoadedEvent(object : TouchableWebView.PageLoadedEvent {
                    override fun onChangeDomain(
                        url: String?,
                        view: WebView?,
                        title: String?,
                        icon: Bitmap?
                    ) {
                        super.onChangeDomain(url, view, title, icon)
                        // Each domain change becomes a RecentUse record holding the title, the
                        // address, the icon as Base64 and the current time. Any missing value is
                        // stored as an empty string.
                        val recentUse = RecentUse()
                        recentUse.name = title ?: ""
                        recentUse.links = url ?: ""
                        recentUse.icons = icon?.toBase64() ?: ""
                        recentUse.searchTime = timeNow
                        CoroutineScope(Dispatchers.Main).launch {
                            saveChangedDomain(url, recentUse)
                        }
                    }

                    // Stores the downloadable address for the button's click handler and starts
                    // its animation. onDisableDownloading stops the animation again.
                    override fun onStartDownloading(url: String) {
                        super.onStartDownloading(url)
                        Log.d("UrlChoese", "Url: ${url}")
                        currentUrl = url
                        binding.btnDownload.startAnimation()
                    }

                    // On YouTube, X/Twitter, Dailymotion and Vimeo pages the download button is
                    // hidden. firstShow stays 1 while the tips dialog is up, and its Got it resets
                    // it to 0. Those pages do not update the tab URL or the address bar.
                    override fun onFinishLoaded(url: String?, view: WebView) {
                        // The forward tint is set from the WebView passed to the callback before
                        // the site check runs.
                        onLoadNextClick(view.canGoForward())
                        if (isYouTubeUrl(loadView?.url.toString()) || isXLink(loadView?.url.toString()) ||
                            isDailymotionLink(loadView?.url.toString()) || isVimeoLink(loadView?.url.toString())
                        ) {
                            binding.btnDownload.gone()
                            if (firstShow == 0) {
                                firstShow = 1
                                DialogTipsDownLoad(requireActivity(), ClearFirstShowCallback(this@HomeFragment2)).show()
                            }
                        } else {
                            // For other sites, the tab's stored URL and title and the address bar
                            // are updated from the page view.
                            tabModel.updateUrl(loadView?.url, loadView?.title)
                            onLoadNextClick(loadView?.canGoForward() == true)
                            binding.tvSearchBrower.setText(loadView?.url.toString())
                        }
                        // The progress bar is hidden after every finished load, on both branches.
                        binding.progressLoad.gone()
                    }

                    override fun onDisableDownloading() {
                        binding.btnDownload.stopAnimation()
                    }
                })
            }

        }
    }

    /**
     * A failed request clears the suggestions; a cancelled one does not. A response without a
     * body, gossip or results leaves the current list unchanged.
     */
    private fun fetchSearchList(search: String) {
        // The previous request is cancelled, so an older answer can't replace newer suggestions.
        searchModelCall?.cancel()
        // Kept in searchModelCall, so the next keystroke can cancel this request.
        searchModelCall = RetrofitClient.instance.api.getSearchResult("json", 8, search)
        searchModelCall!!.enqueue(object : Callback<SearchModel> {
            override fun onFailure(call: Call<SearchModel>, t: Throwable) {
                if (!call.isCanceled) currentSearchAdapter?.submitList(arrayListOf())
            }

            override fun onResponse(call: Call<SearchModel>, response: Response<SearchModel>) {
                // Retrofit on Android delivers callbacks on the main thread, so the adapter is
                // updated directly. A null results list returns without touching the suggestions.
                if (response.isSuccessful && response.body() != null && response.body()!!.gossip != null) {
                    val results = response.body()!!.gossip!!.results ?: return
                    // The only caller here already passes trimmed, non-blank text, so this call
                    // always takes the first branch.
                    if (search.trim().isNotEmpty()) {
                        currentSearchAdapter?.submitList(results)
                        Log.d("SearchModel", "Size: $results")
                    } else {
                        currentSearchAdapter?.submitList(arrayListOf())
                    }
                }
            }
        })
    }

    companion object {
        /**
         * A single LiveData for the whole process, starting as true. Every instance of this
         * fragment observes it and posts to it.
         */
        var isViewHome = MutableLiveData<Boolean>(true)

        fun isDailymotionLink(url: String): Boolean {
            val pattern = "^(https?://)?(www\\.)?dailymotion\\.com/.*$"
            return pattern.toRegex(RegexOption.IGNORE_CASE).matches(url)
        }


        fun isVimeoLink(url: String): Boolean {
            val pattern =
                "^(https?://)?(www\\.)?(vimeo\\.com/).*"
            val regex = Regex(pattern, RegexOption.IGNORE_CASE)
            return regex.matches(url)
        }

        /**
         * A plain substring test. An address containing youtube.com or youtu.be anywhere, even
         * inside a query parameter, counts as YouTube.
         */
        private fun isYouTubeUrl(url: String): Boolean {
            return listOf(
                "youtube.com",
                "youtu.be"
            ).any { url.contains(it) }
        }

        fun isXLink(url: String): Boolean {
            return "^(https?://)?(www\\.)?(x\\.com/|twitter\\.com/).*"
                .toRegex(RegexOption.IGNORE_CASE).matches(url)
        }

        /**
         * Enter posts the query to searchModel instead of loading it here. Delete on key-down
         * removes the selected text, or else the character before the cursor, and leaves the
         * cursor there. Both return true. Every other key returns false so normal typing proceeds.
         */
        private fun onSearchKey(v: View?, keyCode: Int, event: KeyEvent): Boolean {
            when (event.action) {
                KeyEvent.ACTION_DOWN -> {
                    when (keyCode) {
                        KeyEvent.KEYCODE_ENTER -> {
                            val query = (v as EditText).text.toString()
                            val searchQuery = WebConnect(query).query()
                            // Both values are posted and arrive later on the main thread. The
                            // searchClick observer in initView then runs onSearchClick, which
                            // reads the box text itself.
                            searchModel.searchQuery.postValue(searchQuery)
                            searchModel.searchClick.postValue(searchWebKey)
                            return true
                        }

                        KeyEvent.KEYCODE_DEL -> {
                            val ed = (v as EditText)
                            val text = ed.text.toString()
                            // With no selection, the range becomes one character before the
                            // cursor. For "hello" with the cursor at 5, end is 5 and from is 4,
                            // which leaves "hell" with the cursor at 4. A selection from 1 to 3
                            // removes "el" and leaves "hlo". With the cursor at 0, from is -1, so
                            // nothing changes, but the key is still consumed.
                            val end = maxOf(ed.selectionStart, ed.selectionEnd)
                            val from = minOf(ed.selectionStart, ed.selectionEnd).let { if (it == end) it - 1 else it }
                            if (text.isNotEmpty() && from >= 0) {
                                ed.setText(text.removeRange(from, end))
                                ed.setSelection(from)
                            }
                            return true // Return true to handle the key event
                        }
                    }
                }

            }
            return false
        }

        /**
         * true only for text containing facebook.com or pinterest.com in any letter case. null
         * gives false.
         */
        private fun isValidUrl(url: String?): Boolean {
            return url?.let {
                it.lowercase().contains("facebook.com") || it.lowercase().contains("pinterest.com")
            } ?: false
        }
    }

    /**
     * Only direct TextView children of the root are redrawn, and nested text views are left alone.
     * Each one gets an immediate invalidate and a posted invalidate.
     */
    override fun reInitText() {
        val root: ViewGroup = binding.root
        for (i in 0 until root.childCount) {
            val childAt = root.getChildAt(i)
            if (childAt is TextView) {
                childAt.invalidate()
                childAt.postInvalidate()
            }
        }
    }

    fun getHostName(url: String?): String? {
        var hostname = Uri.parse(url).host
        if (hostname != null && hostname.startsWith("www.")) {
            hostname = hostname.substring(4)
        }
        return hostname
    }
}
