/*
 * Lets the user pick a search engine from the list that getEngine builds, and stores the choice in
 * the app-wide searchEngine setting. initView marks the currently stored engine as selected. Each
 * tap in the adapter moves the single isSelect flag to the tapped row and resubmits the list. The
 * save icon writes the chosen id, posts true to dataModel.onChangeEngine and closes the screen.
 * The back icon closes without saving.
 */
package videodownloader.videosaver.video.download.ui.main

import videodownloader.videosaver.video.download.adapter.SearchEngineAdapter
import videodownloader.videosaver.video.download.app.dataModel
import videodownloader.videosaver.video.download.app.searchEngine
import videodownloader.videosaver.video.download.base.BaseActivity
import videodownloader.videosaver.video.download.base.click
import videodownloader.videosaver.video.download.databinding.ActivitySearchEngineBinding
import videodownloader.videosaver.video.download.model.SearchEngine
import videodownloader.videosaver.video.download.model.getEngine

class SearchEngineActivity : BaseActivity<ActivitySearchEngineBinding>(ActivitySearchEngineBinding::inflate) {
    private val searchEngineList: MutableList<SearchEngine> = mutableListOf()
    private var searchEngineAdapter: SearchEngineAdapter? = null
    private var currentSelect: SearchEngine? = null

    override fun backPress() {
        finish()
    }

    override fun initView() {
        // Clearing first keeps entries from doubling if initView runs again.
        searchEngineList.clear()
        searchEngineList.addAll(getEngine(applicationContext))
        // If the stored id matches no engine, currentSelect stays null and no row starts selected.
        currentSelect = searchEngineList.find { it.id == searchEngine }
        currentSelect?.isSelect = true
        searchEngineAdapter = SearchEngineAdapter { selected, position ->
            currentSelect = selected
            // Every item is cleared and only the item at the tapped position is set, so at most
            // one row is selected.
            searchEngineList.onEachIndexed { index, searchEngine ->
                searchEngine.isSelect = false
                if (index == position) searchEngine.isSelect = true
            }
            // The same list object is passed again after its items were changed in place.
            searchEngineAdapter?.submitList(searchEngineList)
        }
        binding.rcvSeachEngine.adapter = searchEngineAdapter
        searchEngineAdapter?.submitList(searchEngineList)
    }

    override fun onClick() {
        binding.ivSaved.click {
            // With nothing selected, the saved id falls back to "Google".
            searchEngine = currentSelect?.id ?: "Google"
            dataModel.onChangeEngine.postValue(true)
            finish()
        }
        binding.ivBackPress.click {
            finish()
        }
    }
}
