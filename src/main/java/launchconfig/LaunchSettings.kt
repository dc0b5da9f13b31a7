package launchconfig

import android.content.SharedPreferences

/**
 * App-launch settings from the server: per-session limits by launch type and the store limits in
 * preferences.
 */
class LaunchSettings(@JvmField val preferences: SharedPreferences?) {
    /**
     * How many launches of the type one session keeps (default 20).
     */
    fun getLimitPerSession(name: String): Long =
        preferences?.getLong(name.uppercase() + "_LAUNCHES_LIMIT_PER_SESSION", 20L) ?: 20L
}
