/*
 * Shows a dialog with one button that runs the gotIt callback and then dismisses itself; no other
 * button is wired.
 */
package videodownloader.videosaver.video.download.dialog

import android.content.Context
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import videodownloader.videosaver.video.download.base.BaseDialog
import videodownloader.videosaver.video.download.base.click
import videodownloader.videosaver.video.download.databinding.DialogHowDowloadBinding

/**
 * gotIt is a var, so a lambda assigned after construction is the one the button runs.
 */
class DialogHowToDownLoad(context: Context, var gotIt : () -> Unit) :
    BaseDialog<DialogHowDowloadBinding>(context, false) {


    override fun initViews() {
        binding.btnGotIt.click {
            gotIt()
            dismiss()
        }
    }

    override fun setBinding(): ViewBinding {
        return DialogHowDowloadBinding.inflate(layoutInflater)
    }

    // Redraw the text views directly under the root after a text refresh
    override fun refreshText() {
        super.refreshText()
        val root: ViewGroup = binding.root
        for (i in 0 until root.childCount) {
            val childAt = root.getChildAt(i)
            if (childAt is TextView) {
                childAt.invalidate()
                // invalidate needs the UI thread, and postInvalidate also queues a redraw through
                // the message loop, so each TextView is redrawn on the next pass at the latest.
                childAt.postInvalidate()
            }
        }
    }
}
