package prefs

import android.content.Context
import android.content.SharedPreferences

/** The SDK's own preferences file ("instabug"), opened for the given context. */
class InstabugPrefs(context: Context) {
    @JvmField
    val preferences: SharedPreferences = context.getSharedPreferences(NAME, Context.MODE_PRIVATE)

    companion object {
        const val NAME = "instabug"
    }
}
