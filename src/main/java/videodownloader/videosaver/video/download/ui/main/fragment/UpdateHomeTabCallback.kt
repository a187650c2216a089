/*
 * Callback that Base64-encodes a captured home bitmap and saves it as the home image only when a
 * current tab exists; a null bitmap is ignored.
 */
package videodownloader.videosaver.video.download.ui.main.fragment

import android.graphics.Bitmap
import videodownloader.videosaver.video.download.app.tabModel
import videodownloader.videosaver.video.download.base.bitmapToBase64

 val UpdateHomeTabCallback = { bitmap: Bitmap? ->
    if (bitmap != null) {
        val base64Image = bitmapToBase64(bitmap)
        if (tabModel.currentTabModel.value != null) {
            tabModel.updateHome(homeImage = base64Image)
        }

    }
}
