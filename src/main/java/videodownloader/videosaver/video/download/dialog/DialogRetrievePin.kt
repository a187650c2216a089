package videodownloader.videosaver.video.download.dialog

import android.content.Context
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import videodownloader.videosaver.video.download.base.BaseDialog
import videodownloader.videosaver.video.download.base.click
import videodownloader.videosaver.video.download.databinding.DialogRetriveEmailBinding

/**
 * callback is a var, so the value held at the button press is the one that runs.
 */
class DialogRetrievePin(context: Context,var callback : () -> Unit) :
    BaseDialog<DialogRetriveEmailBinding>(context,true) {


    override fun initViews() {
        binding.btnGotIt2.click {
            // The callback runs before dismiss. Only btnGotIt2 triggers it.
            callback();dismiss()
        }
    }

    override fun setBinding(): ViewBinding {
        return DialogRetriveEmailBinding.inflate(layoutInflater)
    }

    // Redraw the text views directly under the root after a text refresh
    override fun refreshText() {
        super.refreshText()
        val root: ViewGroup = binding.root
        for (i in 0 until root.childCount) {
            val childAt = root.getChildAt(i)
            if (childAt is TextView) {
                childAt.invalidate()
                childAt.postInvalidate()
            }
        }
    }
}
