/*
 * Confirmation dialog for deleting all files: Cancel just closes it, while Delete runs the
 * caller's eventHandler and then closes it. The dialog deletes nothing itself; the deletion work
 * lives in that callback.
 */
package videodownloader.videosaver.video.download.dialog

import android.content.Context
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import videodownloader.videosaver.video.download.base.BaseDialog
import videodownloader.videosaver.video.download.base.click
import videodownloader.videosaver.video.download.databinding.DialogDeleteFileBinding

class DialogDeleteAllFile(
    context: Context,
    private val eventHandler: () -> Unit
) : BaseDialog<DialogDeleteFileBinding>(context, false) {
    override fun setBinding(): ViewBinding {
        return DialogDeleteFileBinding.inflate(layoutInflater)
    }

    override fun initViews() {
        binding.cancelSelect.click {
            dismiss()
        }

        binding.btnDelete.click {
            // The callback runs before dismiss, while the dialog is still showing.
            eventHandler.invoke()
            dismiss()
        }
    }

    // Redraws the direct TextView children after the text was refreshed
    override fun refreshText() {
        super.refreshText()
        val root: ViewGroup = binding.root
        // Only direct children are visited; TextViews nested inside child layouts are not
        // invalidated.
        for (i in 0 until root.childCount) {
            val childAt = root.getChildAt(i)
            if (childAt is TextView) {
                childAt.invalidate()
                // invalidate marks the view dirty now, and postInvalidate queues a further redraw
                // through the view's message queue.
                childAt.postInvalidate()
            }
        }
    }

}
