/*
 * Wraps a SharedPreferences with typed getters that return the caller's default for a missing key,
 * plus edit() for writes.
 */
package prefs

import android.content.SharedPreferences

/** The SDK's settings file: typed reads with defaults, over SharedPreferences. */
class SettingsPreferences(private val preferences: SharedPreferences) {
    fun getBoolean(key: String, defaultValue: Boolean): Boolean = preferences.getBoolean(key, defaultValue)
    fun getString(key: String, defaultValue: String?): String? = preferences.getString(key, defaultValue)
    fun getLong(key: String, defaultValue: Long): Long = preferences.getLong(key, defaultValue)
    /**
     * Each call gives a new editor whose changes stay pending until committed or applied.
     */
    fun edit(): SharedPreferences.Editor = preferences.edit()
}
