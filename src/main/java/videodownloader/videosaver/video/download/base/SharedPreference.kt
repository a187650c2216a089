/*
 * Thin typed wrapper over one SharedPreferences file that holds strings, ints and booleans.
 */
package videodownloader.videosaver.video.download.base

import android.content.Context
import android.content.SharedPreferences

/**
 * One private SharedPreferences file named after the package. init must run before any get or put;
 * puts are applied asynchronously but read back at once.
 */
class SharedPreference {

    /**
     * Reading or writing before init throws UninitializedPropertyAccessException.
     */
    private lateinit var preferences: SharedPreferences

    fun init(context: Context) {
        preferences = context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE)
    }

    /**
     * The elvis handles the platform's nullable return. putString only accepts non-null values, so
     * a missing key is what falls back to defValue.
     */
    fun getString(key: String, defValue: String): String = preferences.getString(key, defValue) ?: defValue

    fun putString(key: String, value: String) = preferences.edit().putString(key, value).apply()

    /**
     * Reading a key that was stored with another type throws ClassCastException.
     */
    fun getInt(key: String, defValue: Int): Int = preferences.getInt(key, defValue)

    fun putInt(key: String, value: Int) = preferences.edit().putInt(key, value).apply()

    fun getBoolean(key: String, defValue: Boolean): Boolean = preferences.getBoolean(key, defValue)

    fun putBoolean(key: String, value: Boolean) = preferences.edit().putBoolean(key, value).apply()
}
