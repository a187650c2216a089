/*
 * Callbacks for rows of finished files; each one gets the ItemFile, and all but onPlay also get
 * its position in the list.
 */
package videodownloader.videosaver.video.download.adapter

import videodownloader.videosaver.video.download.model.ItemFile

/**
 * Every callback defaults to a no-op so implementers override only what they need; index defaults
 * to 0.
 */
interface OnFinishedItemListener {
    fun onSelect(data: ItemFile, index: Int = 0) {}
    fun onPlay(data: ItemFile) {}

    fun onRemove(data: ItemFile, index: Int = 0) {}
    fun onModify(data: ItemFile, index: Int = 0) {}
}
