/*
 * Shows a download tip dialog from DialogTipDownloadBinding and passes false to BaseDialog. Its
 * one button runs the gotIt callback and then dismisses the dialog. refreshText also forces a
 * redraw of the root's TextView children.
 */
package videodownloader.videosaver.video.download.dialog

import android.content.Context
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import videodownloader.videosaver.video.download.base.BaseDialog
import videodownloader.videosaver.video.download.base.click
import videodownloader.videosaver.video.download.databinding.DialogTipDownloadBinding

class DialogTipsDownLoad(context: Context,var gotIt:()->Unit):BaseDialog<DialogTipDownloadBinding>(context,false) {
    override fun initViews() {
        click(binding.btnGotIt) {
            // The callback runs before dismiss, so any code in gotIt still sees the dialog
            // showing.
            gotIt()
            dismiss()
        }
    }
    override fun setBinding(): ViewBinding {
        return DialogTipDownloadBinding.inflate(layoutInflater)
    }

    override fun refreshText() {
        super.refreshText()
        val viewGroup: ViewGroup = binding.root
        // Only direct children of the root are visited, so TextViews nested inside inner layouts
        // are not redrawn here.
        for (i in 0 until viewGroup.childCount) {
            val child = viewGroup.getChildAt(i)
            if (child is TextView) {
                child.invalidate()
                // invalidate must run on the UI thread, while postInvalidate queues a redraw
                // through the view's message loop, so calling both covers either thread.
                child.postInvalidate()
            }
        }
    }
}
