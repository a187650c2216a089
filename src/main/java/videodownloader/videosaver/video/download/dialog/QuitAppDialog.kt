/*
 * A quit confirmation dialog whose cancelable flag, false by default, is passed to BaseDialog.
 * Cancel only dismisses the dialog. Confirm runs onClose without dismissing, so closing the dialog
 * or the app is left to the callback. refreshText redraws the root's direct TextView children.
 */
package videodownloader.videosaver.video.download.dialog

import android.content.Context
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import videodownloader.videosaver.video.download.base.BaseDialog
import videodownloader.videosaver.video.download.base.click
import videodownloader.videosaver.video.download.databinding.DialogQuitAppBinding

class QuitAppDialog(context: Context, isCancel:Boolean = false,   var onClose:()->Unit):BaseDialog<DialogQuitAppBinding>(context,isCancel) {
    override fun initViews() {
        click( binding.btnCancel ) {
            dismiss()
        }
        click( binding.btnConfirm ) {
            // No dismiss follows here. If onClose neither finishes the host nor dismisses this
            // dialog, the dialog stays visible.
            onClose()
        }
    }

    override fun setBinding(): ViewBinding {
        return DialogQuitAppBinding.inflate(layoutInflater)
    }

    override fun refreshText() {
        super.refreshText()
        val viewGroup: ViewGroup = binding.root
        // Only direct children of the root are checked; nested TextViews are skipped.
        for (i in 0 until viewGroup.childCount) {
            val child = viewGroup.getChildAt(i)
            if (child is TextView) {
                child.invalidate()
                // Both calls are kept so that the redraw is requested whether refreshText runs on
                // the UI thread or not.
                child.postInvalidate()
            }
        }
    }
}
