package prefs

import android.content.Context
import android.content.SharedPreferences

/**
 * The SDK's preferences and their editor, opened on the application context (or the one given to init);
 * null while there is none.
 */
class PreferencesStore private constructor(preferences: SharedPreferences) {
    @JvmField
    val preferences: Any = preferences

    @JvmField
    val editor: Any = preferences.edit()

    companion object {
        @Volatile
        private var instance: PreferencesStore? = null

        @JvmStatic
        fun init(context: Context) {
            instance = PreferencesStore(context.getSharedPreferences("instabug", Context.MODE_PRIVATE))
        }

        @JvmStatic
        fun getInstance(): PreferencesStore? {
            if (instance == null) {
                app.collections.AppContextHolder.getApplicationContext()?.let { init(it) }
            }
            return instance
        }
    }
}
