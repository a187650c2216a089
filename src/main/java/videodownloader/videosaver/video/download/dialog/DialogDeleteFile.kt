/*
 * Asks the user to confirm removing one file. The delete button passes the constructor's file to
 * eventHandler.onDelete and closes the dialog, while cancel only closes it. The dialog touches no
 * files itself, so what deletion does is left to the handler.
 */
package videodownloader.videosaver.video.download.dialog

import android.content.Context
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import java.io.File
import videodownloader.videosaver.video.download.base.BaseDialog
import videodownloader.videosaver.video.download.base.click
import videodownloader.videosaver.video.download.databinding.DialogDeleteFileBinding

class DialogDeleteFile(
    private val file: File,
    context: Context,
    private val eventHandler: EventHandler
) :
    BaseDialog<DialogDeleteFileBinding>(context, false) {

    override fun initViews() {

        binding.cancelSelect.click {
            dismiss()
        }

        binding.btnDelete.click {
            // onDelete runs before dismiss, so if the handler throws, the dialog stays open.
            eventHandler.onDelete(file);dismiss()
        }
    }

    override fun setBinding(): ViewBinding {
        return DialogDeleteFileBinding.inflate(layoutInflater)
    }

    // Redraw the text views directly under the root after a text refresh
    override fun refreshText() {
        super.refreshText()
        val root: ViewGroup = binding.root
        for (i in 0 until root.childCount) {
            val childAt = root.getChildAt(i)
            if (childAt is TextView) {
                childAt.invalidate()
                // invalidate redraws at once and must run on the UI thread; postInvalidate queues
                // a further redraw through the view's message loop.
                childAt.postInvalidate()
            }
        }
    }

}
