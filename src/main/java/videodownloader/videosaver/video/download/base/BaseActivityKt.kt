@file:JvmName("BaseActivityKt")

package videodownloader.videosaver.video.download.base

import androidx.appcompat.app.AppCompatDelegate

import videodownloader.videosaver.video.download.app.currentTheme

/**
 * -1 forces night and 1 forces day; anything else follows the system.
 */
fun changeTheme(theme: Int){
    AppCompatDelegate.setDefaultNightMode(
        when (theme){
            -1 -> AppCompatDelegate.MODE_NIGHT_YES
            1 -> AppCompatDelegate.MODE_NIGHT_NO
            else -> AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
        }
    )
    // Stored so that BaseActivity.onCreate picks matching bar colours.
    currentTheme = theme
}
