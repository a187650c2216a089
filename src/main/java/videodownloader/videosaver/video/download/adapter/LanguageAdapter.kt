/*
 * Shows a selectable list of languages, where each row gets a name, an outline that marks the
 * active entry and, for a recognised language code, an icon loaded with Glide. Tapping a row first
 * calls setCheck, which makes that code the only active item and redraws the whole list, and then
 * passes the code to the owner's onClick callback. The active flags of the LanguageModel objects
 * in listData hold the selection state, and addListData replaces that list as a whole.
 */
package videodownloader.videosaver.video.download.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.bumptech.glide.Glide
import videodownloader.videosaver.video.download.R
import videodownloader.videosaver.video.download.base.BaseDataAdapter
import videodownloader.videosaver.video.download.base.click
import videodownloader.videosaver.video.download.databinding.ItemViewLanguageBinding
import videodownloader.videosaver.video.download.model.LanguageModel
import videodownloader.videosaver.video.download.widget.fromColor

/**
 * onClick is a var and the row click lambda reads it when the tap happens, so a callback assigned
 * after construction is the one that runs.
 */
class LanguageAdapter(
    var onClick: (code: String) -> Unit
) : BaseDataAdapter<LanguageModel, ItemViewLanguageBinding>() {
    override fun onClick(binding: ItemViewLanguageBinding, item: LanguageModel, layoutPosition: Int) {
        super.onClick(binding, item, layoutPosition)
        binding.root.click {
            // The selection is updated before the owner is told. For example, tapping the "fr" row
            // clears every other active flag before onClick("fr") runs.
            setCheck(item.code)
            onClick(item.code)
        }
    }

    override fun setBinding(
        inflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int
    ): ItemViewLanguageBinding {
        return ItemViewLanguageBinding.inflate(inflater, parent, false)
    }

    override fun setData(
        binding: ItemViewLanguageBinding,
        item: LanguageModel,
        layoutPosition: Int
    ) {
        binding.apply {
            langName.text = item.name
            // The active row gets a stroke width of 4. The else branch sets the width to 0, so a
            // recycled row that was highlighted before loses its outline.
            if (item.active) {
                root.setStrokeColorLight(fromColor("#104FCA"))
                root.setBackgroundColorDark(fromColor("#252F41"))
                root.setBackgroundColorLight(fromColor("#ffffff"))
                root.setStrokeColorDark(fromColor("#ffffff"))
                root.setStrokeWidth(4)
            } else {
                root.setStrokeColorLight(fromColor("#104FCA"))
                root.setBackgroundColorDark(fromColor("#252F41"))
                root.setStrokeColorLight(fromColor("#ffffff"))
                root.setStrokeColorDark(fromColor("#ffffff"))
                root.setStrokeWidth(0)
            }
        }

        // The icon is loaded only when context is non-null. Otherwise the row shows just the name.
        context?.let {
            val iconRes = when (item.code) {
                "en" -> {
                    R.drawable.ic_lang_en
                }

                "hi" -> {
                    R.drawable.ic_lang_hi
                }

                "fr" -> {
                    R.drawable.ic_lang_fr
                }

                "de" -> {
                    R.drawable.ic_lang_ge
                }

                "es" -> {
                    R.drawable.ic_lang_es
                }

                "pt" -> {
                    R.drawable.ic_lang_pt
                }

                "in" -> {
                    R.drawable.ic_lang_in
                }

                "zh" -> {
                    R.drawable.ic_lang_zh
                }

                else -> {
                    // An unlisted code leaves the let block without calling Glide, so icLang keeps
                    // the image it already had.
                    return@let
                }
            }
            Glide.with(it).asBitmap().load(iconRes).into(binding.icLang)
        }

    }

    /**
     * Replaces every item and redraws all rows. The active flags in the new list are used as they
     * arrive.
     */
    override fun addListData(newList: List<LanguageModel>) {
        listData.clear()
        listData.addAll(newList)
        notifyDataSetChanged()
    }

    override fun getItemCount() = listData.size
    /**
     * Sets active to true on each item whose code equals the argument and false on all others. A
     * null or unmatched code therefore clears the selection, and duplicate codes would all become
     * active.
     */
    fun setCheck(code: String?) = run {
        listData.forEach {
            it.active = (it.code == code)
        }
        notifyDataSetChanged()
    }
}
