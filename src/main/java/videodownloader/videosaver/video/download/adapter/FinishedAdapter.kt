/*
 * Binds downloaded ItemFile entries into rows showing name, duration, size and thumbnail, and
 * shows either a modify icon or a select icon depending on FinishType. Taps go to
 * OnFinishedItemListener: onPlay for the row, onModify for the modify icon, and onSelect or
 * onRemove for the select icon. Selection state is stored on each ItemFile, so it survives
 * rebinding.
 */
package videodownloader.videosaver.video.download.adapter

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup

import videodownloader.videosaver.video.download.R
import videodownloader.videosaver.video.download.app.currentTheme
import videodownloader.videosaver.video.download.base.BaseAdapter
import videodownloader.videosaver.video.download.base.click
import videodownloader.videosaver.video.download.base.convertMillieToHhMmSs
import videodownloader.videosaver.video.download.base.gone
import videodownloader.videosaver.video.download.base.visible
import videodownloader.videosaver.video.download.databinding.ItemFinishViewBinding
import videodownloader.videosaver.video.download.model.ItemFile
import videodownloader.videosaver.video.download.utils.formatSize
import videodownloader.videosaver.video.download.widget.fromColor

class FinishedAdapter(
    private var finishType: FinishType = FinishType.DEFAULT,
    private val listener: OnFinishedItemListener
) :
    BaseAdapter<ItemFile, ItemFinishViewBinding>() {

    @SuppressLint("SetTextI18n")
    override fun bind(binding: ItemFinishViewBinding, item: ItemFile, position: Int) {

        binding.tvNameView.setText(item.fileName ?: "")
        // When currentTheme is -1, both tints are #ffffff and selected rows differ only by
        // drawable; otherwise selected rows use #104FCA and unselected rows use #000000.
        val color = if (currentTheme == -1) {
            "#ffffff"
        } else {
            "#104FCA"
        }

        val colorNoSelect = if (currentTheme == -1) {
            "#ffffff"
        } else {
            "#000000"
        }
        binding.ivSelect.imageTintList = ColorStateList.valueOf(fromColor(if (!item.isSelected) colorNoSelect else color))
        binding.ivSelect.setImageResource( if (item.isSelected) R.drawable.ic_engine_select else R.drawable.ic_engine_no_select)
        // timeLong is parsed as a Long and formatted by convertMillieToHhMmSs; an empty string
        // leaves txtLong untouched.
        if (item.timeLong.length > 0) {
            binding.txtLong.text = item.timeLong.toLong().convertMillieToHhMmSs()
        }
        // finishType is private and never reassigned here, so every row in one adapter uses the
        // same mode.
        if (finishType == FinishType.DEFAULT) {
            binding.ivModifyItem.visible()
            binding.ivSelect.gone()
        } else {
            binding.ivModifyItem.gone()
            binding.ivSelect.visible()
        }
        binding.ivModifyItem.click {
            listener.onModify(item, position)
        }

        binding.tvSize.text = formatSize(item.fileSize)
        // A null firstFrame falls back to the img_no_vid drawable.
        item.firstFrame?.let { bitmap ->
            binding.imageVidewData.setImageBitmap(bitmap)
        } ?: binding.imageVidewData.setImageResource(R.drawable.img_no_vid)

        // isSelected flips before the listener is notified, so onSelect sees true and onRemove
        // sees false; the icon and tint refresh only when the row is bound again.
        binding.ivSelect.click {
            item.isSelected = !item.isSelected
            if (item.isSelected) {
                listener.onSelect(item, position)
            } else {
                listener.onRemove(item, position)
            }
        }

        binding.root.click {
            listener.onPlay(item)
        }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int
    ): ItemFinishViewBinding {
        return ItemFinishViewBinding.inflate(inflater, parent, false)
    }

}
