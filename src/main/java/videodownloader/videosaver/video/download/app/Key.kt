package videodownloader.videosaver.video.download.app

/**
 * Preference key strings. Renaming one orphans values already stored under it.
 */
object Key{
    val LANGUAGE = "KEY_LANGUAGE"

    val SETUPLANGUAGE = "setuplang"

    val CURRENT_THEME = "current_theme"


    val IS_SELECTED_THEME = "is_selected_theme"

    val IS_RATTING = "is_ratting"
}
