/*
 * Wraps a named private SharedPreferences file reached through a weakly held context, so the store
 * does not keep that context alive. Writes are applied asynchronously and are skipped once the
 * context has been collected; reads then return the caller's default.
 */
package app.prefs

import android.content.Context
import android.content.SharedPreferences
import java.lang.ref.WeakReference

/**
 * Because prefsName is mutable, each access reopens the file under whatever name is current at
 * that moment.
 */
class SharedPrefsStore(context: Context, var prefsName: String?) : ManualLocationRunnable {
    val contextRef = WeakReference(context)

    // Null once the context has been garbage collected.
    val preferences: SharedPreferences?
        get() {
            val context = contextRef.get() ?: return null
            return context.getSharedPreferences(prefsName, Context.MODE_PRIVATE)
        }

    fun putString2(key: String, value: String?) {
        val preferences = preferences ?: return
        preferences.edit().putString(key, value).apply()
    }

    fun putLong2(value: Long, key: String) {
        val preferences = preferences ?: return
        preferences.edit().putLong(key, value).apply()
    }

    fun getString(key: String, defaultValue: String?): String? {
        val preferences = preferences ?: return defaultValue
        return preferences.getString(key, defaultValue)
    }

    fun remove2(key: String) {
        val preferences = preferences ?: return
        preferences.edit().remove(key).apply()
    }
}
