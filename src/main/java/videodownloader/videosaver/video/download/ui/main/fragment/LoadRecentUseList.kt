/*
 * Reads the current user's recent-use list from the app database; it must be called from a
 * coroutine.
 */
package videodownloader.videosaver.video.download.ui.main.fragment

import videodownloader.videosaver.video.download.app.database
import videodownloader.videosaver.video.download.database.model.RecentUse

suspend fun loadRecentUseList():List<RecentUse> {
    return database.currentUser().getListCurrent()
}
