/*
 * Shows ItemFile rows with a name, duration, size and thumbnail. It routes the two tap targets to
 * the ItemEventHandler: the lock icon calls onLock with the item and position, and the whole row
 * calls onPlay.
 */
package videodownloader.videosaver.video.download.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup

import videodownloader.videosaver.video.download.R
import videodownloader.videosaver.video.download.base.BaseAdapter
import videodownloader.videosaver.video.download.base.click
import videodownloader.videosaver.video.download.base.convertMillieToHhMmSs
import videodownloader.videosaver.video.download.databinding.ItemSelectLockBinding
import videodownloader.videosaver.video.download.model.ItemFile
import videodownloader.videosaver.video.download.utils.formatSize

class SelectLockAdapter(private val eventHandler: ItemEventHandler) :
    BaseAdapter<ItemFile, ItemSelectLockBinding>() {

    @SuppressLint("SetTextI18n")
    override fun bind(binding: ItemSelectLockBinding, item: ItemFile, position: Int) {

        // A null file name is shown as empty text.
        binding.tvNameView.text = item.fileName ?: ""

        // An empty timeLong skips the duration, and any other value is parsed as milliseconds
        // before formatting.
        if (item.timeLong.isNotEmpty()){
            binding.txtLong.text = item.timeLong.toLong().convertMillieToHhMmSs()
        }


        binding.tvSize.text =item.fileSize.formatSize()

        // Falls back to a placeholder drawable when no first-frame bitmap is available.
        if (item.firstFrame != null) {
            binding.imageVidewData.setImageBitmap(item.firstFrame!!)
        } else {
            binding.imageVidewData.setImageResource(R.drawable.img_no_vid)
        }

        binding.ivLockVideo.click {
           eventHandler.onLock(item,position)
        }

        binding.root.click {
            // onPlay gets only the item, with its type arguments given explicitly.
            eventHandler.onPlay<ItemFile, Int>(item)
        }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int
    ): ItemSelectLockBinding {
        return ItemSelectLockBinding.inflate(inflater, parent, false)
    }
}
