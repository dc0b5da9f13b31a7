package bugsettings

import android.content.Context
import android.content.SharedPreferences
import prefs.InstabugPreferencesEditor

/**
 * The bug-reporting preferences (rate limit and request times), opened on the application context
 * (or the one given to init); null while there is none.
 */
object BugSettings {
    private const val FILE = "instabug_bug_reporting"

    @Volatile
    private var preferences: SharedPreferences? = null

    @JvmStatic
    val shared: SharedPreferences?
        get() = preferences ?: app.collections.AppContextHolder.getApplicationContext()
            ?.getSharedPreferences(FILE, Context.MODE_PRIVATE)?.also { preferences = it }

    @JvmStatic
    fun init(context: Context) {
        preferences = context.getSharedPreferences(FILE, Context.MODE_PRIVATE)
    }

    @JvmStatic
    fun getPreferences(): SharedPreferences? = shared

    @JvmStatic
    fun getEditor(): SharedPreferences.Editor? = shared?.let { InstabugPreferencesEditor(it.edit()) }
}
