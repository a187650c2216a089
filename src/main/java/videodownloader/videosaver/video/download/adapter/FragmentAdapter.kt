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
     * Returns a new instance of the listed fragment's class with its arguments, as the pager asks
     * again for a page it dropped; list order sets page order and list size sets page count.
     */
    override fun createFragment(position: Int): Fragment {
        return fragmentList[position].let { it.javaClass.getDeclaredConstructor().newInstance().apply { arguments = it.arguments } }
    }

    override fun getItemCount(): Int {
        return fragmentList.size
    }
}
