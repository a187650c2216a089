/*
 * Callback that Base64-encodes a captured web page bitmap and stores it in the tab model with the
 * load view's current URL and title; a null bitmap only logs an error.
 */
package videodownloader.videosaver.video.download.ui.main.fragment

import android.graphics.Bitmap
import android.util.Log
import videodownloader.videosaver.video.download.app.tabModel
import videodownloader.videosaver.video.download.base.bitmapToBase64

class UpdateWebTabCallback(private val fragment: HomeFragment2) : (Bitmap?) -> Unit {
    override fun invoke(bitmap: Bitmap?) {
        if (bitmap != null) {
            val base64Image = bitmapToBase64(bitmap)
            tabModel.updateWeb(
                homeImage = base64Image,
                url = fragment.loadView?.url.toString(),
                name = fragment.loadView?.title.toString()
            )
        } else {
            Log.e("CaptureError", "Failed to capture view")
        }
    }
}
