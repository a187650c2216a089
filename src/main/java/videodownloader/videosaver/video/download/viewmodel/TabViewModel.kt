/*
 * Keeps a list of browser-style tabs and the current tab in LiveData, backed by the tab DAO from
 * database. Reads run on Dispatchers.IO and their results are posted to the LiveData. Writes
 * update rows, and some also change the held TabModel in place. The current tab is the row with
 * the shared lastTabModelId if it exists, otherwise the last stored tab. An empty table first gets
 * one home tab inserted, so listTabModels and currentTabModel get values once initData or
 * getCurrentTab has run.
 */
package videodownloader.videosaver.video.download.viewmodel

import android.app.Application
import android.content.Context

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import videodownloader.videosaver.video.download.app.MyApplication
import videodownloader.videosaver.video.download.app.database
import videodownloader.videosaver.video.download.app.homeImageString
import videodownloader.videosaver.video.download.app.lastTabModelId
import videodownloader.videosaver.video.download.database.model.FragmentTag
import videodownloader.videosaver.video.download.database.model.TabModel

class TabViewModel(application: Application) : AndroidViewModel(application) {
    val onGotoWebView = MutableLiveData(false)
    val tabClicked = MutableLiveData(false)
    /**
     * Starts as an empty list rather than null, so newTabModel can add to the held value before
     * any load has posted.
     */
    val listTabModels = MutableLiveData<MutableList<TabModel>>(mutableListOf())
    val currentTabModel = MutableLiveData<TabModel?>(null)
    /**
     * Makes the last row from getAllItems current; for example, with stored tabs 1, 2 and 3, tab 3
     * becomes current and all three are posted as the list.
     */
    private fun getLastTabModel() {
        viewModelScope.launch {
            val items = withContext(Dispatchers.IO) {
                database.tabDao().getAllItems().toMutableList()
            }
            if (items.isNotEmpty()) {
                currentTabModel.postValue(items[items.size - 1])
                listTabModels.postValue(items)
            } else {
                database.tabDao().insert(
                    TabModel(
                        image = homeImageString,
                        title = "HomeFragment",
                        tabTag = FragmentTag.HOME.toString()
                    )
                )
                val allItems = database.tabDao().getAllItems().toMutableList()
                listTabModels.postValue(allItems)
                // The table was empty before the insert, so index 0 is the home tab just created.
                currentTabModel.postValue(allItems[0])
            }
        }
    }

    /**
     * Reloads list and current tab through initData. If the deleted tab was the one with
     * lastTabModelId, its row is gone and the last stored tab becomes current.
     */
    fun deleteTab(tab: TabModel) {
        viewModelScope.launch {
            database.tabDao().delete(tab)
            initData()
        }
    }

    /**
     * Posts only the current tab when the lastTabModelId row exists. Only the fallback through
     * getLastTabModel also posts the list.
     */
    fun getCurrentTab() {
        var lastTabModel: TabModel?
        viewModelScope.launch {
            lastTabModel = database.tabDao().getItem(tabId = lastTabModelId)
            if (lastTabModel == null) {
                getLastTabModel()
            } else {
                currentTabModel.postValue(lastTabModel)
            }

        }
    }

    /**
     * Does the same as getLastTabModel: the last stored tab becomes current, or a home tab is
     * inserted into an empty table.
     */
    fun getLastId() {
        viewModelScope.launch {
            val items = withContext(Dispatchers.IO) {
                database.tabDao().getAllItems().toMutableList()
            }
            if (items.isNotEmpty()) {
                currentTabModel.postValue(items[items.size - 1])
                listTabModels.postValue(items)
            } else {
                database.tabDao().insert(
                    TabModel(
                        image = homeImageString,
                        title = "HomeFragment",
                        tabTag = FragmentTag.HOME.toString()
                    )
                )
                val allItems = database.tabDao().getAllItems().toMutableList()
                listTabModels.postValue(allItems)
                currentTabModel.postValue(allItems[0])
            }
        }
    }

    fun initData() {
        var lastTabModel: TabModel?
        viewModelScope.launch {
            val items = withContext(Dispatchers.IO) {
                database.tabDao().getAllItems().toMutableList()
            }
            if (items.isNotEmpty()) {
                lastTabModel = withContext(Dispatchers.IO) {
                    // The current tab is looked up by lastTabModelId rather than taken from the
                    // list order; without that row the last stored tab becomes current.
                    database.tabDao().getItem(tabId = lastTabModelId)
                }
                // On the fallback path, getLastTabModel starts a second coroutine that also posts
                // the list, so the list is posted twice from the same rows.
                if (lastTabModel == null) getLastTabModel() else currentTabModel.postValue(lastTabModel)
                listTabModels.postValue(items)
            } else {
                // Unlike the other empty-table branches, this one stores tabTag as the literal
                // "Home" rather than FragmentTag.HOME.toString().
                database.tabDao().insert(
                    TabModel(
                        image = homeImageString,
                        title = "HomeFragment",
                        tabTag = "Home"
                    )
                )
                val allItems = database.tabDao().getAllItems().toMutableList()
                listTabModels.postValue(allItems)
                currentTabModel.postValue(allItems[0])
            }
        }
    }


    fun newTabModel() {
        try {
            val tabModel = TabModel(
                image = homeImageString,
                title = "",
                tabTag = "Home"
            )
            viewModelScope.launch {
                // The id is taken before the insert, so the row, the held object and
                // lastTabModelId all share it. Later initData and updateHome calls then resolve to
                // this new tab.
                val id = database.tabDao().getNextId()
                tabModel.tabId = id
                database.tabDao().insert(tabModel)
                currentTabModel.postValue(tabModel)
                lastTabModelId = id
                // Appends to the list object already held and reposts that same reference. If no
                // list is held, null is posted.
                val tabList = listTabModels.value
                tabList?.add(tabModel)

                listTabModels.postValue(tabList)

            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Reloads only the list and leaves currentTabModel untouched.
     */
    fun refreshTabModel() {
        viewModelScope.launch {
            val newData = withContext(Dispatchers.IO) {
                database.tabDao().getAllItems().toMutableList()
            }
            listTabModels.postValue(newData)
        }
    }

    fun updateHome(homeImage: String) {
        try {
            viewModelScope.launch {
                // The row is chosen by lastTabModelId, not by currentTabModel's id. The two match
                // after newTabModel or a load that found the lastTabModelId row.
                database.tabDao()
                    .update(
                        lastTabModelId,
                        homeImage,
                        "",
                        "Home",
                        FragmentTag.HOME
                    )
                // The held tab object is changed in place, as the row was, and reposted so
                // observers redraw with the new image.
                val current = currentTabModel.value
                current?.apply { image = homeImage; lastUrl = ""; title = "Home"; tagType = FragmentTag.HOME }
                currentTabModel.postValue(current)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Resets the given tab's row to the Home title and HOME type. A null tab writes nothing.
     */
    fun updateType(context: Context, tabModel: TabModel?) {
        viewModelScope.launch {
            if (tabModel != null) {
                database.tabDao()
                    .updateType(
                        tabModel.tabId,
                        "Home",
                        FragmentTag.HOME
                    )
            }
        }
    }

    /**
     * Writes only the row; the held current tab keeps its old tagType until the next load.
     */
    fun updateTypeView(tagType: FragmentTag) {
        viewModelScope.launch {
            val tb = currentTabModel.value
            if (tb != null) {
                database.tabDao().updateType(tb.tabId, "Home", tagType)
            }
        }
    }

    /**
     * A null argument keeps the held value. For example, updateUrl(null, "News") stores tb.lastUrl
     * unchanged and the title "News". The image always comes from the held tab, and the type
     * becomes WEBS. The held object itself is not changed.
     */
    fun updateUrl(url: String?, title: String?) {
        try {
            viewModelScope.launch {
                val tb = currentTabModel.value
                if (tb != null) {
                    database.tabDao().update(
                        tb.tabId,
                        tb.image,
                        url ?: tb.lastUrl,
                        title ?: tb.title,
                        FragmentTag.WEBS
                    )
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun updateWeb(homeImage: String, url: String, name: String) {
        try {
            // Reads the current tab from MyApplication.tabModel, not from this instance's
            // currentTabModel. The held tab is changed in place too, without a repost. With no
            // current tab yet, nothing is stored.
            MyApplication.tabModel.currentTabModel.value
                ?.apply { image = homeImage; lastUrl = url; title = name; tagType = FragmentTag.WEBS }
            // The write runs on IO and re-reads the same current tab, so the row it updates
            // belongs to the object just changed above.
            viewModelScope.launch(Dispatchers.IO) {
                val tb = MyApplication.tabModel.currentTabModel.value ?: return@launch
                database.tabDao()

                    .update(
                        tb.tabId,
                        homeImage,
                        url,
                        name,
                        FragmentTag.WEBS
                    )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
