/*
 * Callbacks the tab list adapter fires for card taps and delete taps.
 */
package unnamed

import videodownloader.videosaver.video.download.database.model.TabModel

interface TapEvent {
    fun onTabClick(item: TabModel)
    fun onRemove(item: TabModel,pos:Int)
}
