package settings

import android.content.Context
import prefs.SettingsPreferences
import util.ContextInitializer

/** Opens the SDK's "instabug" settings file once an application context is known. */
class PreferencesProvider private constructor() {
    @Volatile
    private var cached: SettingsPreferences? = null

    /** The settings file, or null while the SDK has no context. */
    val preferences: SettingsPreferences?
        get() {
            cached?.let { return it }
            val context = ContextInitializer.getApplicationContext() ?: return null
            return SettingsPreferences(context.getSharedPreferences("instabug", Context.MODE_PRIVATE)).also { cached = it }
        }

    companion object {
        private val INSTANCE = PreferencesProvider()

        @JvmStatic
        fun getInstance(): PreferencesProvider = INSTANCE
    }
}
