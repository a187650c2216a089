package videodownloader.videosaver.video.download.ui.main

import videodownloader.videosaver.video.download.app.sharedPreference

/**
 * Read from preferences on every access. Returns "Home" when nothing has been stored.
 */
var currentView: String
    get() = sharedPreference.getString("currentView", "Home")
    set(value) {
        sharedPreference.putString("currentView", value)
    }

/**
 * False until a value is first stored.
 */
var lastScanner: Boolean
    get() = sharedPreference.getBoolean("lastScanner", false)
    set(value) {
        sharedPreference.putBoolean("lastScanner", value)
    }
