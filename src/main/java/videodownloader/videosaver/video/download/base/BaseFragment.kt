/*
 * Base for screens built as fragments. onCreateView stores the binding that setBinding returns,
 * and onViewCreated then runs the setup hooks. The remaining helpers read or replace arguments,
 * remove fragments, pad the root and forward navigation to the host activity.
 */
package videodownloader.videosaver.video.download.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import java.io.Serializable

/**
 * Fragment counterpart of BaseActivity. Subclasses hook in through setBinding, initView, onClick
 * and reInitText, which run in that order. Fragment transactions and the keyboard go through the
 * host BaseActivity; with another host they do nothing.
 */
abstract class BaseFragment<VB : ViewBinding> : Fragment() {

    /**
     * Set in onCreateView; reading it earlier throws.
     */
    lateinit var binding: VB

    abstract fun setBinding(inflater: LayoutInflater, container: ViewGroup?, saveInstanceState: Bundle?): VB

    abstract fun initView()

    abstract fun onClick()

    open fun reInitText() {}

    /**
     * The host is looked up on each access, because activity is null while the fragment is
     * detached; the safe cast gives null then as well.
     */
    private val baseActivity get() = activity as? BaseActivity<*>

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = setBinding(inflater, container, savedInstanceState)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        onClick()
        reInitText()
    }

    /**
     * False when the host is not a BaseActivity.
     */
    val checkGrantedFile: Boolean
        get() = baseActivity?.checkGrantedFile ?: false

    /**
     * Returns null when there are no arguments or the key is absent.
     */
    fun getData(key: String?): Serializable? = arguments?.getSerializable(key)

    /**
     * Replaces the arguments with data and returns this fragment, so it can be passed on directly.
     */
    fun newInstance(data: HashMap<String, *>): BaseFragment<VB> {
        // bundleOf infers each value's type and throws IllegalArgumentException for a value type
        // that a Bundle cannot hold.
        arguments = bundleOf(*data.toList().toTypedArray())
        return this
    }

    /**
     * Removes fragment from its manager; a fragment that is not added is left alone. Its back stack
     * entry, if any, stays.
     */
    fun closeFragment(fragment: Fragment) {
        if (fragment.isAdded) {
            // commitAllowingStateLoss lets the removal run even after the activity has saved its
            // state. The cost is that the change can be lost if that state is restored.
            fragment.parentFragmentManager.beginTransaction().remove(fragment).commitAllowingStateLoss()
        }
    }

    /**
     * For fragments laid over the activity's content: adds the status bar height to the root's top
     * padding, as BaseActivity does for its own root, so nothing sits under the status bar.
     */
    fun notFullView() {
        // getIdentifier returns 0 when the dimen does not exist, and then no padding is added.
        val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
        if (resourceId > 0) {
            val root = binding.root
            // The height is added on top of the current padding, so each call adds it again. For
            // example, a 24 dp bar at density 3 adds 72 px on the first call and another 72 px on
            // a second call.
            root.setPadding(
                root.paddingLeft, root.paddingTop + resources.getDimensionPixelSize(resourceId),
                root.paddingRight, root.paddingBottom
            )
        }
    }

    /**
     * By default the fragment goes into android.R.id.content and the transaction is added to the
     * back stack.
     */
    fun replaceFragment(fragment: Fragment, viewId: Int = android.R.id.content, addToBackStack: Boolean = true) {
        baseActivity?.replaceFragment(fragment, viewId, addToBackStack)
    }

    fun addFragment(fragment: Fragment, viewId: Int = android.R.id.content, addToBackStack: Boolean = true) {
        baseActivity?.addFragment(fragment, viewId, addToBackStack)
    }

    fun hideKeyboard() {
        baseActivity?.hideKeyboard()
    }
}
