/*
 * Shows a notice whose one button just dismisses it, and no callback or result reaches the caller.
 * It passes true as BaseDialog's second argument, where the delete, rename, move and loading
 * dialogs pass false.
 */
package videodownloader.videosaver.video.download.dialog

import android.content.Context
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import videodownloader.videosaver.video.download.base.BaseDialog
import videodownloader.videosaver.video.download.base.click
import videodownloader.videosaver.video.download.databinding.DialogNoInternetBinding

class DialogNoInternet(context: Context) :
    BaseDialog<DialogNoInternetBinding>(context,true) {


    override fun initViews() {
        binding.btnGotIt.click {
            dismiss()
        }
    }

    override fun setBinding(): ViewBinding {
        return DialogNoInternetBinding.inflate(layoutInflater)
    }

    // Redraw the text views directly under the root after a text refresh
    override fun refreshText() {
        super.refreshText()
        val root: ViewGroup = binding.root
        for (i in 0 until root.childCount) {
            val childAt = root.getChildAt(i)
            if (childAt is TextView) {
                childAt.invalidate()
                // invalidate needs the UI thread; postInvalidate repeats the request through the
                // message loop.
                childAt.postInvalidate()
            }
        }
    }
}
