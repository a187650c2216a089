/*
 * Stores a RecentUse entry when the visited domain's host differs from the host of the last stored
 * entry, or when nothing is stored yet.
 */
package videodownloader.videosaver.video.download.ui.main.fragment

import videodownloader.videosaver.video.download.app.database
import videodownloader.videosaver.video.download.database.model.RecentUse

suspend fun HomeFragment2.saveChangedDomain(
    domain: String?,
    domainFavicon: RecentUse
) {
    val last = database.currentUser().getLastItem()
    if (last != null) {
        val history = getHostName(last.links)
        val domainUrl = getHostName(domain.toString())
        // If the last entry's host is null, nothing is inserted; an equal host also skips the
        // insert.
        if (history != null && !history.contentEquals(domainUrl.orEmpty())) {
            database.currentUser().insert(domainFavicon)
        }
    } else {
        database.currentUser().insert(domainFavicon)
    }
}
