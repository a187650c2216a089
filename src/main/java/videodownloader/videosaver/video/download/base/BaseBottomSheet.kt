package videodownloader.videosaver.video.download.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager

import androidx.fragment.app.FragmentActivity
import androidx.viewbinding.ViewBinding

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import videodownloader.videosaver.video.download.R

/**
 * show() uses this activity's fragment manager, not whichever host the sheet is later attached to.
 * The activity defaults to none for the fragment manager, which recreates a showing sheet without
 * arguments after a rotation or a restored process; such a sheet has lost its data and listeners,
 * so it closes.
 */
abstract class BaseBottomSheet<V : ViewBinding>(private val activity: FragmentActivity? = null) :
    BottomSheetDialogFragment() {
    private var isAttached: Boolean = false

    lateinit var binding: V

    abstract fun initView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewBinding

    abstract fun onBind(viewBinding: V)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        isAttached = true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (activity == null) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // initView must return an instance of V. The cast is unchecked, so a wrong type fails only
        // where binding is used as V.
        binding = initView(inflater, container) as V
        // Runs before the root is returned, so views are set up before onViewCreated.
        onBind(binding)
        return binding.root
    }

    override fun onDetach() {
        super.onDetach()
        isAttached = false
    }

    override fun getTheme(): Int {
        return R.style.BottomSheetDialogTheme
    }

    // Does nothing if a sheet with this tag is already added
    fun show() {
        // TAG is shared by every subclass, so any added sheet of any subclass blocks this one.
        val existTag = activity!!.supportFragmentManager.findFragmentByTag(TAG)
        if (existTag != null && existTag.isAdded) {
            return
        }
        val fragmentTransaction = activity!!.supportFragmentManager.beginTransaction()
        show(fragmentTransaction, TAG)
    }

    open fun hideKeyboard() {
        // requireActivity throws when the sheet is not attached.
        val imm = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(requireActivity().window.decorView.rootView.windowToken, 0)
    }

    open fun showKeyboard(view: View?) {
        val imm = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    /**
     * binding is lateinit and throws if read before onCreateView.
     */
    open fun showKeyboard() {
        val imm = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(binding.root, InputMethodManager.SHOW_IMPLICIT)
    }

    companion object {
        const val TAG = "BaseBottomSheet"
    }
}
