/*
 * Shows one intro page. It reads a page index from its arguments, builds three image-and-title
 * entries, and displays the entry at that index. Create it through newInstance so the "viewId"
 * argument exists before initView reads it.
 */
package videodownloader.videosaver.video.download.ui.intro

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import videodownloader.videosaver.video.download.R
import videodownloader.videosaver.video.download.base.BaseFragment
import videodownloader.videosaver.video.download.base.loadImage
import videodownloader.videosaver.video.download.databinding.FragmentIntroViewBinding

class IntroFragment : BaseFragment<FragmentIntroViewBinding>() {
    override fun setBinding(
        inflater: LayoutInflater, container: ViewGroup?, saveInstanceState: Bundle?
    ): FragmentIntroViewBinding = FragmentIntroViewBinding.inflate(layoutInflater)

    var listData: MutableList<ViewData> = mutableListOf()
    var keyId: Int = -1

    data class ViewData(var img: Int = 0, var title: String = "", var content: String = "")

    companion object {
        /**
         * Stores the page index under "viewId". Valid values are 0, 1 or 2, matching the three
         * entries initView adds.
         */
        fun newInstance(viewId: Int): IntroFragment {

            val page = IntroFragment()
            val bundle = Bundle().apply {
                putInt("viewId", viewId)
            }

            page.arguments = bundle

            return page
        }
    }

    private fun loadDataToView(keyId: Int) {
        // An index outside 0..2 throws IndexOutOfBoundsException here, because listData holds
        // three entries after the first initView.
        val data = listData[keyId]
        binding.imgIntro.loadImage(data.img)
        binding.txtContact.text = data.title
    }

    override fun initView() {
        // The cast throws if the argument is missing or is not an Int.
        keyId = getData("viewId") as Int

        listData.add(
            ViewData(
                R.drawable.img_intro_1,
                getString(R.string.title_intro_1))
        )
        listData.add(
            ViewData(
                R.drawable.img_intro_2,
                getString(R.string.title_intro_2))
        )
        listData.add(
            ViewData(
                R.drawable.img_intro_3,
                getString(R.string.title_intro_3))
        )
        // Runs only after the list is filled, so the lookup by index finds its entry; for example,
        // viewId 1 shows img_intro_2 with title_intro_2.
        loadDataToView(keyId)

    }

    override fun onClick() {

    }
}
