/*
 * Renders SearchEngine entries as rows with a name and a selection icon, and forwards taps to
 * onCallback with the item and its position. isSelect picks the icon drawable, and the global
 * currentTheme picks which tint setter is called. When currentTheme is -1, both states get the
 * same dark tint. Otherwise the light tint differs between selected and unselected rows.
 */
package videodownloader.videosaver.video.download.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import videodownloader.videosaver.video.download.R
import videodownloader.videosaver.video.download.app.currentTheme
import videodownloader.videosaver.video.download.base.BaseAdapter
import videodownloader.videosaver.video.download.base.click
import videodownloader.videosaver.video.download.databinding.ItemSearchEngineBinding
import videodownloader.videosaver.video.download.model.SearchEngine
import videodownloader.videosaver.video.download.widget.fromColor

class SearchEngineAdapter(var onCallback: (SearchEngine, Int) -> Unit) :
    BaseAdapter<SearchEngine, ItemSearchEngineBinding>() {
    override fun bind(binding: ItemSearchEngineBinding, item: SearchEngine, position: Int) {
        if(item.isSelect){
            if(currentTheme == -1){
                binding.ivSelect.setTintDarkColor("#ffffff".fromColor())
            }else{
                binding.ivSelect.setTintLightColor("#104FCA".fromColor())
            }
            binding.ivSelect.setImageResource(R.drawable.ic_engine_select)
        }else{
            if(currentTheme == -1){
                binding.ivSelect.setTintDarkColor("#ffffff".fromColor())
            }else{
                binding.ivSelect.setTintLightColor("#000000".fromColor())
            }
            binding.ivSelect.setImageResource(R.drawable.ic_engine_no_select)
        }
        binding.tvName.text = item.name
        // The callback receives the position captured at bind time, so it matches the adapter slot
        // only until the list is rebound.
        binding.root.click {
            onCallback(item, position)
        }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int
    ): ItemSearchEngineBinding {
        return ItemSearchEngineBinding.inflate(inflater, parent, false)
    }
}
