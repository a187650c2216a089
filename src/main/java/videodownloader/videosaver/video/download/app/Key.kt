/*
 * Collects string constants: preference key names in Key, some of them read by the settings
 * accessors in DataUtils.kt, plus top-level key strings and two remote MP4 addresses.
 */
package videodownloader.videosaver.video.download.app

object Key{
    val LANGUAGE = "KEY_LANGUAGE"

    val SETUPLANGUAGE = "setuplang"

    val CURRENT_THEME = "current_theme"


    val IS_SELECTED_THEME = "is_selected_theme"

    val IS_RATED = "is_ratting"
}

val searchWebKey = "SearchWebKey"

val tabClicked = "TabClicked"

val searchMenuKey = "SearchMenuKey"

val showInfoData = "showInfoData"

val dataTestUrl = "https://videos.pexels.com/video-files/27382715/12130634_2808_1440_60fps.mp4"
val dataTestUrl2 = "https://videos.pexels.com/video-files/27278853/12109679_360_640_30fps.mp4"
