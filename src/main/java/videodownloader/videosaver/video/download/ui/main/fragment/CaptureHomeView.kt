/*
 * Captures the home fragment's main view after layout and stores it Base64-encoded in
 * homeImageString, or an empty string if no bitmap arrives.
 */
package videodownloader.videosaver.video.download.ui.main.fragment

import videodownloader.videosaver.video.download.app.homeImageString
import videodownloader.videosaver.video.download.base.captureViewAfterLayout
import videodownloader.videosaver.video.download.base.toBase64

fun HomeFragment2.captureHomeView() {
    captureViewAfterLayout(binding.viewMainView) { bitmap ->
        homeImageString = bitmap?.toBase64() ?: ""
    }
}
