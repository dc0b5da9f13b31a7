package common

import android.content.Context

/**
 * Writes a string to a named preferences file.
 */
object PrefsUtils {
    @JvmStatic
    fun putString(context: Context, name: String, mode: Int, key: String, value: String?) {
        context.getSharedPreferences(name, mode).edit().putString(key, value).apply()
    }
}
