package videodownloader.videosaver.video.download.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import videodownloader.videosaver.video.download.R
import videodownloader.videosaver.video.download.app.appContext

/**
 * No defaults, so every field must be given. Since active is part of equality, toggling it makes
 * otherwise identical entries unequal.
 */
@Parcelize
data class LanguageModel(
    var name: String,
    var code: String,
    var active:Boolean
): Parcelable

/**
 * The app's languages, built fresh on every read with none active. Names come from the current
 * resources; codes match LanguageAdapter's flag icons.
 */
val languageArray: MutableList<LanguageModel>
    get() = listOf(
        "en" to R.string.english, "hi" to R.string.hindi, "fr" to R.string.french,
        "de" to R.string.german, "es" to R.string.spanish, "pt" to R.string.portuguese,
        "in" to R.string.indonesia, "zh" to R.string.china
    ).map { (code, name) -> LanguageModel(appContext.getString(name), code, false) }.toMutableList()
