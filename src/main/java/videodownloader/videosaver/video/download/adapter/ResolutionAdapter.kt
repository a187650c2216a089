/*
 * Binds each Resolution to a size row: the card stroke color reflects isEnable, and the row shows
 * the name and the formatted byte size. Taps go through two companion helpers and only produce a
 * toast on disabled items. The adapter keeps its Context so the helper can resolve that toast
 * string.
 */
package videodownloader.videosaver.video.download.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import videodownloader.videosaver.video.download.R
import videodownloader.videosaver.video.download.app.setToast
import videodownloader.videosaver.video.download.base.BaseAdapter
import videodownloader.videosaver.video.download.databinding.ItemDowloadSizeBinding
import videodownloader.videosaver.video.download.utils.formatSize
import videodownloader.videosaver.video.download.widget.fromColor

class ResolutionAdapter(var context: Context) :
    BaseAdapter<Resolution, ItemDowloadSizeBinding>() {

    override fun createBinding(
        inflater: LayoutInflater, parent: ViewGroup, viewType: Int
    ): ItemDowloadSizeBinding {
        return ItemDowloadSizeBinding.inflate(inflater, parent, false)
    }

    override fun bind(binding: ItemDowloadSizeBinding, item: Resolution, position: Int) {
        // Each branch sets the dark and light stroke to the same value, so the enabled or disabled
        // look does not change with the theme.
        if (item.isEnable) {

            binding.root.setStrokeColorDark("#104FCA".fromColor())
            binding.root.setStrokeColorLight("#104FCA".fromColor())
        } else {
            binding.root.setStrokeColorDark("#9DB2CE".fromColor())
            binding.root.setStrokeColorLight("#9DB2CE".fromColor())
        }

        binding.nameData.text = item.name
        // The size arrives as a string, and anything unparsable falls back to 0 before formatting,
        // e.g. "abc" gives 0L.
        binding.sizeVideo.text = (item.size.toLongOrNull() ?: 0L).formatSize()
        // The listener is replaced on every bind, so a recycled view always reports the item it
        // currently shows.
        binding.root.setOnClickListener {
            onItemClick(item, this, it)
        }
    }

    companion object {
        private fun onItemClick(item: Resolution, adapter: ResolutionAdapter, view: View) {
            bindClick(item, adapter, view)
        }

        private fun bindClick(item: Resolution, adapter: ResolutionAdapter, view: View) {
            // Tapping an enabled item does nothing in this path.
            if (!item.isEnable) {
                val context = adapter.context
                val message = context.getString(R.string.cant_download_this_quantity)
                message.setToast()
            }
        }
    }
}
