/*
 * Shows the saved browser tabs in a list, swapping the stored copy of the current tab for the live
 * one held by `tabModel`. Tapping a tab makes it current and closes the screen; removing a tab
 * deletes it unless it is the last one; the add button creates a new tab and closes.
 * `lastTabModelId`, `tabModel` and `database` are state shared with the rest of the app, so the
 * choices made here take effect after this activity finishes.
 */
package videodownloader.videosaver.video.download.ui.main.fragment

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.TabViewAdapter
import unnamed.TapEvent
import videodownloader.videosaver.video.download.app.database
import videodownloader.videosaver.video.download.app.lastTabModelId
import videodownloader.videosaver.video.download.app.tabModel
import videodownloader.videosaver.video.download.base.BaseActivity
import videodownloader.videosaver.video.download.base.click
import videodownloader.videosaver.video.download.database.model.TabModel
import videodownloader.videosaver.video.download.databinding.ActivityTabBinding
import videodownloader.videosaver.video.download.utils.logEvent

class TabActivity : BaseActivity<ActivityTabBinding>(ActivityTabBinding::inflate) {
    private lateinit var tabAdapter: TabViewAdapter
    override fun backPress() {
        finish()
    }
    var listTabModel:MutableList<TabModel> = mutableListOf()


    override fun initView() {
        logEvent(this, "list_tab_view")
        tabAdapter = TabViewAdapter(this, object : TapEvent {
            override fun onRemove(item: TabModel, pos: Int) {
                // At least one tab is always kept: removal happens only while more than one
                // remains, but the adapter is given the list again either way.
                if (listTabModel.size > 1) {
                    listTabModel.removeAt(pos)
                    tabModel.deleteTab(item)
                }
                tabAdapter.submitList(listTabModel)
                // When exactly one tab is left, `tabModel.getLastId()` is called.
                if (tabAdapter.items.size == 1) {
                    tabModel.getLastId()
                }
            }
            override fun onTabClick(item: TabModel) {
                lastTabModelId = item.tabId
                // `postValue` delivers the chosen tab asynchronously, and the activity then
                // finishes at once.
                tabModel.currentTabModel.postValue(item)
                backPress()
            }
        })
        lifecycleScope.launch {
            // The read runs on the IO dispatcher, and the result is applied back on the main
            // thread, unless the screen has closed by then.
            val data = withContext(Dispatchers.IO){
                database.tabDao().getAllItems().toMutableList()
            }
            // The list from the database may hold an outdated copy of the current tab, so it is
            // replaced by the in-memory value; `!!` throws if `currentTabModel` has no value yet.
            data.find { it.tabId == lastTabModelId }
                ?.let {
                    data[data.indexOf(it)] = tabModel.currentTabModel.value!!
                }
                listTabModel = data
                tabAdapter.submitList(listTabModel)
        }
        binding.rcvListTab.adapter = tabAdapter
    }


    override fun onClick() {
        binding.ivAddTab.click {
            logEvent(this@TabActivity, "new_tab_click")
            // Creates the tab through `tabModel` and closes, so the new tab is shown by whatever
            // screen is underneath.
            tabModel.newTabModel()
            backPress()
        }

    }
}
