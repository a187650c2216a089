/*
 * Shows the loading layout with no click handlers wired, so closing it is left to whatever code
 * holds the dialog.
 */
package videodownloader.videosaver.video.download.dialog

import android.content.Context
import androidx.viewbinding.ViewBinding
import videodownloader.videosaver.video.download.base.BaseDialog
import videodownloader.videosaver.video.download.databinding.DialogLoadingProcessBinding

class DialogLoading(context: Context) :
    BaseDialog<DialogLoadingProcessBinding>(context, false) {


    override fun initViews() {

    }


    override fun setBinding(): ViewBinding {
        return DialogLoadingProcessBinding.inflate(layoutInflater)
    }
}
