/*
 * Loads the recent-use list on the IO dispatcher, then hides the recent-use section if the list is
 * empty, or otherwise shows it and hands the list to the adapter.
 */
package videodownloader.videosaver.video.download.ui.main.fragment

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import videodownloader.videosaver.video.download.app.database
import videodownloader.videosaver.video.download.base.gone
import videodownloader.videosaver.video.download.base.visible

suspend fun HomeFragment2.updateRecentUse() {
    // The database read runs on the IO dispatcher; the view updates below resume on the caller's
    // context.
    val recentUseList = withContext(Dispatchers.IO) {
        database.currentUser().getListCurrent()
    }
    if(recentUseList.size == 0) {
        gone(binding.llRecentUse)
    }
    else {
        visible(binding.llRecentUse)
        currentUserAdapter?.submitList(recentUseList)
    }
}
