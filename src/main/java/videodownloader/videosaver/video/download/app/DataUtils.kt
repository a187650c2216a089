/*
 * Keeps app settings and counters as top-level properties that read and write sharedPreference by
 * string key on every access, with no cached copy, so a value set anywhere is seen by the next
 * read anywhere. Keys are either literals or Key constants, and each default applies until its key
 * is first written. Also gives a random four-digit number, a formatted current timestamp, and
 * function forms whose JVM names avoid clashing with the property accessors.
 */
package videodownloader.videosaver.video.download.app

import android.os.Build
import java.security.SecureRandom
import java.text.SimpleDateFormat
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Date
import java.util.Locale

/**
 * Counters start at 0; incrementing one is a read followed by a separate write.
 */
var countGrantAudio: Int
    get() = sharedPreference.getInt("countGrantAudio", 0)
    set(value) = sharedPreference.putInt("countGrantAudio", value)

var countGrantFile: Int
    get() = sharedPreference.getInt("countGrantFile", 0)
    set(value) = sharedPreference.putInt("countGrantFile", value)

var countGrantNoti: Int
    get() = sharedPreference.getInt("countGrantNoti", 0)
    set(value) = sharedPreference.putInt("countGrantNoti", value)

var countGrantedCamera: Int
    get() = sharedPreference.getInt("countGrantedCamera", 0)
    set(value) = sharedPreference.putInt("countGrantedCamera", value)

/**
 * The empty default keeps a never-set key from giving null, though !! still throws if getString
 * returns null.
 */
var currentKeyDownLoad: String
    get() = sharedPreference.getString("currentKeyDownLoad", "")!!
    set(value) = sharedPreference.putString("currentKeyDownLoad", value)

var currentOptCode: String
    get() = sharedPreference.getString("currentOptCode", "")!!
    set(value) = sharedPreference.putString("currentOptCode", value)

var currentTheme: Int
    get() = sharedPreference.getInt(Key.CURRENT_THEME, 1)
    set(value) {
        sharedPreference.putInt(Key.CURRENT_THEME, value)
    }

var emailLocked: String
    get() = sharedPreference.getString("emailLocked", "")!!
    set(value) = sharedPreference.putString("emailLocked", value)

var firstInit: Boolean
    get() = sharedPreference.getBoolean("firstInit", false)
    set(value) = sharedPreference.putBoolean("firstInit", value)

/**
 * nextInt(8999) yields 0 to 8998, so the result spans 1000 to 9998, always four digits; each read
 * builds a new SecureRandom and draws again, so two reads can differ.
 */
val generateRandomPass get() = SecureRandom().nextInt(9999 - 1000) + 1000

var homeImageString: String
    get() = sharedPreference.getString("homeImageString", "")!!
    set(value) = sharedPreference.putString("homeImageString", value)

/**
 * Falls back to "en" until a language is saved.
 */
var languageCode: String
    get() = sharedPreference.getString(Key.LANGUAGE, "en")!!
    set(language) {
        sharedPreference.putString(Key.LANGUAGE, language)
    }

var lastTabModelId: Int
    get() = sharedPreference.getInt("lastTabModelId", 0)
    set(value) = sharedPreference.putInt("lastTabModelId", value)

var passwordLocked: String
    get() = sharedPreference.getString("passwordLocked", "")!!
    set(value) = sharedPreference.putString("passwordLocked", value)

var searchEngine: String
    get() = sharedPreference.getString("searchEngine", "Google")!!
    set(value) = sharedPreference.putString("searchEngine", value)

/**
 * Built fresh on every read as dd/MM/yyyy HH:mm:ss, for example 05/03/2024 14:07:09. API 26 and up
 * formats with java.time, older versions with SimpleDateFormat.
 */
val timeNow: String
    get() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        val now = LocalDateTime.now()
        now.format(DateTimeFormatter.ofPattern("dd/MM/yyyy HH:mm:ss"))
    } else {
        val date = Date()
        val formatter = SimpleDateFormat(
            "dd/MM/yyyy HH:mm:ss",
            Locale.getDefault()
        )
        formatter.format(date)
    }

var isGrantedSound: Boolean
    get() = sharedPreference.getBoolean("isGrantedSound", false)
    set(value) = sharedPreference.putBoolean("isGrantedSound", value)

var isSelectedTheme: Boolean
    get() = sharedPreference.getBoolean(Key.IS_SELECTED_THEME, false)
    set(value) {
        sharedPreference.putBoolean(Key.IS_SELECTED_THEME, value)
    }

var isSetUpLanguage: Boolean
    get() = sharedPreference.getBoolean(Key.SETUPLANGUAGE, false)
    set(value) = sharedPreference.putBoolean(Key.SETUPLANGUAGE, value)

/**
 * Uses the "isSetupEmail" key rather than one named after the property, so it shares that entry
 * with any code using that key.
 */
var isSetupPass: Boolean
    get() = sharedPreference.getBoolean("isSetupEmail", false)
    set(value) {
        sharedPreference.putBoolean("isSetupEmail", value)
    }

/**
 * Function forms of the accessors above, for callers written against them.
 */
@JvmName("currentThemeValue")
fun getCurrentTheme() = currentTheme

@JvmName("timeNowValue")
fun getTimeNow() = timeNow

@JvmName("currentKeyDownLoadValue")
fun getCurrentKeyDownLoad() = currentKeyDownLoad

/**
 * isSelectedTheme's setter compiles to setSelectedTheme(Boolean), hence the rename.
 */
@JvmName("selectedTheme")
fun setSelectedTheme(value: Boolean) {
    isSelectedTheme = value
}
