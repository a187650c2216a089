/*
 * On true, this observer shows the video info bottom sheet and initialises it from the pending
 * download model value when one is set; false does nothing.
 */
package videodownloader.videosaver.video.download.ui.main.fragment

import videodownloader.videosaver.video.download.app.downloadModel
import videodownloader.videosaver.video.download.ui.main.MainActivity

val  ShowBottomSheetObserver = { show: Boolean? ->
    if(show!!) {
        MainActivity.bottomSheetVideoInfo?.show()
        if(downloadModel.showBottomSheetInfo.value !=null) {
            MainActivity.bottomSheetVideoInfo?.init(downloadModel.showBottomSheetInfo.value!!)
        }
    }
}
