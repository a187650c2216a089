/*
 * Binds each TabModel to a tab card row. The card's stroke marks the tab whose id equals
 * lastTabModelId. A coroutine looks the tab up in the database to choose the label and the preview
 * image. Taps on the card or on its delete control go to the TapEvent callbacks. The root tag is
 * set to the bound item before the lookup, so a late result for a reused row is dropped.
 */
package unnamed

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import videodownloader.videosaver.video.download.app.appContext
import videodownloader.videosaver.video.download.app.database
import videodownloader.videosaver.video.download.app.homeImageString
import videodownloader.videosaver.video.download.app.lastTabModelId
import videodownloader.videosaver.video.download.base.BaseAdapter
import videodownloader.videosaver.video.download.base.base64ToBitmap
import videodownloader.videosaver.video.download.base.click
import videodownloader.videosaver.video.download.base.gone
import videodownloader.videosaver.video.download.base.visible
import videodownloader.videosaver.video.download.database.model.FragmentTag
import videodownloader.videosaver.video.download.database.model.TabModel
import videodownloader.videosaver.video.download.databinding.ItemFragmentContainerBinding
import videodownloader.videosaver.video.download.R
import videodownloader.videosaver.video.download.utils.logEvent
import videodownloader.videosaver.video.download.widget.fromColor

class TabViewAdapter(var context: Context,
                     val callbacks: TapEvent) :BaseAdapter<TabModel,ItemFragmentContainerBinding>() {

    override fun bind(binding: ItemFragmentContainerBinding, item: TabModel, position: Int) {

        // Highlight the stroke of the last opened tab, transparent otherwise
        if (item.tabId == lastTabModelId) {
            binding.cornerLinearLayout.setStrokeColorDark(fromColor("#104FCA"))
            binding.cornerLinearLayout.setStrokeColorLight(fromColor("#104FCA"))
        } else {
            // The same hex with a leading 00 alpha byte is fully transparent, so the stroke is
            // drawn invisible.
            binding.cornerLinearLayout.setStrokeColorDark(fromColor("#00104FCA"))
            binding.cornerLinearLayout.setStrokeColorLight(fromColor("#00104FCA"))
        }
        // The image from the item shows at once, before the database lookup finishes; the lookup
        // runs on IO and the views update back on Main, unless the row was bound anew meanwhile.
        binding.root.tag = item
        CoroutineScope(Dispatchers.Main).launch {
            binding.viewParent.setImageBitmap(base64ToBitmap(item.image))
            val model = withContext(Dispatchers.IO) {
                database.tabDao().findTabById(item.tabId)
            }
            // This is reference inequality: the row has since been bound to another TabModel
            // object, so this lookup result belongs to a different item.
            if (binding.root.tag !== item) return@launch
            if (model != null) {
                // An empty title or the exact title "Home" shows the localized home string. Any
                // other title gets the found row's tabId appended; for example, title "News" with
                // tabId 3 gives "News - 3".
                binding.tagName.text = if (item.title == "") {
                    context.getString(R.string.home)
                }else{
                    if(item.title!="Home") "${item.title} - ${model.tabId}" else context.getString(R.string.home)
                }
                // The stored image is checked here; when it is non-empty the item's bitmap set
                // above is shown, and the placeholder a reused row may carry is hidden.
                if (model.image.isEmpty()) {
                    // A home tab with no stored image falls back to the shared home snapshot,
                    // while any other imageless tab shows the no-data placeholder instead.
                    if (model.tagType == FragmentTag.HOME) {
                        binding.viewParent.setImageBitmap(base64ToBitmap(homeImageString))
                        binding.imgNoData.gone()
                        binding.viewParent.visible()
                    } else {
                        binding.viewParent.gone()
                        binding.imgNoData.visible()
                    }
                } else {
                    binding.imgNoData.gone()
                    binding.viewParent.visible()
                }
            }else{
                // With no stored row for this id, only the image is swapped to the home snapshot;
                // the label and view visibility stay as the reused row had them.
                binding.viewParent.setImageBitmap(base64ToBitmap(homeImageString))
            }
        }
        binding.srcDelete.click {
            Log.e("DeleteTab",item.toString())
            // Passes the position captured when this row was bound, together with the item.
            callbacks.onRemove(item, position)
            logEvent(
                appContext,
                "list_tab_delete_click"
            )
        }
        binding.root.setOnClickListener {
            callbacks.onTabClick(item)
        }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int
    ): ItemFragmentContainerBinding {
        // Passing false keeps the inflated view unattached; the parent only supplies layout
        // params.
        return ItemFragmentContainerBinding.inflate(inflater,parent,false)
    }
}
