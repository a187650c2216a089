/*
 * Lets a screen expand a TikTok short link in viewModelScope and observe the result on
 * expandedUrlLiveData, then read the video id out of that full link.
 */
package videodownloader.videosaver.video.download.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * Expands TikTok short links through TiktokRepo and reads the video id out of the full link.
 */
class TiktokViewModel : ViewModel() {
    /**
     * The repo does the expansion and also owns the LiveData exposed below, so results reach
     * observers directly.
     */
    private val repo = TiktokRepo()

    /**
     * The expanded link, or TiktokRepo's "Timeout occurred: ..." / "Error: ..." text.
     */
    val expandedUrlLiveData: LiveData<String> = repo.getExpandedUrlLiveData()

    fun expandShortenedUrl(url: String) {
        // Returns at once; the expanded link or error text arrives later on expandedUrlLiveData.
        viewModelScope.launch { repo.expandShortenedUrl(url) }
    }

    /**
     * The id after "/video/", e.g. "7234" in https://www.tiktok.com/@user/video/7234?lang=en; null
     * when the link has none.
     */
    fun extractVideoIdFromUrl(url: String): String? = Regex("/video/([^/?#]+)").find(url)?.groupValues?.get(1)
}
