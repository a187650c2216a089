/*
 * Holds one selected ItemFile plus LiveData for a time pair, two ItemFile lists, a finish type and
 * several boolean signals; there are no methods, so callers make every change.
 */
package videodownloader.videosaver.video.download.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import videodownloader.videosaver.video.download.adapter.FinishType
import videodownloader.videosaver.video.download.model.ItemFile

class DataViewModel(application: Application) : AndroidViewModel(application) {
    var currentVideoSelected: ItemFile? = null

    val currentTime = MutableLiveData<Pair<Long, Long>>(-1L to -1L)

    val onChangeEngine = MutableLiveData(false)

    val finishType = MutableLiveData(FinishType.DEFAULT)

    val onThemeChange = MutableLiveData(false)

    val listSelectVideo = MutableLiveData<List<ItemFile>>(mutableListOf())

    /**
     * Starts null, unlike listSelectVideo, which starts as an empty list, so observers must handle
     * null.
     */
    val listVideoQuery = MutableLiveData<List<ItemFile>>(null)

    var lockedChange = MutableLiveData(false)

    val onBackInWeb = MutableLiveData(false)

    val reloadRecentUse = MutableLiveData(false)
}
