package bugsettings

import android.content.Context
import android.content.SharedPreferences
import prefs.InstabugPreferencesEditor

/**
 * The bug-reporting preferences (rate limit and request times); null until init is called.
 */
object BugSettings {
    private const val FILE = "instabug_bug_reporting"

    @JvmStatic
    var shared: SharedPreferences? = null
        private set

    @JvmStatic
    fun init(context: Context) {
        shared = context.getSharedPreferences(FILE, Context.MODE_PRIVATE)
    }

    @JvmStatic
    fun getPreferences(): SharedPreferences? = shared

    @JvmStatic
    fun getEditor(): SharedPreferences.Editor? = shared?.let { InstabugPreferencesEditor(it.edit()) }
}
