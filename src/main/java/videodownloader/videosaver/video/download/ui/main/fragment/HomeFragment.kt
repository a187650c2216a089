/*
 * Fills the home screen's content area with either a main fragment or a browser fragment, based on
 * shared tab and search state. initView asks for the current tab, then watches three LiveData
 * streams. Search clicks swap in a browser fragment keyed by the kind of search. Tab clicks start
 * TabActivity. Current-tab changes either add MainFragment or push the tab's last URL into the
 * search query and add a browser fragment. Each fragment change is posted to the view and checks
 * isAdded first.
 */
package videodownloader.videosaver.video.download.ui.main.fragment

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import java.io.Serializable
import videodownloader.videosaver.video.download.R
import videodownloader.videosaver.video.download.app.searchMenuKey
import videodownloader.videosaver.video.download.app.searchModel
import videodownloader.videosaver.video.download.app.searchWebKey
import videodownloader.videosaver.video.download.app.tabModel
import videodownloader.videosaver.video.download.base.BaseFragment
import videodownloader.videosaver.video.download.database.model.FragmentTag
import videodownloader.videosaver.video.download.databinding.FragmentBrowerBinding
import videodownloader.videosaver.video.download.databinding.FragmentHomeBinding

class HomeFragment : BaseFragment<FragmentHomeBinding>() {

    override fun setBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        saveInstanceState: Bundle?
    ): FragmentHomeBinding {
        return FragmentHomeBinding.inflate(inflater)
    }

    override fun onClick() {

    }

    override fun initView() {
        // Asked for before any observer is attached; the null branch of the currentTabModel
        // observer makes the same call again.
        tabModel.getCurrentTab()

        searchModel.searchClick.observe(viewLifecycleOwner) { action ->
            view?.post {
                // The nested post runs the swap two message-loop passes later, after work already
                // queued on the view.
                view?.post { openBrowserForKey(action) }
            }
        }

        tabModel.tabClicked.observe(viewLifecycleOwner) { data ->
            if (data) {
                tabModel.refreshTabModel()
                val context = requireActivity()
                val extras = HashMap<String, Any>()
                val intent = Intent(context, TabActivity::class.java)
                val bundle = Bundle()
                // Copy every extra into the bundle by its type
                for ((key, value) in extras) {
                    // Order matters: String comes before CharSequence so strings go through
                    // putString. Any type not listed throws IllegalArgumentException.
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
                        else -> throw IllegalArgumentException("Unsupported bundle component (${value.javaClass})")
                    }
                }
                intent.putExtras(bundle)
                context.startActivity(intent, bundle)
            }
        }

        tabModel.currentTabModel.observe(viewLifecycleOwner) { data ->
            data?.let { saveTabModel ->
                if (saveTabModel.tagType == FragmentTag.HOME) {
                    view?.post {
                        addMainFragment()
                    }
                } else {
                    Log.e("LastUrl", "data: ${saveTabModel.lastUrl}")
                    // postValue hands the URL to searchQuery observers on the main thread rather
                    // than setting it in place.
                    searchModel.searchQuery.postValue(saveTabModel.lastUrl)
                    view?.post {
                        addBrowserFragment()
                    }
                }
            } ?: run {
                // With no current tab yet, ask again; a later non-null value lands back in this
                // observer.
                tabModel.getCurrentTab()
            }
        }

    }

    private fun openBrowserForKey(key: String) {
        // Posted runnables can run after the fragment is detached, so fragment transactions are
        // skipped then.
        if (!isAdded) return
        // Keys other than searchWebKey and searchMenuKey do nothing.
        when (key) {
            searchWebKey -> {
                val fragment: BaseFragment<FragmentBrowerBinding> = BrowserFragment()
                replaceFragment(
                    fragment.newInstance(
                        hashMapOf<String, Serializable>("searchKey" to searchWebKey)
                    ), R.id.layoutMain, true
                )
            }

            searchMenuKey -> {
                val fragment: BaseFragment<FragmentBrowerBinding> = BrowserFragment()
                replaceFragment(
                    fragment.newInstance(
                        hashMapOf<String, Serializable>(
                            "searchKey" to searchMenuKey
                        )
                    ), R.id.layoutMain, true
                )
            }
        }
    }

    private fun addMainFragment() {
        if (!isAdded) return
        // Adds on top of whatever is in layoutMain, unlike openBrowserForKey, which replaces it.
        addFragment(MainFragment(),binding.layoutMain.id, true)
    }

    private fun addBrowserFragment() {
        if (!isAdded) return
        val fragment: BaseFragment<FragmentBrowerBinding> = BrowserFragment()
        // Always opened with searchWebKey; the tab's URL was already posted to searchQuery before
        // this ran.
        addFragment(fragment.newInstance(
            hashMapOf<String, Serializable>("searchKey" to searchWebKey)
        ), binding.layoutMain.id, true)
    }
}
