/*
 * Builds a centered, untitled dialog with a transparent background when constructed, then on first
 * create inflates the subclass's view binding, sets it as content, lets the subclass set up views,
 * applies the cancel rules and calls refreshText. binding is usable only after onCreate has run.
 */
package videodownloader.videosaver.video.download.base

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager

import androidx.viewbinding.ViewBinding

import videodownloader.videosaver.video.download.R

abstract class BaseDialog<V : ViewBinding>(
    context: Context,
    cancelAble: Boolean = false
) : Dialog(context, R.style.BaseDialog) {

    private val TAG: String = BaseDialog::class.java.name
    lateinit var binding: V

    var cancelAble = false

    abstract fun setBinding(): ViewBinding

    abstract fun initViews()

    /**
     * This runs after the property initializer above, so the constructor's cancelAble replaces the
     * default false.
     */
    init {
        this.cancelAble = cancelAble
        initialize()
    }

    /**
     * Subclasses cannot override this and hook in through initViews and refreshText. Back may
     * cancel, but a touch outside never does.
     */
    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = setBinding() as V
        setContentView(binding.root)
        initViews()
        setCancelable(cancelAble)
        setCanceledOnTouchOutside(false)
        refreshText()
    }

    open fun refreshText() {

    }

    private fun initialize() {
        // The no-title feature must be requested before any content is set, which this
        // constructor-time call ensures.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window?.setGravity(Gravity.CENTER)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    open fun showKeyboard(view: View?) {
        val imm = this.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    /**
     * binding is lateinit, so calling this before onCreate throws.
     */
    open fun showKeyboard() {
        val imm = this.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(binding.root, InputMethodManager.SHOW_IMPLICIT)
    }
}
