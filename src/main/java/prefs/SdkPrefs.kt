package prefs

import android.content.SharedPreferences

/** The SDK's stored numbers (request times, rate limits): note putLong takes the value first. */
class SdkPrefs(private val preferences: SharedPreferences) {
    fun getLong(key: String): Long = preferences.getLong(key, 0L)

    fun putLong(value: Long, key: String) {
        preferences.edit().putLong(key, value).apply()
    }
}
