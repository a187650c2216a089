/*
 * Runs a three-page intro pager. initView fills a ViewPager2 with three IntroFragment pages and
 * listens for page changes. Each change logs a view event, updates two indicator images and
 * switches between the layout for pages one and two and the layout for page three. The first next
 * button moves the pager one page forward, and the second opens SelectThemeActivity. The page
 * callback writes currentIndex, and the first button reads it to choose which click event to log.
 */
package videodownloader.videosaver.video.download.ui.intro

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import videodownloader.videosaver.video.download.R
import videodownloader.videosaver.video.download.adapter.FragmentAdapter
import videodownloader.videosaver.video.download.base.BaseActivity
import videodownloader.videosaver.video.download.base.BaseFragment
import videodownloader.videosaver.video.download.base.click
import videodownloader.videosaver.video.download.base.gone
import videodownloader.videosaver.video.download.base.visible
import videodownloader.videosaver.video.download.databinding.ActivityIntroBinding
import videodownloader.videosaver.video.download.ui.theme.SelectThemeActivity
import videodownloader.videosaver.video.download.utils.logEvent

class IntroActivity : BaseActivity<ActivityIntroBinding>(ActivityIntroBinding::inflate) {

    /**
     * Target page, recomputed from the pager's current item on each click.
     */
    var pageIndex = 0
    /**
     * Last position reported by onPageSelected; it starts at 0 to match the first page shown.
     */
    var currentIndex: Int = 0
    val listIntroView = mutableListOf<BaseFragment<*>>()


    override fun onClick() {
        binding.btnNext12.setOnClickListener {
            // Example: on page 1, pageIndex becomes 2, so the else branch moves to the last page
            // and shows the page-three layout.
            pageIndex = binding.viewPager2.currentItem + 1
            when (currentIndex) {
                0 -> {
                    logEvent("intro1_next_click")
                }

                1 -> {
                    logEvent("intro2_next_click")
                }
            }
            // The layouts are switched here right away; changeContentInit switches them again once
            // the page change is reported.
            if (pageIndex < 2) {
                binding.viewPager2.setCurrentItem(pageIndex, true)
                binding.layoutIntro12.visible()
                binding.layoutIntro3.gone()
            } else {
                binding.viewPager2.setCurrentItem(pageIndex, true)
                binding.layoutIntro12.gone()
                binding.layoutIntro3.visible()
            }
        }
        binding.btnNext3.click {
            logEvent("intro3_next_click")
            val intent = Intent(this, SelectThemeActivity::class.java)
            // Empty extras bundle, also passed as the start options
            val bundle = Bundle()
            intent.putExtras(bundle)
            startActivity(intent, bundle)
        }
    }

    /**
     * Finishes this activity and the ones below it with the same affinity instead of returning to
     * a previous screen.
     */
    override fun backPress() {
        finishAffinity()
    }

    override fun initView() {
        listIntroView.add(IntroFragment.newInstance(0))
        listIntroView.add(IntroFragment.newInstance(1))
        listIntroView.add(IntroFragment.newInstance(2))
        // The adapter gets this list, so pages appear in the order they were added.
        binding.viewPager2.adapter = FragmentAdapter(this, listIntroView)
        binding.viewPager2.setCurrentItem(0, false)
        binding.viewPager2.clipToPadding = false
        binding.viewPager2.clipChildren = false
        // A limit of 3 keeps all three pages alive while swiping.
        binding.viewPager2.offscreenPageLimit = 3
        // Child 0 of a ViewPager2 is its internal RecyclerView, so the overscroll effect is set
        // there.
        binding.viewPager2.getChildAt(0).overScrollMode = View.OVER_SCROLL_ALWAYS

        binding.viewPager2.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            @SuppressLint("SetTextI18n")
            override fun onPageSelected(position: Int) {
                when (position) {
                    0 -> {
                        logEvent("intro1_view")
                    }

                    1 -> {
                        logEvent("intro2_view")
                    }

                    2 -> {
                        logEvent("intro3_view")
                    }
                }
                // There are only two indicator images, so on page 2 neither branch runs and they
                // keep the page-1 state.
                if (position == 0) {
                    binding.ivCircle01.setImageResource(R.drawable.ic_intro_s)
                    binding.ivCircle02.setImageResource(R.drawable.ic_intro_sn)
                } else if (position == 1) {
                    binding.ivCircle01.setImageResource(R.drawable.ic_intro_sn)
                    binding.ivCircle02.setImageResource(R.drawable.ic_intro_s)
                }
                super.onPageSelected(position)
                // Stored before the layout switch so the next click logs the event for the page
                // now shown.
                currentIndex = position
                changeContentInit(currentIndex)
            }
        })
    }


    /**
     * Pages 0 and 1 use layoutIntro12, and any higher index uses layoutIntro3.
     */
    private fun changeContentInit(currentIndex: Int) {
        if (currentIndex <= 1) {
            binding.layoutIntro12.visible()
            binding.layoutIntro3.gone()
        } else {
            binding.layoutIntro12.gone()
            binding.layoutIntro3.visible()
        }
    }
}
