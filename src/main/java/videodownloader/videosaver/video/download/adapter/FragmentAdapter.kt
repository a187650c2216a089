package videodownloader.videosaver.video.download.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

import videodownloader.videosaver.video.download.base.BaseFragment

class FragmentAdapter(
    fragmentActivity: FragmentActivity,
    private val fragmentList: List<BaseFragment<*>>
) : FragmentStateAdapter(fragmentActivity) {

    /**
     * Returns the pre-built instance at that index, so list order sets page order and list size
     * sets page count.
     */
    override fun createFragment(position: Int): Fragment {
        return fragmentList[position]
    }

    override fun getItemCount(): Int {
        return fragmentList.size
    }
}
