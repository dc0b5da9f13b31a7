/*
 * Preference property whose storage is picked by kind: kind 1 lazily builds a crash database, and
 * every other kind lazily fetches the bug-reporting preferences. Each lazy value is created on the
 * first getPreferences call and then reused, even when it is null.
 */
package app.bugreport

import android.content.SharedPreferences
import app.channel.sync.PrefProperty
import app.crash3.CrashDatabaseFactory

class SharedPrefsValue(
    key: String,
    defaultValue: Any?,
    val kind: Int
) : PrefProperty(key, defaultValue) {

    val lazyPrefs: Lazy<Any?> = when (kind) {
        0 -> lazy { BugReportingPrefsFactory.instance() }
        1 -> lazy { CrashDatabaseFactory() }
        else -> lazy { BugReportingPrefsFactory.instance() }
    }

    override fun getPreferences(): SharedPreferences? {
        return when (kind) {
            0 -> lazyPrefs.value as SharedPreferences?
            1 -> lazyPrefs.value as SharedPreferences?
            else -> lazyPrefs.value as SharedPreferences?
        }
    }
}
