package prefs

import android.content.Context
import android.content.SharedPreferences

/**
 * The SDK's preferences and their editor; null until init.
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
        fun getInstance(): PreferencesStore? = instance
    }
}
