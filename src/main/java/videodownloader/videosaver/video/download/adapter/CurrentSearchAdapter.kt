/*
 * Binds search Result rows for a BaseAdapter list: createBinding inflates the row layout and bind
 * fills it, and every tap goes to the callback the owner supplies.
 */
package videodownloader.videosaver.video.download.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import videodownloader.videosaver.video.download.base.BaseAdapter
import videodownloader.videosaver.video.download.base.click
import videodownloader.videosaver.video.download.databinding.ItemSearchCurrentBinding
import videodownloader.videosaver.video.download.search.Result

/**
 * Rows show each search Result's key; tapping a row hands that Result to callback.
 */
class CurrentSearchAdapter(
    var callback: (Result) -> Unit
) : BaseAdapter<Result, ItemSearchCurrentBinding>() {
    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int
    ): ItemSearchCurrentBinding {
        return ItemSearchCurrentBinding.inflate(inflater, parent, false)
    }

    /**
     * callback is read when the tap happens, so assigning a new callback also changes what rows
     * that are already bound report.
     */
    override fun bind(
        binding: ItemSearchCurrentBinding,
        item: Result,
        position: Int
    ) {
        binding.tvKey.text = item.key
        binding.root.click {
            callback(item)
        }
    }

}
