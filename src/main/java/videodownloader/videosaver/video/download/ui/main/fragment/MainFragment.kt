/*
 * Runs the browser's home screen: a search box with live suggestions, a list of recently used
 * links, a tab counter and shortcut buttons for video platforms. Most actions do not navigate
 * here; they post a query and a click key onto the shared searchModel LiveData, or flags onto
 * tabModel, for an observer elsewhere to act on. initView wires the search box, both adapters and
 * the recent list, which is read from the database on the IO dispatcher. onClick builds the
 * platform menu and attaches the button handlers. Suggestions come from a Retrofit call that
 * fetchSearchList keeps to one request in flight.
 */
package videodownloader.videosaver.video.download.ui.main.fragment

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

import androidx.core.view.isVisible

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import videodownloader.videosaver.video.download.R
import videodownloader.videosaver.video.download.adapter.CurrentSearchAdapter
import videodownloader.videosaver.video.download.adapter.CurrentUserAdapter
import videodownloader.videosaver.video.download.app.currentKeyDownLoad
import videodownloader.videosaver.video.download.app.database
import videodownloader.videosaver.video.download.app.firstInit
import videodownloader.videosaver.video.download.app.homeImageString
import videodownloader.videosaver.video.download.app.searchEngine
import videodownloader.videosaver.video.download.app.searchMenuKey
import videodownloader.videosaver.video.download.app.searchModel
import videodownloader.videosaver.video.download.app.searchWebKey
import videodownloader.videosaver.video.download.app.tabModel
import videodownloader.videosaver.video.download.base.BaseFragment
import videodownloader.videosaver.video.download.base.afterTextChanged
import videodownloader.videosaver.video.download.base.captureViewAfterLayout
import videodownloader.videosaver.video.download.base.click
import videodownloader.videosaver.video.download.base.bitmapToBase64
import videodownloader.videosaver.video.download.base.gone
import videodownloader.videosaver.video.download.base.toBase64
import videodownloader.videosaver.video.download.base.visible
import videodownloader.videosaver.video.download.database.model.RecentUse
import videodownloader.videosaver.video.download.databinding.FragmentMainBinding
import videodownloader.videosaver.video.download.dialog.EventHandler
import videodownloader.videosaver.video.download.model.MenuHome
import videodownloader.videosaver.video.download.search.RetrofitClient
import videodownloader.videosaver.video.download.search.SearchModel
import videodownloader.videosaver.video.download.ui.main.EnterLinkActivity
import videodownloader.videosaver.video.download.ui.main.GuideFragment
import videodownloader.videosaver.video.download.utils.logEvent
import videodownloader.videosaver.video.download.web.WebConnect

class MainFragment : BaseFragment<FragmentMainBinding>() {
    /**
     * The suggestion request currently in flight, or null before the first one; fetchSearchList
     * cancels it before replacing it.
     */
    private var searchModelCall: Call<SearchModel>? = null
    override fun setBinding(
        inflater: LayoutInflater, container: ViewGroup?, saveInstanceState: Bundle?
    ): FragmentMainBinding {
        // Inflated without the container, so no parent layout params are applied at inflation
        // time.
        return FragmentMainBinding.inflate(inflater)
    }

    /**
     * Created in initView, so it is null until then; the callers use safe calls.
     */
    var currentSearchAdapter: CurrentSearchAdapter? = null
    var currentUserAdapter: CurrentUserAdapter? = null
    /**
     * Holds the latest text typed into tvSearch, updated on every change by the afterTextChanged
     * handler.
     */
    var textSearch: String = ""

    @SuppressLint("SetTextI18n")
    override fun initView() {
        logEvent(context, "home_view")
        // Observed for this view only, so a recreated view does not stack observers. With no tabs
        // the counter still shows "1", because the home page itself counts as a tab.
        tabModel.listTabModels.observe(viewLifecycleOwner) {
            if (it.isEmpty()) binding.tvCountTab.text = "1"
            else binding.tvCountTab.text = it.size.toString()
        }
        // capture the home view as an image once
        if (!firstInit) {
            // post defers the capture until after the pending layout pass, so rlMainView has a
            // measured size. A null bitmap stores an empty string. firstInit is set right away,
            // before the capture finishes, so a later initView does not start a second capture.
            binding.rlMainView.post {
                CoroutineScope(Dispatchers.Main).launch {
                    captureViewAfterLayout(binding.rlMainView) { bitmap ->
                        homeImageString = bitmap?.toBase64() ?: ""
                    }
                }
            }
            firstInit = true
        }

        // Any focus change shows llCurrent, then swaps the two scroll views: focus shows
        // nsvSearch, losing focus shows nsvNewTab.
        binding.tvSearch.setOnFocusChangeListener { _, hasFocus ->
            binding.llCurrent.visible()
            binding.nsvNewTab.isVisible = hasFocus == false
            binding.nsvSearch.isVisible = hasFocus == true
        }
        // Tapping a suggestion hides the keyboard and opens its key as a web query, using the same
        // two posts as the search button.
        currentSearchAdapter = CurrentSearchAdapter {
            hideKeyboard()
            searchModel.searchQuery.postValue(WebConnect(it.key.toString()).query())
            searchModel.searchClick.postValue(searchWebKey)
        }
        binding.rcvSeachData.adapter = currentSearchAdapter
        // onSelect casts its data to RecentUse, so this adapter must only pass RecentUse items; a
        // recent entry's links are posted as they are, without going through WebConnect.
        currentUserAdapter = CurrentUserAdapter(requireContext(), object : EventHandler {
            override fun <T> onSelect(data: T) {
                super.onSelect(data)
                val recentUse = data as RecentUse
                searchModel.searchQuery.postValue(recentUse.links)
                searchModel.searchClick.postValue(searchWebKey)
            }
        })
        binding.rcvRecentView.adapter = currentUserAdapter
        // The database read runs on the IO dispatcher, and the result returns to Main before any
        // view is touched.
        CoroutineScope(Dispatchers.Main).launch {
            val currentUseList = withContext(Dispatchers.IO) {
                database.currentUser().getListCurrent()
            }
            // Reversed in place, so the adapter shows the entries in the opposite order to the one
            // getListCurrent returns. An empty result hides the whole recent section rather than
            // showing an empty list.
            currentUseList.reverse()
            if (currentUseList.isEmpty()) {
                binding.llRecentUse.gone()
            } else {
                binding.llRecentUse.visible()
                currentUserAdapter?.submitList(currentUseList)
            }
        }

        binding.ivSearch.setOnClickListener {
            logEvent(requireContext(), "home_search_click")
            val dataSearch = binding.tvSearch.text.toString()
            Log.d("Search", "SearchData: $dataSearch")
            hideKeyboard()

            if (dataSearch.isEmpty()) {
                val urlEngine: String = when (searchEngine) {
                    "Google" -> "https://google.com"
                    "Bing" -> "https://www.bing.com"
                    "Baidu" -> "http://www.baidu.com"
                    "Yahoo" -> "https://www.yahoo.com"
                    "DuckDuckGo" -> "https://duckduckgo.com"
                    "CocCoc" -> "https://coccoc.com"
                    else -> "https://google.com"
                }
                searchModel.searchQuery.postValue(urlEngine)
            } else {
                searchModel.searchQuery.postValue(WebConnect(dataSearch).query())
            }
            // Posted after searchQuery, so an observer of searchClick can read the query that was
            // just set.
            searchModel.searchClick.postValue(searchWebKey)
        }

        // Suggestions are fetched only for non-blank text and only while the input method reports
        // that it is accepting text. Blank text clears the suggestion list at once, without a
        // network call.
        binding.tvSearch.afterTextChanged {
            textSearch = it
            if (it.trim().isNotEmpty()) {
                val imm =
                    requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                if (imm.isAcceptingText) {
                    fetchSearchList(it.trim())
                }
            } else {
                currentSearchAdapter?.submitList(ArrayList())
            }
        }
        // Returning true consumes DEL and ENTER key-downs so the default handling does not run as
        // well. Every other key, and every key-up, returns false and falls through.
        binding.tvSearch.setOnKeyListener { v, keyCode, event ->
            var result = false
            if (event.action == KeyEvent.ACTION_DOWN) {
                when (keyCode) {
                    // DEL removes the selected text, or else the character before the cursor,
                    // and leaves the cursor there. For example, "abc" with the cursor at the end
                    // becomes "ab".
                    KeyEvent.KEYCODE_DEL -> {
                        val editText = v as EditText
                        val originalText = editText.text.toString()
                        val end = maxOf(editText.selectionStart, editText.selectionEnd)
                        // With a selection, from and end bound it: in "abcdef" with characters 1
                        // to 3 selected, the result is "adef" with the cursor at 1. With the
                        // cursor at position 0, from becomes -1 and nothing is removed, but the
                        // key is still consumed.
                        val from = minOf(editText.selectionStart, editText.selectionEnd).let { if (it == end) it - 1 else it }
                        if (originalText.isNotEmpty() && from >= 0) {
                            editText.setText(originalText.removeRange(from, end))
                            // Keep the cursor where the text was removed
                            editText.setSelection(from)
                        }
                        result = true
                    }

                    // Unlike the search button, ENTER does not hide the keyboard, and empty text
                    // still goes through WebConnect rather than opening an engine home page.
                    KeyEvent.KEYCODE_ENTER -> {
                        val editText = v as EditText
                        val originalText = editText.text.toString()
                        searchModel.searchQuery.postValue(WebConnect(originalText).query())
                        searchModel.searchClick.postValue(searchWebKey)
                        result = true
                    }
                }
            }
            result
        }

    }

    /**
     * Called only with trimmed, non-empty text from the afterTextChanged handler.
     */
    private fun fetchSearchList(query: String) {
        // Each call cancels and replaces searchModelCall, so only the most recent request can
        // answer; a cancelled one leaves the list as it is.
        searchModelCall?.cancel()
        // Asks for at most 8 suggestions in JSON, with the typed text as the command parameter.
        searchModelCall = RetrofitClient.instance.api.getSearchResult(output = "json", nresults = 8, command = query)
        searchModelCall!!.enqueue(object : Callback<SearchModel> {
            override fun onResponse(
                call: Call<SearchModel>, response: Response<SearchModel>
            ) {
                // Only a successful response whose body, gossip and results are all present
                // changes the list. Any other response leaves the current suggestions as they are.
                if (response.isSuccessful && response.body() != null && response.body()!!.gossip != null && response.body()!!.gossip?.results != null) {
                    val results = response.body()!!.gossip!!.results
                    if (query.trim().isNotEmpty()) {
                        currentSearchAdapter?.submitList(results!!)
                        Log.d("SearchModel", "Size: $results")
                    } else {
                        currentSearchAdapter?.submitList(ArrayList())
                    }
                }
            }

            override fun onFailure(call: Call<SearchModel>, t: Throwable) {
                // A real network failure clears the suggestions. A cancellation caused by a newer
                // request leaves them in place for that request to replace.
                if (!call.isCanceled) currentSearchAdapter?.submitList(ArrayList())
            }
        })
    }

    override fun onClick() {
        // Entries are added in id order from 0 to 7, so a list index equals its id. The Facebook
        // handler reads list[0], so reordering the entries changes what that button opens.
        val list = ArrayList<MenuHome>()
        list.add(
            MenuHome(
                id = 0,
                R.drawable.ic_menu_facebook,
                getString(R.string.facebook),
                "https://www.facebook.com"
            )
        )
        list.add(
            MenuHome(
                id = 1,
                R.drawable.ic_menu_instagram,
                getString(R.string.instagram),
                "https://www.instagram.com"
            )
        )
        list.add(
            MenuHome(
                id = 2,
                R.drawable.ic_menu_vimeo,
                getString(R.string.vimeo),
                "https://vimeo.com"
            )
        )
        list.add(
            MenuHome(
                id = 3,
                R.drawable.ic_menu_dalymotion,
                getString(R.string.dailymotion),
                "https://www.dailymotion.com"
            )
        )
        list.add(
            MenuHome(
                id = 4,
                R.drawable.ic_menu_prinstet,
                getString(R.string.pinterest),
                "https://www.pinterest.com"
            )
        )
        list.add(
            MenuHome(
                id = 5,
                R.drawable.ic_menu_pexels,
                getString(R.string.pexels),
                "https://www.pexels.com"
            )
        )
        list.add(
            MenuHome(
                id = 6,
                R.drawable.ic_menu_twitter,
                getString(R.string.twitter),
                "https://www.twitter.com"
            )
        )
        list.add(
            MenuHome(
                id = 7,
                R.drawable.ic_menu_tiktok,
                getString(R.string.tiktok),
                "https://www.tiktok.com"
            )
        )
        binding.ivTabLayout.click {
            logEvent(requireContext(), "home_list_tab_click")
            // Refreshes the home image only when a bitmap was produced and a current tab exists.
            // tabClicked is posted after the capture call, whether or not a bitmap arrived.
            captureViewAfterLayout(binding.rlMainView) {
                if (it != null) {
                    val bitmapString = it.bitmapToBase64()
                    if (tabModel.currentTabModel.value != null) {
                        tabModel.updateHome(bitmapString)
                    }
                }
            }
            tabModel.tabClicked.postValue(true)
        }

        // Facebook is the only shortcut that opens a page: it posts the menu entry with
        // searchMenuKey and sets onGotoWebView, while the other shortcuts start EnterLinkActivity.
        binding.rlFacebook.click {
            currentKeyDownLoad = "Facebook"
            tabModel.onGotoWebView.postValue(true)
            logEvent(requireContext(), "recommend_app_facebook_click")
            searchModel.searchMenuKey.postValue(list[0])
            searchModel.searchClick.postValue(searchMenuKey)
        }
        // Instagram, Pinterest, Pexels and TikTok share the same launch code; only the
        // currentKeyDownLoad value and the logged event differ. The empty bundle is passed both as
        // extras and as start options.
        binding.rlInstagram.click {
            logEvent(requireContext(), "recommend_app_insta_click")
            currentKeyDownLoad = "Instagram"
            val activity = requireActivity()
            val intent = Intent(activity, EnterLinkActivity::class.java)
            val bundle = Bundle()
            intent.putExtras(bundle)
            activity.startActivity(intent, bundle)
        }
        binding.rlPrinteset.click {
            currentKeyDownLoad = "Pinterest"
            logEvent(requireContext(), "recommend_app_pinterest_click")
            val activity = requireActivity()
            val intent = Intent(activity, EnterLinkActivity::class.java)
            val bundle = Bundle()
            intent.putExtras(bundle)
            activity.startActivity(intent, bundle)
        }
        binding.rlPexels.click {
            currentKeyDownLoad = "Pexels"
            logEvent(requireContext(), "recommend_app_pexels_click")
            val activity = requireActivity()
            val intent = Intent(activity, EnterLinkActivity::class.java)
            val bundle = Bundle()
            intent.putExtras(bundle)
            activity.startActivity(intent, bundle)
        }
        binding.rlTiktok.click {
            currentKeyDownLoad = "TikTok"
            logEvent(requireContext(), "recommend_app_tiktok_click")
            val activity = requireActivity()
            val intent = Intent(activity, EnterLinkActivity::class.java)
            val bundle = Bundle()
            intent.putExtras(bundle)
            activity.startActivity(intent, bundle)
        }
        // Added to the back stack, so Back returns from the guide to this fragment.
        binding.llGuide.click {
            logEvent(requireContext(), "home_guide_click")
            replaceFragment(GuideFragment(), addToBackStack = true)
        }
    }
}
