package prefs

import android.content.Context
import android.content.SharedPreferences

/**
 * One SharedPreferences file of the chat SDK. It holds nothing until initialize is given a
 * context; until then reads answer null and writes are dropped.
 */
open class ChatPreferenceStore(val fileName: String) {

    @Volatile
    var preferences: SharedPreferences? = null
        private set

    // The app id the local cache was set up for: set, then written by commit
    private var pending: SharedPreferences.Editor? = null

    fun setAppId(appId: String) {
        pending = (pending ?: preferences?.edit())?.putString("KEY_CURRENT_APP_ID", appId)
    }

    fun commit() {
        pending?.commit()
        pending = null
    }

    fun initialize(context: Context) {
        synchronized(this) {
            if (preferences == null) {
                preferences = context.applicationContext.getSharedPreferences(fileName, Context.MODE_PRIVATE)
            }
        }
    }
}
