/*
 * Applies and stores the user's chosen language, and reports whether the app was rated. Both
 * values live in app-level state: languageCode and sharedPreference.
 */
package videodownloader.videosaver.video.download.app

import android.content.Context
import android.content.res.Configuration
import java.util.Locale

/**
 * App language and rating state. The language code is kept in languageCode (Key.LANGUAGE), whose
 * default is "en".
 */
object SystemUtil {

    /**
     * Points the default Locale and the resources of this context and of the application at the
     * saved language. Views inflated afterwards use it.
     */
    @Suppress("DEPRECATION")
    fun setLocale(context: Context) {
        // Locale is built from the bare language code, such as "en", with no region part.
        val locale = Locale(languageCode)
        Locale.setDefault(locale)
        // The set drops the duplicate when the context's resources are the application's own, so
        // each Resources object is updated once.
        setOf(context.resources, context.applicationContext.resources).forEach {
            val config = Configuration(it.configuration)
            config.setLocale(locale)
            it.updateConfiguration(config, it.displayMetrics)
        }
    }

    /**
     * A null code leaves the saved language as it is.
     */
    fun saveLocale(context: Context, language: String?) {
        // The elvis return exits before setLocale, so a null language reapplies nothing.
        languageCode = language ?: return
        setLocale(context)
    }

    fun getPreLanguage(context: Context): String? = languageCode

    /**
     * True once the user has rated the app from the rating dialog.
     */
    fun isRated(context: Context): Boolean = sharedPreference.getBoolean(Key.IS_RATED, false)
}
