/*
 * Binds RecentUse entries into rows that show an icon and a name, and passes taps to the
 * EventHandler's onSelect. BaseAdapter drives the order: createBinding inflates each row, then
 * bind fills it for one item.
 */
package videodownloader.videosaver.video.download.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import videodownloader.videosaver.video.download.R
import videodownloader.videosaver.video.download.base.BaseAdapter
import videodownloader.videosaver.video.download.base.base64ToBitmap
import videodownloader.videosaver.video.download.base.click
import videodownloader.videosaver.video.download.database.model.RecentUse
import videodownloader.videosaver.video.download.databinding.ItemRecentUseBinding
import videodownloader.videosaver.video.download.dialog.EventHandler

class CurrentUserAdapter(
    var context: Context, var eventHandler: EventHandler
) : BaseAdapter<RecentUse, ItemRecentUseBinding>() {

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int
    ): ItemRecentUseBinding {
        return ItemRecentUseBinding.inflate(inflater, parent, false)
    }

    override fun bind(
        binding: ItemRecentUseBinding,
        item: RecentUse,
        position: Int
    ) {
        // An empty icons string means there is no stored icon, so the row shows the ic_no_internet
        // drawable; any other value is decoded from Base64 into a bitmap.
        if (item.icons == "") {
            binding.ivIcon.setImageResource(R.drawable.ic_no_internet)
        } else {
            binding.ivIcon.setImageBitmap(item.icons.base64ToBitmap())
        }

        binding.content.text = item.name
        // Each rebind installs a fresh handler for the current item, so a recycled row reports the
        // entry it now shows.
        binding.root.click {
            eventHandler.onSelect(item)
        }
    }

}
