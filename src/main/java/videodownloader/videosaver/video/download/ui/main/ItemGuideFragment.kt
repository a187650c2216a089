/*
 * Renders one guide page chosen by the "index" argument: initView reads it and calls one of four
 * loaders. The first three loaders show guide13, and the fourth swaps to guide4. Pages 1 and 3
 * fill the step number, two text lines and an image into layout13. Page 2 shows layout2 and its
 * own image instead.
 */
package videodownloader.videosaver.video.download.ui.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import videodownloader.videosaver.video.download.R
import videodownloader.videosaver.video.download.base.BaseFragment
import videodownloader.videosaver.video.download.base.gone
import videodownloader.videosaver.video.download.base.visible
import videodownloader.videosaver.video.download.databinding.GuideLayout13Binding

class ItemGuideFragment : BaseFragment<GuideLayout13Binding>() {
    var index = 0
    override fun setBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        saveInstanceState: Bundle?
    ): GuideLayout13Binding = GuideLayout13Binding.inflate(inflater)


    private fun loadGuide1() {
        binding.guide13.visible()
        binding.guide4.gone()
        binding.tvId.text = "1"
        binding.txtVal1.text = getString(R.string.go_to)
        binding.txtVal2.text = getString(R.string.website)
        binding.layout13.visible()
        binding.layout2.gone()
        binding.imgGuide.setImageResource(R.drawable.img_guide_1)
    }

    /**
     * Shows layout2 in place of layout13, so txtVal1 and txtVal2 are not set for this page.
     */
    private fun loadGuide2() {
        binding.guide13.visible()
        binding.tvId.text = "2"
        binding.guide4.gone()
        binding.layout13.gone()
        binding.layout2.visible()
        binding.imgGuide.setImageResource(R.drawable.img_guide_2)
    }

    private fun loadGuide3() {
        binding.guide13.visible()
        binding.guide4.gone()
        binding.tvId.text = "3"
        binding.txtVal1.text = getString(R.string.click_the)
        binding.txtVal2.text = getString(R.string.download_button)
        binding.layout13.visible()
        binding.layout2.gone()
        binding.imgGuide.setImageResource(R.drawable.img_guide_3)
    }

    private fun loadGuide4() {
        binding.guide13.gone()
        binding.guide4.visible()
    }
    override fun initView() {
        // The argument is turned into text and parsed, so a value whose text is not an integer
        // throws NumberFormatException. A number outside 0..3 matches no branch and leaves the
        // layout as inflated.
        index = getData("index").toString().toInt()
        when (index) {
            0 -> loadGuide1()
            1 -> loadGuide2()
            2 -> loadGuide3()
            3 -> loadGuide4()
        }
    }

    override fun onClick() {

    }

}
