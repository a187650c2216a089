/*
 * Confirms a move with two buttons: the button bound as btnDelete runs the callback and then
 * closes the dialog, and cancelSelect only closes it. The dialog holds no data, so anything to be
 * moved must be captured by the caller's lambda.
 */
package videodownloader.videosaver.video.download.dialog

import android.content.Context
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import videodownloader.videosaver.video.download.base.BaseDialog
import videodownloader.videosaver.video.download.base.click
import videodownloader.videosaver.video.download.databinding.DialogMovePrivateBinding

class DialogMovePrivate(
    context: Context,
    private val callback: () -> Unit
) : BaseDialog<DialogMovePrivateBinding>(context, false) {

    override fun initViews() {

        binding.cancelSelect.click {
            dismiss()
        }

        binding.btnDelete.click {
            // callback runs before dismiss, so an exception from it leaves the dialog showing.
            callback()
            dismiss()
        }
    }

    override fun setBinding(): ViewBinding {
        return DialogMovePrivateBinding.inflate(layoutInflater)
    }

    // Redraw the text views directly under the root after a text refresh
    override fun refreshText() {
        super.refreshText()
        val root: ViewGroup = binding.root
        for (i in 0 until root.childCount) {
            val childAt = root.getChildAt(i)
            if (childAt is TextView) {
                childAt.invalidate()
                // postInvalidate queues a redraw through the message loop, on top of the immediate
                // invalidate.
                childAt.postInvalidate()
            }
        }
    }

}
