/*
 * Holds the search query, a MenuHome key and a click string as LiveData; both strings start empty
 * and the key starts null.
 */
package videodownloader.videosaver.video.download.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import videodownloader.videosaver.video.download.model.MenuHome

class SearchViewModel(application: Application) : AndroidViewModel(application) {
    val searchQuery = MutableLiveData("")
    val searchMenuKey = MutableLiveData<MenuHome?>(null)

    val searchClick = MutableLiveData("")
}
