/*
 * Runs a four-page walkthrough in a ViewPager2. initView builds four ItemGuideFragment pages with
 * indexes 0 to 3, binds them through FragmentAdapter and listens for page changes; each change
 * updates the dots, the back button and the next label. currentIndex is the shared state: the page
 * callback sets it from swipes, and the back and next buttons step it and move the pager without
 * animation. The guide closes through closeFragment, reached from the close icon, the system back
 * press, or next on the last page.
 */
package videodownloader.videosaver.video.download.ui.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.viewpager2.widget.ViewPager2
import videodownloader.videosaver.video.download.R
import videodownloader.videosaver.video.download.adapter.FragmentAdapter
import videodownloader.videosaver.video.download.base.BaseFragment
import videodownloader.videosaver.video.download.base.gone
import videodownloader.videosaver.video.download.base.visible
import videodownloader.videosaver.video.download.databinding.FragmentGuideBinding
import videodownloader.videosaver.video.download.widget.ImageView2

class GuideFragment : BaseFragment<FragmentGuideBinding>() {
    /**
     * Index of the page on screen, updated by the page callback; the buttons keep it within 0..3.
     */
    var currentIndex = 0
    var listDotGuide = mutableListOf<ImageView2>()
    val listGuide = mutableListOf<BaseFragment<*>>()
    var guideAdapter: FragmentAdapter? = null

    override fun setBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        saveInstanceState: Bundle?
    ): FragmentGuideBinding = FragmentGuideBinding.inflate(inflater)


    /**
     * Only the dot whose list index equals key gets ic_intro_s; the rest get ic_intro_sn. For key
     * 2, the third dot is selected and the other three are not, and a key outside 0..3 leaves
     * every dot unselected.
     */
    private fun loadDots(key: Int) {
        listDotGuide.forEachIndexed { index, imageView2 ->
            imageView2.setImageResource(
                if (key == index) R.drawable.ic_intro_s
                else R.drawable.ic_intro_sn
            )
        }
    }

    override fun initView() {
        notFullView()
        listGuide.add(ItemGuideFragment().newInstance(hashMapOf("index" to 0)))
        listGuide.add(ItemGuideFragment().newInstance(hashMapOf("index" to 1)))
        listGuide.add(ItemGuideFragment().newInstance(hashMapOf("index" to 2)))
        listGuide.add(ItemGuideFragment().newInstance(hashMapOf("index" to 3)))
        guideAdapter = FragmentAdapter(requireActivity(), listGuide)
        // The order must match the pages added above, because loadDots pairs dots with pages by
        // list index.
        listDotGuide = mutableListOf(
            binding.ivCircle01, binding.ivCircle02, binding.ivCircle03, binding.ivCircle04
        )

        // Tied to the view's lifecycle, so the callback goes away when the guide closes.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object :
            OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                closeFragment(this@GuideFragment)
            }
        })
        binding.viewPager2.adapter = guideAdapter
        binding.viewPager2.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                loadDots(position)
                currentIndex = position
                // On page 0 the back button hides; on any other page takeIf yields null, so the
                // elvis branch shows the button.
                currentIndex.takeIf { it == 0 }?.run {
                    binding.btnBackGuide.gone()
                } ?: binding.btnBackGuide.visible()
                // Only position 3, the last page, shows the got-it label; earlier pages show next.
                binding.btnNext12.text =
                    if (currentIndex > 2) getString(R.string.got_it) else getString(R.string.next)
            }
        })
    }

    override fun onClick() {
        binding.btnBackGuide.setOnClickListener {
            --currentIndex
            // Clamps at the first page, so back on page 0 stays on page 0.
            if (currentIndex <= 0) {
                currentIndex = 0
            }
            binding.viewPager2.setCurrentItem(currentIndex, false)
        }
        binding.icClose.setOnClickListener {
            closeFragment(this)
        }
        binding.btnNext12.setOnClickListener {
            ++currentIndex
            // Next on the last page keeps the index at 3 and closes the guide; setCurrentItem
            // below still runs afterwards.
            if (currentIndex > 3) {
                currentIndex = 3
                closeFragment(this)
            }
            binding.viewPager2.setCurrentItem(currentIndex, false)
        }
    }
}
