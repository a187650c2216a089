@file:JvmName("KeyKt")

package videodownloader.videosaver.video.download.app

val searchWebKey = "SearchWebKey"

val tabClicked = "TabClicked"

val searchMenuKey = "SearchMenuKey"

val showInfoData = "showInfoData"

/**
 * Sample video URLs kept as fixed download test inputs.
 */
val dataTestUrl = "https://videos.pexels.com/video-files/27382715/12130634_2808_1440_60fps.mp4"
val datatTestUrl2 = "https://videos.pexels.com/video-files/27278853/12109679_360_640_30fps.mp4"
